/*
 * Two static helpers for sizing and colouring views from a Context.
 */
package com.mellerel.demo.platform.sdk.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class OtherUtils {

	/**
	 * Nine tenths of the screen's narrower side in pixels, which leaves a margin in either
	 * orientation.
	 */
	public static int getLayoutWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives 1080 *
		// 9 / 10 = 972.
		return Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 10;
	}

	public static Drawable getDrawable(Context context, int color) {
		return new ColorDrawable(color);
	}
}
