package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that can't be had here:
 * only the members that this app calls. Sign-in answers success for one account with a new
 * session each time. Payment answers unpaid (-18003) unless a test's own call to setPayAnswer
 * sets another answer.
 */
public class MiCommplatform {

	private static MiCommplatform instance = null;
	private static MiAppInfo appInfo = null;
	private static final long UID = 20160001L;
	private int payAnswer = -18003;

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
	}

	public static synchronized MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	/** What Init was given, for tests. */
	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	/** For tests only: the code that the next payments answer. */
	public void setPayAnswer(int code) {
		payAnswer = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo(UID, UUID.randomUUID().toString()));
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, Bundle extra,
			OnPayProcessListener listener) {
		listener.finishPayProcess(payAnswer);
	}
}
