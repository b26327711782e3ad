/*
 * Static helpers for a screen's ActionBarSherlock action bar. They read the show/hide mode from an
 * integer resource, set the home-as-up flag and icon, copy the screen's title, show or hide the
 * bar by mode, and answer the shared About menu item. They hold no state and act only on the
 * objects passed in.
 */
package com.mivorio.dev473650.app463289;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarHelper {

/**
 * These are the two values applyActionBarMode checks, and only HIDDEN hides the bar. Any other
 * int, such as 5, falls to the else branch and shows it.
 */
public static final int ACTION_BAR_MODE_SHOWN = 0;
public static final int ACTION_BAR_MODE_HIDDEN = 1;

private ActionBarHelper() {
}

public static int getActionBarMode(Activity activity) {
	// The result comes from the R.integer.action_bar_mode resource and should be compared with the
	// two constants above.
	return activity.getResources().getInteger(R.integer.action_bar_mode);
}

public static void setupHome(ActionBar actionBar, boolean homeAsUp, int iconId) {
	actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	actionBar.setIcon(iconId);
}

// The title is the screen's own label
public static void configureActionBar(Activity activity, ActionBar actionBar, int mode) {
	actionBar.setTitle(activity.getTitle());
}

public static void applyActionBarMode(ActionBar actionBar, int mode) {
	// A screen with no action bar is skipped instead of failing with a NullPointerException.
	if( actionBar == null ) {
		return;
	}
	if( mode == ACTION_BAR_MODE_HIDDEN ) {
		actionBar.hide();
	}
	else {
		actionBar.show();
	}
}

// Answers the items that every screen shares; false lets the screen handle the item itself
public static boolean handleOptionsItem(Activity activity, MenuItem item) {
	if( item.getItemId() == R.id.about ) {
		// This shows the activity's managed dialog with id 0. Returning true stops the item from
		// going any further.
		activity.showDialog(0);
		return true;
	}
	return false;
}
}
