/*
 * A one-value option type taken by ActivityHelper.setupContentLayout, whose body ignores it.
 */
package com.mivorio.dev473650.app463289;

public enum LayoutOption {
	NONE
}
