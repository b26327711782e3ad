/*
 * Sends every download the WebView starts to whichever app handles a VIEW intent for its address,
 * instead of downloading inside the app. Only the URL is used; the other arguments are ignored.
 */
package com.mivorio.dev473650.app463289;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class Website281359DownloadListener implements DownloadListener {
private final Website281359 activity;

public Website281359DownloadListener(Website281359 activity) {
	this.activity = activity;
}

// The system opens the download's address
@Override
public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	// If no installed app handles the intent, startActivity throws ActivityNotFoundException.
	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
}
}
