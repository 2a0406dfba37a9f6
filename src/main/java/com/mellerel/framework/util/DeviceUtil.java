/*
 * Reads the device's Android id from the system secure settings through the context's content
 * resolver.
 */
package com.mellerel.framework.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

	/** The device's ANDROID_ID, which may be null. */
	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
