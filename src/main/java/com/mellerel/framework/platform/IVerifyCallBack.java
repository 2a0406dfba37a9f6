/*
 * Receives the server's answer to a login check, on the main thread.
 */
package com.mellerel.framework.platform;

public interface IVerifyCallBack {
	/** status 1: the login is verified; any other status: result says why not. */
	public void callBack(int status, String result);
}
