/*
 * Looks up a drawable resource id by name at run time, searching only the app's own package.
 */
package com.mivorio.dev473650.app463289;

import android.content.Context;

public class IconLoader {

// Gives the id of the app's drawable of the given name, or 0 when there is none
public int getIconId(Context context, String name) {
	return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
}
}
