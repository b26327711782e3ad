/*
 * Answers a page's location permission prompts with the activity's geolocationEnabled flag, read
 * again at each prompt.
 */
package com.mivorio.dev473650.app463289;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class Website281358WebChrome extends WebChromeClient {
private final Website281358 activity;

public Website281358WebChrome(Website281358 activity) {
	this.activity = activity;
}

@Override
public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
	// Passing false for retain means the answer is not remembered, so the next request prompts
	// again.
	callback.invoke(origin, activity.geolocationEnabled, false);
}
}
