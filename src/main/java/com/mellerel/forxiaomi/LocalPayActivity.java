/*
 * Starts an online MiCommplatform payment from intent extras, reports the outcome through
 * CallBackListenerManager.callPayResult, and finishes. Three paths can end it: the SDK's
 * finishPayProcess callback, a return to this activity after its first onResume (treated as the
 * user backing out), and a five-second timer started in onCreate that onPause cancels. The static
 * act lets PayActivityExit finish the latest instance from outside.
 */
package com.mellerel.forxiaomi;

import android.app.Activity;
import android.os.Bundle;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.util.MelleRelLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.Timer;
import java.util.TimerTask;

public class LocalPayActivity extends Activity {

	private static LocalPayActivity act = null;
	/**
	 * The first onResume follows directly after onCreate, so only a later resume is counted as
	 * backing out of the payment.
	 */
	private boolean isExist = false;// 首次onResume不视为点击返回
	private Timer timer = null;
	private String mess = null;
	private int code = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MelleRelLog.e("result", "onCreate");
		setMyTimer();
		act = this;
		// Defaults to 0 when the "amount" extra is absent; the value is passed unchanged as MiBi.
		int amount = getIntent().getIntExtra("amount", 0);
		final String orderId = getIntent().getStringExtra("orderId");
		final String serverId = getIntent().getStringExtra("serverId");
		String roleLevel = getIntent().getStringExtra("RoleLevel");
		String roleName = getIntent().getStringExtra("RoleName");

		MiBuyInfoOnline miInfo = new MiBuyInfoOnline();
		miInfo.setCpOrderId(orderId);
		miInfo.setCpUserInfo(serverId);
		miInfo.setMiBi(amount);
		Bundle mBundle = new Bundle();
		mBundle.putString("lv", roleLevel);
		mBundle.putString("roleName", roleName);
		mBundle.putString("serverName", serverId);
		MiCommplatform.getInstance().miUniPayOnline(this, miInfo, mBundle,
				new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {

						// Codes not listed here send no result and leave the activity open.
						switch (code) {
						case 0:// 购买成功
							mess = "MI_XIAOMI_GAMECENTER_SUCCESS";
							LocalPayActivity.this.code = ErrorCode.SUCCESS;
							// On success the first argument is the order id, not mess.
							CallBackListenerManager.getInstance().callPayResult(
									orderId, LocalPayActivity.this.code);
							finish();
							break;
						case -18004:// 取消购买
							mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_CANCEL";
							LocalPayActivity.this.code = ErrorCode.PAY_BACK;
							CallBackListenerManager.getInstance().callPayResult(
									LocalPayActivity.this.mess, LocalPayActivity.this.code);
							finish();
							break;
						case -18003:// 购买失败
							mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE";
							LocalPayActivity.this.code = ErrorCode.PAY_FAILED;
							CallBackListenerManager.getInstance().callPayResult(
									LocalPayActivity.this.mess, LocalPayActivity.this.code);
							finish();
							break;
						case -18006:
							mess = "MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE";
							LocalPayActivity.this.code = ErrorCode.PAY_BACK;
							CallBackListenerManager.getInstance().callPayResult(
									LocalPayActivity.this.mess, LocalPayActivity.this.code);
							finish();
							break;
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MelleRelLog.e("result", "onResume");

		if (!isExist) {
			isExist = true;
			return;
		}

		mess = "点击返回，取消支付";
		code = ErrorCode.PAY_BACK;
		CallBackListenerManager.getInstance().callPayResult(mess, code);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MelleRelLog.e("result", "onPause");
		// Once cancelled the timer is not restarted, so the timeout only covers the time before
		// the first pause.
		timer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MelleRelLog.e("result", "onDestroy");
	}

	public static void PayActivityExit() {
		// act holds the most recently created instance and stays null until onCreate has run once.
		act.finish();
	}

	private void setMyTimer() {
		timer = new Timer();
		TimerTask task = new TimerTask() {
			// Starts at 5 and drops once per second after a one-second delay: ticks at 1 to 5 s
			// yield 4, 3, 2, 1, 0, so the timeout fires about five seconds after onCreate.
			int time = 5;

			@Override
			public void run() {
				time--;
				MelleRelLog.e("result", "time==>" + time);
				if (time == 0) {
					timer.cancel();
					mess = "请求超时！";
					code = ErrorCode.PAY_TIMEOUT;
					CallBackListenerManager.getInstance().callPayResult(
							LocalPayActivity.this.mess, LocalPayActivity.this.code);
					finish();
				}
			}
		};
		timer.schedule(task, 1000, 1000);
	}
}
