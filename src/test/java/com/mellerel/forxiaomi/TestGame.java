/*
 * Acts as the game in the plug-in tests: it registers as the result listener, records every result
 * as a short string, and offers fixed game data and pay arguments. fresh puts the platform
 * singletons back to unset and makes sure the local server is running, so each test starts as a
 * new process would.
 */
package com.mellerel.forxiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mellerel.framework.CallBackListener;
import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.platform.MelleRelPlatformManager;
import com.mellerel.framework.platform.MelleRelPlatformTemplate;
import com.mellerel.framework.server.FrameworkServer;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A game for the tests: a fresh platform, the server stand-in, and the results it was given. */
public class TestGame implements CallBackListener {

	/**
	 * One entry per result, in the order reported, such as "login 1 <token>"; the tests read it by
	 * index.
	 */
	public final List<String> results = new ArrayList<String>();
	/**
	 * Shared by every test in the process; it is started once and only started again after
	 * stopServer.
	 */
	private static HttpServer server = null;

	/** Forgets the platform, its manager and the SDK stand-in, and listens from now on. */
	public static TestGame fresh() throws Exception {
		forget(XiaomiMellerelImpl.class, "instance");
		forget(MelleRelPlatformManager.class, "instance");
		forget(MiCommplatform.class, "instance");
		forget(MiCommplatform.class, "appInfo");
		TestGame game = new TestGame();
		CallBackListenerManager.getInstance().setCallBackListener(game);
		startServer();
		return game;
	}

	private static void forget(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// Setting a static field to null makes the next getInstance build a new object; the field
		// names must match the classes exactly, or getDeclaredField throws.
		field.set(null, null);
	}

	public static void startServer() throws Exception {
		if (server == null) {
			server = FrameworkServer.start();
		}
	}

	/**
	 * Tests that stop the server call startServer in a finally block so that later tests can still
	 * reach it.
	 */
	public static void stopServer() {
		server.stop(0);
		server = null;
	}

	public static GameData gameData(String accountId) {
		GameData data = new GameData();
		data.setAccountId(accountId);
		data.setServerId("s1");
		data.setRoleId("r1");
		data.setRoleLevel("3");
		data.setRoleName("hero");
		return data;
	}

	public static void pay(MelleRelPlatformTemplate platform, int amount, GameData data) {
		// Every test pay uses the same product arguments and channel id 7, so only the amount and
		// the data differ between calls.
		platform.pay(amount, "p1", "gems", "a bag of gems", "10", "gem", "gems", "extra", 7, data);
	}

	/** Runs the main looper until there are count results or 10 seconds have passed. */
	public List<String> await(int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Returns the list even when it is still short, so the caller's index or size assertion
		// reports the failure.
		while (results.size() < count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return results;
	}

	public void onPlatformInitResult(String result, int code) {
		results.add("init " + code);
	}

	public void onCheckVersionResult(String result, int code, int flag) {
		results.add("version " + code + " " + flag);
	}

	public void onLoginResult(String result, int code) {
		results.add("login " + code + " " + result);
	}

	public void onLogoutResult(String result, int code, int type) {
		results.add("logout " + code + " " + type);
	}

	public void onPayResult(String result, int code) {
		results.add("pay " + code + " " + result);
	}

	public void onGetOrderIdSuccessResult(String result, int code, String orderId) {
		// The result text is left out; only the code and the order id are recorded.
		results.add("order " + code + " " + orderId);
	}

	public void onExitGameResult(String result, int code) {
		results.add("exit " + code);
	}

	public void onOtherFunctionResult(String functionName, String functionParam, int code) {
		results.add("other " + functionName + " " + functionParam + " " + code);
	}
}
