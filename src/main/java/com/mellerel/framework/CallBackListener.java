/*
 * Defines the one set of result methods a game implements; CallBackListenerManager calls them as
 * platform jobs finish, and both the demo activity and the test game turn each call into text.
 */
package com.mellerel.framework;

/**
 * Receives every result that the platform reports. The game registers one through
 * CallBackListenerManager.setCallBackListener.
 */
public interface CallBackListener {

	public void onPlatformInitResult(String result, int code);

	public void onCheckVersionResult(String result, int code, int flag);

	public void onLoginResult(String result, int code);

	public void onLogoutResult(String result, int code, int type);

	public void onPayResult(String result, int code);

	public void onGetOrderIdSuccessResult(String result, int code, String orderId);

	public void onExitGameResult(String result, int code);

	public void onOtherFunctionResult(String functionName, String functionParam, int code);
}
