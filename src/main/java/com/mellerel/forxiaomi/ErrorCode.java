/*
 * Status codes passed to CallBackListenerManager: SUCCESS is 1, and each failure is
 * ERROR_CODE_BASE minus a small offset.
 */
package com.mellerel.forxiaomi;

public class ErrorCode {

	/**
	 * Failures count down from this base, so LOGIN_FAILED is -10601 and PAY_FAILED is -10611.
	 */
	private static final int ERROR_CODE_BASE = -10600;
	public final static int SUCCESS = 1; // 成功
	/** 登录失败 */
	public final static int LOGIN_FAILED = ERROR_CODE_BASE - 1;
	/** 没有获取到User信息，需要重新登录 */
	public final static int PAY_NOT_LOGIN = ERROR_CODE_BASE - 2;
	public final static int PAY_LOGIN_FAILED = ERROR_CODE_BASE - 3;
	/** 支付初始化失败 */
	public final static int PAY_INIT_FAILED = ERROR_CODE_BASE - 4;
	public final static int GET_GAME_SERVERS_FAILED = ERROR_CODE_BASE - 5;
	/** 初始化失败 */
	public final static int INIT_FAILED = ERROR_CODE_BASE - 6;
	public final static int FAST_LOGIN_FAILED = ERROR_CODE_BASE - 7;
	public final static int LOGOUT_FAILED = ERROR_CODE_BASE - 8;
	public static final int PAY_BACK = ERROR_CODE_BASE - 9;
	public static final int PAY_TIMEOUT = ERROR_CODE_BASE - 10;
	public static final int PAY_FAILED = ERROR_CODE_BASE - 11;

}
