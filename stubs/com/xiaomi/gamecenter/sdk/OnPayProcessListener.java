package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game-center SDK's payment listener (see MiCommplatform). */
public interface OnPayProcessListener {
	public void finishPayProcess(int code);
}
