/*
 * Ties the WebView's page-load events to the activity's loading state. A page start sets
 * pageLoading and progressVisible and calls showProgress. A page finish clears both flags and
 * calls hideProgress.
 */
package com.mivorio.dev473650.app463289;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Website281360WebClient extends WebViewClient {
private final Website281360 activity;

public Website281360WebClient(Website281360 activity) {
	this.activity = activity;
}

@Override
public void onPageStarted(WebView view, String url, Bitmap favicon) {
	activity.pageLoading = true;
	activity.progressVisible = true;
	activity.showProgress();
}

@Override
public void onPageFinished(WebView view, String url) {
	activity.pageLoading = false;
	activity.progressVisible = false;
	activity.hideProgress();
}
}
