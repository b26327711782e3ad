/*
 * Logs each screen's creation at info level under TAG, naming the activity by its simple class
 * name.
 */
package com.mivorio.dev473650.app463289;

import android.app.Activity;
import android.util.Log;

public final class TrackerHelper {

/**
 * It is package-private so tests in this package can filter the log by it.
 */
static final String TAG = "TrackerHelper";

private TrackerHelper() {
}

public static void onActivityCreate(Activity activity) {
	Log.i(TAG, "Screen created: " + activity.getClass().getSimpleName());
}
}
