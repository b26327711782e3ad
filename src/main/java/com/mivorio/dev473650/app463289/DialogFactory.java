/*
 * Builds the About alert dialog for an activity. It takes the version name from the package
 * manager's record of the app's own package.
 */
package com.mivorio.dev473650.app463289;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

public final class DialogFactory {

private DialogFactory() {
}

// The About dialog: the app's name and its version
public static Dialog createDialog(Activity activity) {
	String version;
	try {
		// Flag 0 asks for no extra package details, since only versionName is read.
		version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
	} catch (PackageManager.NameNotFoundException e) {
		// If the package lookup fails, the version part of the message is left blank instead of
		// the dialog failing.
		version = "";
	}
	return new AlertDialog.Builder(activity)
		.setTitle(R.string.app_name)
		.setMessage("Version " + version)
		.setPositiveButton(android.R.string.ok, null)
		.create();
}
}
