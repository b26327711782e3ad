/*
 * Static hooks that a screen can call with its content layout and at each lifecycle step. Every
 * body is empty, so calling them in any order, or not at all, leaves the screen unchanged.
 */
package com.mivorio.dev473650.app463289;

import android.app.Activity;
import android.widget.LinearLayout;

// This app adds nothing to the content layout and has nothing to do in the lifecycle hooks.
public final class ActivityHelper {

private ActivityHelper() {
}

public static void setupContentLayout(Activity activity, LinearLayout layout, LayoutOption option) {
}

public static void onActivityStart(Activity activity) {
}

public static void onActivityStop(Activity activity) {
}

public static void onActivityResume(Activity activity) {
}

public static void onActivityPause(Activity activity) {
}

public static void onActivityDestroy(Activity activity) {
}

public static void onActivityBackPressed(Activity activity) {
}
}
