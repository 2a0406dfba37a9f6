/*
 * Adapts the MiCommplatform game center SDK to the MelleRelPlatformTemplate contract. It reads
 * appid, appkey, game type and orientation from SdkConfig under this class's name, initializes the
 * SDK, and forwards login and payment results to CallBackListenerManager. Login goes through
 * miLogin with this object as listener, so finishLoginProcess receives each result and uses
 * loginMode to either return the token directly (mode 1) or verify it first with
 * MelleRelComImpl.loginVerify (mode 2). Payment first fetches an order id from
 * MelleRelComImpl.getOrderId, then calls miUniPayOnline and maps its code to an ErrorCode. The
 * isinit and islogin flags decide what pay does.
 */
package com.mellerel.forxiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.platform.IGetOrderIdCallBack;
import com.mellerel.framework.platform.IVerifyCallBack;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.platform.MelleRelPlatformManager;
import com.mellerel.framework.platform.MelleRelPlatformTemplate;
import com.mellerel.framework.util.DeviceUtil;
import com.mellerel.framework.util.MelleRelLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiMellerelImpl extends MelleRelPlatformTemplate
		implements OnLoginProcessListener {
	/**
	 * Key for both the SdkConfig parameter map and the payment SDK id.
	 */
	private String jarname = "com.mellerel.forxiaomi.XiaomiMellerelImpl";
	private static XiaomiMellerelImpl instance = null;
	private Activity act_;
	/**
	 * FLAG_INIT and FLAG_LOGIN are both 0; callers compare a callback flag against FLAG_INIT and
	 * treat any other value as failure.
	 */
	private final int FLAG_INIT = 0;
	private final int FLAG_LOGIN = 0;
	private final int FLAG_FAIL = -1;
	private String TAG = "XiaomiMellerelImpl";
	private static CallBackListenerManager _callBackListenerManager = null;
	private static PlatformConfig _platformConfig = null;
	private boolean isinit = false;
	private boolean islogin = false;
	private static SdkConfig _sdkConfig = null;
	/**
	 * Set by login (1) and loginMode2 (2); a login started from pay keeps whatever mode was last
	 * set, and while it is still 0 a successful login only sets islogin and reports nothing.
	 */
	private int loginMode = 0;

	public interface LocalInitCallBack {
		public void onFinished(int flag);
	}

	public interface LocalLoginCallBack {
		public void onFinished(String resultstr, int status);
	}

	/**
	 * The three static references are refreshed on every call, so they are only available after
	 * getInstance has run at least once.
	 */
	public static XiaomiMellerelImpl getInstance() {
		if (instance == null) {
			instance = new XiaomiMellerelImpl();
		}
		_callBackListenerManager = CallBackListenerManager.getInstance();
		_platformConfig = PlatformConfig.getInstance();
		_sdkConfig = SdkConfig.getInstance();
		return instance;
	}

	@Override
	public void init(Activity act) {
		act_ = act;
		// localInit calls back synchronously, always with FLAG_INIT, so init reports result 1 and
		// then runs checkVersion.
		localInit(new LocalInitCallBack() {

			@Override
			public void onFinished(int flag) {
				if (flag == FLAG_INIT) {
					_callBackListenerManager.callPlatformInitResult("", 1);
					checkVersion();
				} else {
					_callBackListenerManager.callPlatformInitResult("",
							ErrorCode.INIT_FAILED);
				}
			}
		});
		MelleRelLog.e(TAG, "call loginSdkManager init");
	}

	private void localInit(final LocalInitCallBack callBack) {

		MelleRelLog.e(TAG,
				"init"
						+ _sdkConfig.getMapByName(jarname).get(
								"orientation"));
		// Each key is read from the same per-class map; the string equality checks below put null
		// on the default side.
		String orientation = _sdkConfig.getMapByName(jarname).get(
				"orientation");
		String appId = _sdkConfig.getMapByName(jarname).get("appid");
		String appKey = _sdkConfig.getMapByName(jarname).get("appkey");
		String gameType = _sdkConfig.getMapByName(jarname).get(
				"gametype");
		// appid 和 appKey 从配置中读取
		MelleRelLog.e("ComSdkImpl", "orientation:" + orientation);
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);

		// A gametype of "online" selects the online app type and anything else offline; an
		// orientation of "1" selects vertical and anything else horizontal.
		appInfo.setAppType("online".equals(gameType) ? MiAppType.online
				: MiAppType.offline);
		appInfo.setOrientation("1".equals(orientation) ? ScreenOrientation.vertical
				: ScreenOrientation.horizontal);
		MiCommplatform.Init(act_, appInfo);
		// Set as soon as Init returns, before the callback, so pay treats the SDK as initialized
		// from here on.
		isinit = true;
		callBack.onFinished(FLAG_INIT);
	}

	@Override
	public void checkVersion() {
		MelleRelLog.e(TAG, "checkVersion");
		act_.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// No real version check is made: the result is reported on the UI thread with
				// status 1 and code 102.
				_callBackListenerManager.callCheckVersionResult("", 1, 102);
			}
		});
	}

	@Override
	public boolean hasFastLogin() {
		MelleRelLog.e(TAG, "hasFastLogin");
		return false;
	}

	/**
	 * Builds a JSON object with keys session and uid, turning null into an empty string; for
	 * example ("42", null) gives session "" and uid "42".
	 */
	public static final String assembleLoginPlatformParam(String account,
			String token) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("session", token != null ? token : "");
			obj.put("uid", account != null ? account : "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	@Override
	public void login(GameData gameData) {
		loginMode = 1;
		localLogin(gameData, null);
	}

	@Override
	public void loginMode2(GameData gameData) {
		loginMode = 2;
		localLogin(gameData, null);
	}

	/**
	 * Returns at once; the outcome arrives later in finishLoginProcess because this object is the
	 * login listener.
	 */
	private void localLogin(final GameData gameData, LocalLoginCallBack callback) {
		MelleRelLog.e(TAG, "login");
		MiCommplatform.getInstance().miLogin(act_, this);
	}

	@Override
	public void fastLogin(GameData gameData) {
		MelleRelLog.e(TAG, "fastLogin");
	}

	@Override
	public void fastLoginMode2(GameData gameData) {
		MelleRelLog.e(TAG, "fastLoginMode2");
	}

	@Override
	public void logout(GameData gameData) {
		MelleRelLog.e(TAG, "logout");
		// Reports logout locally without calling the SDK, and clears islogin so the next pay
		// starts a login instead of a payment.
		_callBackListenerManager.callLogoutResult("", 1, 109);
		islogin = false;
	}

	@Override
	public void pay(final int amount, final String productId,
			final String productName, final String productDesc,
			String pointRate, String pointName, String orderTitle,
			String customData, final int channelId, final GameData gameData) {
		MelleRelLog.e(TAG, "pay begin");
		// When not initialized, init uses the platform manager's activity and then logs in; when
		// not logged in, only login starts. In both cases no payment is made, so pay must be
		// called again after login succeeds.
		if (!isinit) {
			act_ = MelleRelPlatformManager.getInstance().getActivity();
			localInit(new LocalInitCallBack() {
				@Override
				public void onFinished(int flag) {
					switch (flag) {
					case FLAG_INIT:
						localLogin(gameData, null);
						break;
					default:
						_callBackListenerManager.callPayResult(
								"pay in init error",
								ErrorCode.PAY_INIT_FAILED);
					}
				}
			});
		} else if (!islogin) {
			localLogin(gameData, null);
		} else if (isinit && islogin) {
			localPay(amount, productId, productName, productDesc, pointRate,
					pointName, orderTitle, customData, channelId, gameData);
		}
	}

	private void localPay(final int amount, final String productId,
			final String productName, final String productDesc,
			String pointRate, String pointName, String orderTitle,
			String customData, final int channelId, final GameData gameData) {
		final String userId = gameData.getAccountId();
		final String serverId = gameData.getServerId();
		final String roleId = gameData.getRoleId();
		// Seconds since the epoch, sent to getOrderId as a string.
		long time = System.currentTimeMillis() / 1000;
		String deviceId = DeviceUtil.getDeviceID(act_);
		String paymentSdkId = _sdkConfig.getSdkIdByName(jarname);
		MelleRelComImpl.getOrderId(amount, userId, paymentSdkId, serverId,
				channelId, deviceId, productId, productName, roleId, ""
						+ time, customData, new IGetOrderIdCallBack() {

					@Override
					public void callBack(int state, String msg, String orderId) {
						// State 1 means an order id was issued; any other state reports the server
						// message with PAY_NOT_LOGIN and starts no payment.
						if (state == 1) {
							_callBackListenerManager
									.callGetOrderIdSuccessResult(msg, 1,
											orderId);
							MiBuyInfoOnline miInfo = new MiBuyInfoOnline();
							miInfo.setCpOrderId(orderId);
							miInfo.setCpUserInfo(serverId);
							miInfo.setMiBi(amount);
							Bundle mBundle = new Bundle();
							mBundle.putString("lv", gameData.getRoleLevel());
							mBundle.putString("roleName",
									gameData.getRoleName());
							mBundle.putString("serverName", serverId);
							// The order id from the server becomes the CP order id, and the server
							// id is passed both as user info and as serverName.
							MiCommplatform.getInstance().miUniPayOnline(act_,
									miInfo, mBundle,
									new OnPayProcessListener() {
										@Override
										public void finishPayProcess(int code) {
											String mess;
											int code_;
											// 0 maps to SUCCESS, -18003 to PAY_FAILED, and -18004,
											// -18006 and every other code to PAY_BACK, so each SDK
											// result produces exactly one callPayResult.
											switch (code) {
											case 0:// 购买成功
												mess = "MI_XIAOMI_GAMECENTER_SUCCESS";
												code_ = ErrorCode.SUCCESS;
												break;
											case -18004:// 取消购买
												mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_CANCEL";
												code_ = ErrorCode.PAY_BACK;
												break;
											case -18003:// 购买失败
												mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE";
												code_ = ErrorCode.PAY_FAILED;
												break;
											case -18006:
												mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE";
												code_ = ErrorCode.PAY_BACK;
												break;
											default:
												mess = "on null default";
												code_ = ErrorCode.PAY_BACK;
												break;
											}
											CallBackListenerManager
													.getInstance()
													.callPayResult(mess, code_);
										}
									});
						} else {
							_callBackListenerManager.callPayResult(msg,
									ErrorCode.PAY_NOT_LOGIN);
						}
					}
				});
	}

	@Override
	public boolean hasForum() {
		MelleRelLog.e(TAG, "hasForum");
		return false;
	}

	@Override
	public void openForum(GameData gameData) {
		MelleRelLog.e(TAG, "openForum");
	}

	@Override
	public boolean hasPlatformCenter() {
		MelleRelLog.e(TAG, "hasPlatformCenter");
		return false;
	}

	@Override
	public void enterPlatformCenter(GameData gameData) {
		MelleRelLog.e(TAG, "enterPlatformCenter");
		// 当具备用户中心的时候这个函数有用
	}

	@Override
	public boolean hasCustomerService() {
		MelleRelLog.e(TAG, "hasCustomerService");
		return false;
	}

	@Override
	public void enterCustomerService(GameData gameData) {
		MelleRelLog.e(TAG, "enterCustomerService");

	}

	@Override
	public boolean hasFloatWindow() {
		MelleRelLog.e(TAG, "hasFloatWindow");
		return false;
	}

	@Override
	public void openFloatWindow(int x, int y, GameData gameData) {
		MelleRelLog.e(TAG, "openFloatWindow");
	}

	@Override
	public void closeFloatWindow() {
		MelleRelLog.e(TAG, "closeFloatWindow");
	}

	@Override
	public void exit(GameData gameData) {
		// 当退出游戏的时候调用
		MelleRelLog.e(TAG, "exit");
		// Reports the exit result with code 105 and does not call the SDK.
		_callBackListenerManager.callExitGameResult("", 105);

	}

	@Override
	public void onDestroy() {
		MelleRelLog.e(TAG, "onDestroy");
	}

	@Override
	public void setActivity(Activity activity) {
		MelleRelLog.e(TAG, "setActivity");
		act_ = activity;
	}

	@Override
	public void attachBaseContext(Context base) {

	}

	@Override
	public void applicationOnCreate(Context context) {
	}

	@Override
	public int getLogoutType() {
		return 113;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data,
			GameData gameData) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onEnterGame(GameData gameData) {
		MelleRelLog.e(TAG, "onEnterGame");
	}

	@Override
	public void onCreatRole(GameData gameData) {
		MelleRelLog.e(TAG, "onCreatRole");
	}

	@Override
	public void onStartGame(GameData gameData) {
	}

	@Override
	public void onStopGame(GameData gameData) {
	}

	@Override
	public void onPauseGame(GameData gameData) {
		MelleRelLog.e(TAG, "onPauseGame");
	}

	@Override
	public void onResumeGame(GameData gameData) {
		MelleRelLog.e(TAG, "onResumeGame");
	}

	@Override
	public void onLevelUp(GameData gameData) {
		MelleRelLog.e(TAG, "onLevelUp");
	}

	@Override
	public void onExitGame(GameData gameData) {
		MelleRelLog.e(TAG, "onExitGame");
	}

	@Override
	public void callOtherFunction(String functionName, String functionParam) {
		// Echoes the function name and parameter back with status 1 and runs nothing else.
		CallBackListenerManager.getInstance().callOtherFunctionResult(
				functionName, functionParam, 1);
	}

	@Override
	public void onGameInitEnd() {

	}

	@Override
	public void onGameCheckVersionBegin() {

	}

	@Override
	public void onGameCheckVersionEnd(boolean isSuccess) {

	}

	@Override
	public void onEnterLoginView() {

	}

	@Override
	public void onOpenMainPage(GameData gameData) {

	}

	@Override
	public Boolean isGuest() {
		// Always reports a non-guest account.
		return false;
	}

	@Override
	public void upGradeGuest() {

	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		switch (code) {
		case 0:// 登录成功
			long uid = accountInfo.getUid();// 用户ID
			String session = accountInfo.getSessionId();// session
			// The numeric uid is turned into a string for both the token and the mode 2
			// verification call.
			final String loginParam = MelleRelComImpl
					.generateTokenEx(assembleLoginPlatformParam(
							String.valueOf(uid), session));
			// Set before mode 2's server verification completes, so islogin stays true even if
			// loginVerify later reports failure.
			islogin = true;
			switch (loginMode) {
			case 1:
				_callBackListenerManager.callLoginResult(loginParam, 1);
				break;
			case 2:
				MelleRelComImpl.loginVerify(String.valueOf(uid), loginParam,
						new IVerifyCallBack() {

							@Override
							public void callBack(int ret, String result) {
								MelleRelLog.e("", "json result :status=" + ret
										+ ", result=" + result);
								// Any status other than 1 is reported as LOGIN_FAILED with the
								// server's result text.
								if (ret != 1) {
									CallBackListenerManager.getInstance()
											.callLoginResult(result,
													ErrorCode.LOGIN_FAILED);
								} else {
									CallBackListenerManager.getInstance()
											.callLoginResult(result, 1);
								}
							}
						});
				break;
			default:
				break;
			}
			break;
		// -102, -18006 and -12 all report LOGIN_FAILED, told apart only by the message string;
		// codes not listed produce no callback.
		case -102:// 登录失败
			_callBackListenerManager.callLoginResult(
					"MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL",
					ErrorCode.LOGIN_FAILED);
			break;
		case -18006:// 登录动作正在执行
			_callBackListenerManager.callLoginResult(
					"MI_XIAOMI_GAMECENTER_ERROR_ACTION_EXECUTED",
					ErrorCode.LOGIN_FAILED);
			break;
		case -12:// 取消登录
			_callBackListenerManager.callLoginResult(
					"MI_XIAOMI_GAMECENTER_ERROR_CANCEL",
					ErrorCode.LOGIN_FAILED);
			break;
		case -104:// 视为注销
			// Handled like logout: the same callback and code 109, and islogin is cleared.
			_callBackListenerManager.callLogoutResult("", 1, 109);
			islogin = false;
			break;
		default:
			break;
		}
	}
}
