/*
 * Forwards error messages to Android's log under the given tag.
 */
package com.mellerel.framework.util;

import android.util.Log;

public class MelleRelLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
