/*
 * Keeps a single game listener in a lazily created, process-wide instance and forwards each
 * call...Result method to the matching on...Result method with the same arguments. Platforms
 * report results only through these methods, so whichever listener was set last receives
 * everything.
 */
package com.mellerel.framework;

/**
 * Hands each result that a platform reports on to the listener that the game registered.
 */
public class CallBackListenerManager {

	private static CallBackListenerManager instance = null;
	/**
	 * Only one listener is kept, and setting another replaces it, as happens when MainActivity
	 * registers itself after TestGame.fresh.
	 */
	private CallBackListener listener = null;

	public static synchronized CallBackListenerManager getInstance() {
		if (instance == null) {
			instance = new CallBackListenerManager();
		}
		return instance;
	}

	public void setCallBackListener(CallBackListener listener) {
		this.listener = listener;
	}

	public void callPlatformInitResult(String result, int code) {
		// Without a listener the result is dropped silently; the same check guards every method
		// below.
		if (listener != null) {
			listener.onPlatformInitResult(result, code);
		}
	}

	public void callCheckVersionResult(String result, int code, int flag) {
		if (listener != null) {
			listener.onCheckVersionResult(result, code, flag);
		}
	}

	public void callLoginResult(String result, int code) {
		if (listener != null) {
			listener.onLoginResult(result, code);
		}
	}

	public void callLogoutResult(String result, int code, int type) {
		if (listener != null) {
			listener.onLogoutResult(result, code, type);
		}
	}

	public void callPayResult(String result, int code) {
		if (listener != null) {
			listener.onPayResult(result, code);
		}
	}

	public void callGetOrderIdSuccessResult(String result, int code, String orderId) {
		if (listener != null) {
			listener.onGetOrderIdSuccessResult(result, code, orderId);
		}
	}

	public void callExitGameResult(String result, int code) {
		if (listener != null) {
			listener.onExitGameResult(result, code);
		}
	}

	public void callOtherFunctionResult(String functionName, String functionParam, int code) {
		if (listener != null) {
			listener.onOtherFunctionResult(functionName, functionParam, code);
		}
	}
}
