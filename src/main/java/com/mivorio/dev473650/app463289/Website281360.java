package com.mivorio.dev473650.app463289;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website281360 extends SherlockActivity {
WebView webView;

private static IconLoader iconLoader = new IconLoader();

// Calls a no-argument WebView method by name, ignoring any failure
private void callWebViewMethod(String methodName) {
	if (webView != null) {
		try {
			// Looked up at run time, so a WebView lacking a public no-argument method of this name
			// reaches the empty handler instead of failing.
			Method method = WebView.class.getMethod(methodName);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		} 
	}
}

@Override 
public void onCreate(Bundle savedInstanceState) {
	
    super.onCreate(savedInstanceState);

    setContentView(com.mivorio.dev473650.app463289.R.layout.website281360);

    // Get preferred action bar mode
    if( actionBarMode == -1 ) {
    	actionBarMode = ActionBarHelper.getActionBarMode(this);
    }
    // Configure the action bar
	ActionBar actionBar = getSupportActionBar();
	
    if( actionBar != null  ) {
		ActionBarHelper.setupHome( actionBar, false, iconLoader.getIconId(this, "button_grid"));
    	ActionBarHelper.configureActionBar(this, actionBar, actionBarMode);
    }	
    
    
    // Start the cookie sync manager
    CookieSyncManager.createInstance(this);
	
       
    webView = (WebView) findViewById(com.mivorio.dev473650.app463289.R.id.webView1);    
	webView.setWebChromeClient(new Website281360WebChrome(this));

	if( geolocationEnabled ) {
		webView.getSettings().setGeolocationEnabled(true);
	}
    
    webView.setWebViewClient(new Website281360WebClient(this));
	// Enable inline Javascript
	webView.getSettings().setJavaScriptEnabled(true);
	// Allow Javascript windows to open windows
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	// Enable light touch
	webView.getSettings().setLightTouchEnabled(true);
	
	// Enable the HTML5 database
	webView.getSettings().setDatabaseEnabled(true);
	// Store databases in the app's private data directory
	webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
	
	// Enable HTML5 DOM Storage
	webView.getSettings().setDomStorageEnabled(true);
	
	// Turn on plugins for android 2.2 and onwards
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	}

	// Enable zoom controls
	webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	// Enable zoom support
	webView.getSettings().setSupportZoom(zoomEnabled);
	// Load pages fully zoomed out
	webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	// Use the wide viewport
	webView.getSettings().setUseWideViewPort(zoomEnabled);
	
	
	// Handle downloads
	webView.setDownloadListener(new Website281360DownloadListener(Website281360.this)); 
	
	// Starts as "" and getStringExtra may return null, so both a missing intent and a missing
	// extra fall through to the else branch.
	String initialPage = "";
	Intent intent = getIntent();

	if( intent != null ) {
		initialPage = intent.getStringExtra("com.mivorio.dev473650.app463289.NAVIGATION_PAGE");
	}
	
	// Try to load the page from what the navigation system passed us
	if( initialPage != null && ! initialPage.equals(""))
	{
		// The page is loaded from the asset folder
		String launchURL;
		launchURL = "file:///android_asset/";
		launchURL += "Website281360";		
		launchURL += initialPage;
		// A non-empty navigation page wins even when savedInstanceState holds a previous WebView
		// state, which is then not restored.
		webView.loadUrl(launchURL);
	}	
	else
	{
		// Otherwise restore a previous state or load the main content
		if (savedInstanceState != null)
		    webView.restoreState(savedInstanceState);
		else
	     	webView.loadUrl(getString(R.string.Website281360_webview_content));
	}
    
    LinearLayout cLayout = (LinearLayout)findViewById(R.id.contentLayout);
    ActivityHelper.setupContentLayout(this, cLayout, LayoutOption.NONE);

    TrackerHelper.onActivityCreate(this);
}

// Dialog management
@Override
protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch(id) {
	    case 0:
	    	dialog =  DialogFactory.createDialog(this);
	    	break;
	    default:
		    dialog =  super.onCreateDialog(id);
    }
    return dialog;
}

@Override
protected void onPrepareDialog (int id, Dialog dialog) {
	super.onPrepareDialog(id, dialog);
}

/**
 * refreshItem stays null until onCreateOptionsMenu runs, so a call before then changes nothing on
 * screen.
 */
protected final void showProgress( ) {
	if( refreshItem != null )
	{
    	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
}

protected final void hideProgress( ) {
	if( refreshItem != null )
	{
    	refreshItem.setActionView(null);
	}
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater inflater = getSupportMenuInflater();
	inflater.inflate(R.menu.webview_options_menu,menu);
	inflater.inflate(R.menu.default_options_menu,menu);
    // If neither menu above holds the refresh item, findItem yields null and the progress methods
    // do nothing.
    refreshItem = menu.findItem(R.id.refresh);
	if( progressVisible )
	{
		showProgress();
	}
	return super.onCreateOptionsMenu(menu);
} 

@Override 
public boolean onOptionsItemSelected(MenuItem item)
{ 
    boolean result = false;
	switch (item.getItemId()) 
	{
	
		case R.id.refresh: {
			result = true;
			if( webView != null )
			{
				webView.reload();
			}
		}
		break;
		
		default:
		{
			result = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		}
	}
	return result;
} 



@Override
protected void onDestroy() {
	ActivityHelper.onActivityDestroy(this);	
	super.onDestroy();
}

@Override
protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
}

@Override 
protected void onResume() {
	super.onResume();
	callWebViewMethod("onResume");
	// getInstance depends on createInstance having run in onCreate, which always precedes onResume
	// and onPause.
	CookieSyncManager.getInstance().startSync();
	ActivityHelper.onActivityResume(this);	
}

@Override
protected void onPause() {
	ActivityHelper.onActivityPause(this);
	super.onPause();
	callWebViewMethod("onPause");
	CookieSyncManager.getInstance().stopSync();
}

private int savedMode = -1;

@Override 
protected void onStart() {
	super.onStart();
	ActivityHelper.onActivityStart(this);
	ActionBarHelper.applyActionBarMode(getSupportActionBar(), actionBarMode );
}

@Override 
protected void onStop() {
	super.onStop();
	ActivityHelper.onActivityStop(this);			   
}


// Back button functionality
@Override 
public void onBackPressed() {
	ActivityHelper.onActivityBackPressed(this);
	super.onBackPressed();
}

@Override 
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Check if the key event was the Back button and if there's history
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    	// Consuming the key keeps this activity open while the page history lasts; only once it is
    	// empty does the default back handling run.
    	webView.goBack();
        return true;
    }
    // If it wasn't the Back key or there's no web page history, bubble up to the default
    // system behavior
    return super.onKeyDown(keyCode, event);
}

private MenuItem refreshItem;
boolean pageLoading = false;
boolean progressVisible = false;
/**
 * Read only in onCreate, so changing it later does not reach the WebView settings.
 */
boolean geolocationEnabled = false;
/**
 * -1 means the mode is not yet resolved; onCreate then asks ActionBarHelper.
 */
int actionBarMode = -1;
/**
 * One flag drives zoom controls, zoom support, overview mode and the wide viewport together.
 */
private boolean zoomEnabled = true;
}
