/*
 * Runs the same behaviour checks against each of the four screen classes, one parameterised run
 * per class name. start finds the screen's launcher entry by class-name suffix, builds the
 * activity through setup() and keeps its controller in a field. address and the lifecycle tests
 * rely on that field, so every test must call start first. The WebView is found by R.id.webView1
 * and inspected through its Robolectric shadow, which records loads, reloads, back calls and
 * clients without real networking.
 */
package com.mivorio.dev473650.app463289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

// What every screen does, each screen started from its own launcher entry
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreenTest {
	/**
	 * This is the same extra key Start passes for a bundled page.
	 */
	private static final String PAGE_EXTRA = "com.mivorio.dev473650.app463289.NAVIGATION_PAGE";

	/**
	 * "{0}" names each run after its screen, so a failure report shows which class failed.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {{"Website281358"}, {"Website281359"}, {"Website281360"}, {"Website281361"}});
	}

	private final String screen;
	/**
	 * start replaces this on each call, so after a second start in one test it refers to the newer
	 * activity.
	 */
	private ActivityController<? extends SherlockActivity> controller;

	public WebsiteScreenTest(String screen) {
		this.screen = screen;
	}

	private ResolveInfo launcherEntry() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first match wins. The leading dot means Website281358 matches
		// com.mivorio.dev473650.app463289.Website281358 but not a name such as OldWebsite281358.
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			if (entry.activityInfo.name.endsWith("." + screen)) {
				return entry;
			}
		}
		throw new AssertionError(screen + " has no launcher entry");
	}

	private SherlockActivity start(String page) throws Exception {
		ResolveInfo entry = launcherEntry();
		// A fresh launcher intent with an explicit class, built the way the launcher would build
		// it.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
		// A null page leaves the extra out, but an empty string is still sent; the fallback test
		// depends on that difference.
		if (page != null) {
			intent.putExtra(PAGE_EXTRA, page);
		}
		// setup() brings the activity to resumed and visible, so the first page load has already
		// happened when start returns.
		controller = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(SherlockActivity.class), intent).setup();
		return controller.get();
	}

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	private static ShadowWebView web(Activity activity) {
		return shadowOf(webView(activity));
	}

	private String address() {
		Activity any = controller.get();
		// Each screen's default address is the string resource named screen plus
		// "_webview_content", for example Website281358_webview_content, resolved by name at run
		// time.
		return any.getString(any.getResources().getIdentifier(screen + "_webview_content", "string", any.getPackageName()));
	}

	@Test
	public void launcherEntryShowsLabelIconAndAddress() throws Exception {
		SherlockActivity activity = start(null);
		// With no page extra, the screen loads its default address.
		assertEquals(address(), web(activity).getLastLoadedUrl());
		assertEquals(launcherEntry().loadLabel(activity.getPackageManager()).toString(), activity.getSupportActionBar().getTitle().toString());
		assertTrue(activity.getSupportActionBar().isShowing());
		ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
		// The home icon is identified by the resource id it was created from.
		assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void navigationPageLoadsBundledPageAndEmptyOneFallsBack() throws Exception {
		assertEquals("file:///android_asset/" + screen + "/x.html", web(start("/x.html")).getLastLoadedUrl());
		assertEquals(address(), web(start("")).getLastLoadedUrl());
	}

	@Test
	public void pageLoadShowsProgressOnRefreshAction() throws Exception {
		SherlockActivity activity = start(null);
		WebView view = webView(activity);
		// The client callbacks are driven directly, so no page has to load. The refresh item's
		// view is a ProgressBar only between start and finish.
		web(activity).getWebViewClient().onPageStarted(view, address(), null);
		assertTrue(activity.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar);
		web(activity).getWebViewClient().onPageFinished(view, address());
		assertFalse(activity.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar);
	}

	@Test
	public void refreshReloads() throws Exception {
		SherlockActivity activity = start(null);
		shadowOf(activity).clickMenuItem(R.id.refresh);
		// The shadow counts reload() calls, and one menu click must cause exactly one.
		assertEquals(1, web(activity).getReloadInvocations());
	}

	@Test
	public void aboutShowsAppNameAndVersion() throws Exception {
		SherlockActivity activity = start(null);
		shadowOf(activity).clickMenuItem(R.id.about);
		// getLatestAlertDialog returns the most recently shown alert dialog, here the one opened
		// by the About item.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1.0"));
	}

	@Test
	public void backGoesThroughHistoryThenCloses() throws Exception {
		SherlockActivity activity = start(null);
		// setCanGoBack fakes browsing history. Both key down and key up are sent because a back
		// press completes on key up.
		web(activity).setCanGoBack(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web(activity).getGoBackInvocations());
		// While history exists, back only steps the WebView back and the activity stays open.
		assertFalse(activity.isFinishing());
		web(activity).setCanGoBack(false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadGoesToSystem() throws Exception {
		SherlockActivity activity = start(null);
		// The registered listener is called directly, and getNextStartedActivity then returns the
		// intent it launched.
		web(activity).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent", "", "application/zip", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/file.zip", started.getDataString());
	}

	@Test
	public void recreatedScreenRestoresPage() throws Exception {
		// pushEntryToHistory sets the shadow's current URL without loading anything. The saved
		// bundle must hold the view hierarchy so the WebView's state survives recreate.
		web(start(null)).pushEntryToHistory("https://example.com/second.html");
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		assertTrue(saved.containsKey("android:viewHierarchyState"));
		// recreate destroys the activity and builds a new one, so controller.get() now returns the
		// new instance.
		controller.recreate();
		assertEquals("https://example.com/second.html", webView(controller.get()).getUrl());
	}

	@Test
	public void creationIsTracked() throws Exception {
		start(null);
		// Passes only if some log line under TrackerHelper.TAG contains this screen's class name.
		assertTrue(ShadowLog.getLogsForTag(TrackerHelper.TAG).stream().anyMatch(log -> log.msg.contains(screen)));
	}

	@Test
	public void actionBarModeIsAppliedAtStart() throws Exception {
		SherlockActivity activity = start(null);
		// Pausing and stopping first lets the next start() run the start path again, which is
		// where the mode must be applied.
		controller.pause().stop();
		// getDeclaredField finds only a field declared on the screen class itself, so renaming
		// actionBarMode or moving it to a superclass breaks this test.
		activity.getClass().getDeclaredField("actionBarMode").setInt(activity, ActionBarHelper.ACTION_BAR_MODE_HIDDEN);
		controller.start();
		assertFalse(activity.getSupportActionBar().isShowing());
		// The activity was only started, not resumed, so stop can follow start directly.
		controller.stop();
		activity.getClass().getDeclaredField("actionBarMode").setInt(activity, ActionBarHelper.ACTION_BAR_MODE_SHOWN);
		controller.start();
		assertTrue(activity.getSupportActionBar().isShowing());
	}

	@Test
	public void locationRequestIsRefused() throws Exception {
		// Both slots start as true, so the assertions fail if the callback is never invoked.
		boolean[] answer = {true, true};
		web(start(null)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
			(origin, allow, retain) -> { answer[0] = allow; answer[1] = retain; });
		assertFalse(answer[0]);
		assertFalse(answer[1]);
	}

	@Test
	public void pauseAndResumeReachWebView() throws Exception {
		SherlockActivity activity = start(null);
		// setup() resumed the activity and pause() pauses it. Each step is expected to reach the
		// WebView's own onResume and onPause.
		assertTrue(web(activity).wasOnResumeCalled());
		controller.pause();
		assertTrue(web(activity).wasOnPauseCalled());
	}
}
