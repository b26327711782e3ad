/*
 * Starts one of the app's launcher screens under Robolectric from a plain main method and prints
 * what came up. main stores its arguments as system properties because JUnitCore builds the test
 * class itself and cannot pass arguments to it. The single test, launch, reads them back, resolves
 * the screen, starts it, and prints the title, bar state, loaded URL and menu items.
 */
package com.mivorio.dev473650.app463289;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The start: Robolectric hosts the app, and this class does the launcher's part. Arguments: [screen] [page], the
 * screen's name (the first launcher entry when none is given) and a bundled page such as /index.html.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

public static void main(String[] args) {
	// A missing argument becomes the empty string. With an empty screen the suffix test looks for
	// a trailing dot, which no class name has, so the first entry stays chosen.
	System.setProperty("start.screen", args.length > 0 ? args[0] : "");
	System.setProperty("start.page", args.length > 1 ? args[1] : "");
	Result result = JUnitCore.runClasses(Start.class);
	// Only failure traces are printed. The exit code is 0 when the test passed and 1 otherwise.
	result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
	System.exit(result.wasSuccessful() ? 0 : 1);
}

@Test
public void launch() throws Exception {
	String screen = System.getProperty("start.screen", "");
	String page = System.getProperty("start.page", "");
	// Limiting the query to the app's own package keeps other installed launchers out of the list.
	Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
		.setPackage(RuntimeEnvironment.getApplication().getPackageName());
	List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
	// If the app has no launcher entries, this throws IndexOutOfBoundsException.
	ResolveInfo chosen = entries.get(0);
	for (ResolveInfo entry : entries) {
		System.out.println("launcher entry: " + entry.activityInfo.name);
		// A later match overwrites an earlier one, so if several names end with the screen, the
		// last one wins.
		if (entry.activityInfo.name.endsWith("." + screen)) {
			chosen = entry;
		}
	}
	Intent intent = new Intent(main).setClassName(chosen.activityInfo.packageName, chosen.activityInfo.name);
	// With no page the extra is left out, and the screen loads its own default address.
	if (!page.isEmpty()) {
		intent.putExtra("com.mivorio.dev473650.app463289.NAVIGATION_PAGE", page);
	}
	SherlockActivity activity = Robolectric.buildActivity(
		Class.forName(chosen.activityInfo.name).asSubclass(SherlockActivity.class), intent).setup().get();
	ActionBar actionBar = activity.getSupportActionBar();
	System.out.println("started: " + chosen.activityInfo.name);
	System.out.println("title: " + actionBar.getTitle());
	System.out.println("action bar shown: " + actionBar.isShowing());
	// This reads the last URL handed to the WebView, as recorded by its Robolectric shadow;
	// nothing is fetched.
	System.out.println("page loaded: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
	RoboMenu menu = new RoboMenu(activity);
	// Filling a RoboMenu directly lists the items the screen declares without opening a real
	// options menu.
	activity.onCreateOptionsMenu(menu);
	for (int i = 0; i < menu.size(); i++) {
		System.out.println("menu item: " + menu.getItem(i).getTitle());
	}
}
}
