/*
 * Runs a demo game on the framework. onCreate fills one GameData, registers the activity as the
 * only result listener and starts the configured platform, then a ListUtil menu sends each tapped
 * job to the platform. Every result the platform reports comes back through
 * CallBackListenerManager to one of the on...Result methods, which turns it into a short toast.
 * Pay is a two-step choice of job and then amount; every other job is sent at once and the menu is
 * shown again.
 */
package com.mellerel.demo.platform.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.mellerel.demo.platform.sdk.utils.ListUtil;
import com.mellerel.framework.CallBackListener;
import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.platform.MelleRelPlatformManager;
import com.mellerel.framework.platform.MelleRelPlatformTemplate;

import java.util.Arrays;
import java.util.List;

/**
 * The demo game: starts the platform, runs its jobs from a ListUtil menu and shows each result.
 */
public class MainActivity extends Activity implements CallBackListener {

	private static final List<String> JOBS = Arrays.asList("login", "loginMode2", "pay",
			"logout", "exit");
	private static final List<String> AMOUNTS = Arrays.asList("1", "6", "30");
	/**
	 * The one account and role passed with every platform call, filled in onCreate before any job
	 * can be tapped.
	 */
	private final GameData gameData = new GameData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameData.setAccountId("10001");
		gameData.setServerId("1");
		gameData.setRoleId("1");
		gameData.setRoleLevel("1");
		gameData.setRoleName("demo");
		// The listener is set before init so that the init and check-version results of init reach
		// this activity; the launcher test expects both toasts right after setup.
		CallBackListenerManager.getInstance().setCallBackListener(this);
		MelleRelPlatformManager.getInstance().init(this);
		showMenu();
	}

	private void showMenu() {
		ListUtil.show(this, "MelleRel", JOBS, new ListUtil.onItemsListener() {
			@Override
			public void onClick(String name) {
				MelleRelPlatformTemplate platform = MelleRelPlatformManager.getInstance()
						.getPlatform();
				// Pay returns early because the amount list takes the menu's place and shows the
				// menu again itself; the tests show that a tap closes its own list, so each job
				// ends with exactly one list showing.
				if ("pay".equals(name)) {
					showAmounts();
					return;
				} else if ("login".equals(name)) {
					platform.login(gameData);
				} else if ("loginMode2".equals(name)) {
					platform.loginMode2(gameData);
				} else if ("logout".equals(name)) {
					platform.logout(gameData);
				} else if ("exit".equals(name)) {
					platform.exit(gameData);
				}
				showMenu();
			}
		});
	}

	private void showAmounts() {
		ListUtil.show(this, "pay", AMOUNTS, new ListUtil.onItemsListener() {
			@Override
			public void onClick(String amount) {
				// For "6" this sends pay(6, "coins6", "6 coins", "6 coins for the demo", "1",
				// "coin", "coins", "demo", 0, gameData); parseInt only ever sees the digit strings
				// of AMOUNTS.
				MelleRelPlatformManager.getInstance().getPlatform().pay(
						Integer.parseInt(amount), "coins" + amount, amount + " coins",
						amount + " coins for the demo", "1", "coin", "coins", "demo", 0,
						gameData);
				showMenu();
			}
		});
	}

	private void show(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPlatformInitResult(String result, int code) {
		show("init " + code);
	}

	@Override
	public void onCheckVersionResult(String result, int code, int flag) {
		show("check version " + code + " " + flag);
	}

	@Override
	public void onLoginResult(String result, int code) {
		show("login " + code + " " + result);
	}

	@Override
	public void onLogoutResult(String result, int code, int type) {
		show("logout " + code + " " + type);
	}

	@Override
	public void onPayResult(String result, int code) {
		show("pay " + code + " " + result);
	}

	@Override
	public void onGetOrderIdSuccessResult(String result, int code, String orderId) {
		show("order " + orderId);
	}

	@Override
	public void onExitGameResult(String result, int code) {
		show("exit " + code);
	}

	@Override
	public void onOtherFunctionResult(String functionName, String functionParam, int code) {
		show(functionName + " " + code + " " + functionParam);
	}
}
