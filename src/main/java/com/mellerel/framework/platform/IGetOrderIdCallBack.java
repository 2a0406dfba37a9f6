/*
 * Receives the server's answer to an order request, on the main thread.
 */
package com.mellerel.framework.platform;

public interface IGetOrderIdCallBack {
	/** state 1: orderId was issued; any other state: msg says why not. */
	public void callBack(int state, String msg, String orderId);
}
