/*
 * Tests the plug-in through MelleRelPlatformManager as a game would use it, with TestGame
 * recording results and the local server answering orders and login checks. Results that need the
 * server come from a worker thread through the main looper, so those tests wait with await.
 * Results the plug-in reports at once are read straight from the list.
 */
package com.mellerel.forxiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.mellerel.framework.platform.IVerifyCallBack;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.platform.MelleRelPlatformManager;
import com.mellerel.framework.platform.MelleRelPlatformTemplate;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Each job of the plug-in, started through MelleRelPlatformManager as a game starts it. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiMellerelImplTest {

	private TestGame game;
	private Activity activity;
	private MelleRelPlatformManager manager;

	@Before
	public void setUp() throws Exception {
		game = TestGame.fresh();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = MelleRelPlatformManager.getInstance();
	}

	/**
	 * Clearing after init drops the init and version results, so the first result of a test's own
	 * job is at index 0.
	 */
	private MelleRelPlatformTemplate started() {
		manager.init(activity);
		game.results.clear();
		return manager.getPlatform();
	}

	@Test
	public void initReportsThenChecksVersionWithTheSettings() {
		manager.init(activity);
		// init reports its own result before the version check, and the app id and key come from
		// the settings.
		assertEquals(Arrays.asList("init 1", "version 1 102"), game.results);
		MiAppInfo info = MiCommplatform.getInstance().getAppInfo();
		assertEquals("1000001", info.getAppId());
		assertEquals("demokey", info.getAppKey());
		assertEquals(MiAppType.online, info.getAppType());
		assertEquals(ScreenOrientation.vertical, info.getOrientation());
	}

	@Test
	public void loginGivesATokenOfUidAndANewSession() throws Exception {
		MelleRelPlatformTemplate platform = started();
		platform.login(TestGame.gameData("u1"));
		platform.login(TestGame.gameData("u1"));
		// Each entry splits on spaces into login, code and token. The token decodes from Base64 to
		// JSON whose uid is 20160001 whatever account id the game data holds, and two logins must
		// still give different tokens.
		String[] first = game.results.get(0).split(" ");
		String[] second = game.results.get(1).split(" ");
		assertEquals("1", first[1]);
		JSONObject param = new JSONObject(new String(Base64.decode(first[2], Base64.DEFAULT)));
		assertEquals("20160001", param.getString("uid"));
		assertNotEquals(first[2], second[2]);
	}

	@Test
	public void loginFailureCodesAndLogoutCode() {
		started();
		XiaomiMellerelImpl impl = XiaomiMellerelImpl.getInstance();
		// Five codes give four results: -102, -18006 and -12 each become -10601 with their own
		// message, and of -104 and 5 one reports a logout while the other reports nothing.
		impl.finishLoginProcess(-102, null);
		impl.finishLoginProcess(-18006, null);
		impl.finishLoginProcess(-12, null);
		impl.finishLoginProcess(-104, null);
		impl.finishLoginProcess(5, null);
		assertEquals(Arrays.asList("login -10601 MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL",
				"login -10601 MI_XIAOMI_GAMECENTER_ERROR_ACTION_EXECUTED",
				"login -10601 MI_XIAOMI_GAMECENTER_ERROR_CANCEL", "logout 1 109"), game.results);
	}

	@Test
	public void loginMode2IsVerifiedByTheServer() throws Exception {
		MelleRelPlatformTemplate platform = started();
		platform.loginMode2(TestGame.gameData("u1"));
		// loginMode2 reports only after the server has verified the token, which is why the test
		// uses await rather than a direct read.
		assertEquals("login 1 20160001", game.await(1).get(0));

		// A token of another uid is refused.
		MelleRelComImpl.loginVerify("20160002", MelleRelComImpl.generateTokenEx(
				XiaomiMellerelImpl.assembleLoginPlatformParam("20160001", "s")),
				new IVerifyCallBack() {
					public void callBack(int status, String result) {
						game.results.add(status + " " + result);
					}
				});
		assertEquals("0 token does not match uid", game.await(2).get(1));

		// With the server stopped, the verify request fails inside post and comes back as a login
		// failure; the finally block restarts the server for the tests that follow.
		TestGame.stopServer();
		try {
			platform.loginMode2(TestGame.gameData("u1"));
			assertTrue(game.await(3).get(2).startsWith("login -10601 server error"));
		} finally {
			TestGame.startServer();
		}
	}

	@Test
	public void payBeforeInitOnlyInitsAndLogsIn() throws Exception {
		// A pay before init only sets the app info and reports nothing; the init that follows puts
		// init and version at indexes 0 and 1, ahead of the order and the pay.
		TestGame.pay(manager.getPlatform(), 6, TestGame.gameData("u1"));
		assertEquals("1000001", MiCommplatform.getInstance().getAppInfo().getAppId());
		assertEquals(0, game.results.size());

		// Logged in already, so the next pay after the game's init goes to the order at once.
		manager.init(activity);
		TestGame.pay(manager.getPlatform(), 6, TestGame.gameData("u1"));
		assertEquals("init 1", game.await(4).get(0));
		assertTrue(game.results.get(2).startsWith("order 1 MR"));
		// With no answer set, MiCommplatform's pay ends in the -10611 failure.
		assertEquals("pay -10611 MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE", game.results.get(3));
	}

	@Test
	public void payBeforeLoginOnlyLogsInThenPays() throws Exception {
		MelleRelPlatformTemplate platform = started();
		TestGame.pay(platform, 6, TestGame.gameData("u1"));
		// The first pay only logs in, and that login adds no result, so await(1) times out with an
		// empty list.
		assertEquals(0, game.await(1).size());

		MiCommplatform.getInstance().setPayAnswer(0);
		TestGame.pay(platform, 6, TestGame.gameData("u1"));
		assertTrue(game.await(2).get(0).startsWith("order 1 MR"));
		assertEquals("pay 1 MI_XIAOMI_GAMECENTER_SUCCESS", game.results.get(1));
	}

	@Test
	public void payAnswersMapToOnePayResultEach() throws Exception {
		MelleRelPlatformTemplate platform = started();
		platform.login(TestGame.gameData("u1"));
		int[] answers = { -18004, -18003, -18006, 42 };
		String[] results = { "-10609 MI_XIAOMI_GAMECENTER_ERROR_PAY_CANCEL",
				"-10611 MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE",
				"-10609 MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE", "-10609 on null default" };
		for (int i = 0; i < answers.length; i++) {
			MiCommplatform.getInstance().setPayAnswer(answers[i]);
			TestGame.pay(platform, 1, TestGame.gameData("u1"));
			// The login is at index 0 and each pay adds an order and a pay result, so pay i waits
			// for 3 + 2i results and reads index 2 + 2i: the first pay is read at index 2 and the
			// fourth at 8.
			assertEquals("pay " + results[i], game.await(3 + 2 * i).get(2 + 2 * i));
		}
	}

	@Test
	public void refusedOrUnreachableOrderGivesPayNotLogin() throws Exception {
		MelleRelPlatformTemplate platform = started();
		platform.login(TestGame.gameData("u1"));
		TestGame.pay(platform, 6, TestGame.gameData(null));
		// A refused order becomes a -10602 pay result carrying the server's msg, not a login
		// failure.
		assertEquals("pay -10602 no user id", game.await(2).get(1));
		TestGame.pay(platform, 0, TestGame.gameData("u1"));
		assertEquals("pay -10602 amount below 1", game.await(3).get(2));

		TestGame.stopServer();
		try {
			TestGame.pay(platform, 6, TestGame.gameData("u1"));
			assertTrue(game.await(4).get(3).startsWith("pay -10602 server error"));
		} finally {
			TestGame.startServer();
		}
	}

	@Test
	public void logoutExitOtherFunctionAndAnswers() {
		MelleRelPlatformTemplate platform = started();
		platform.logout(TestGame.gameData("u1"));
		platform.exit(TestGame.gameData("u1"));
		platform.callOtherFunction("share", "{\"to\":\"friends\"}");
		// These jobs report at once, so the list is read without waiting.
		assertEquals(Arrays.asList("logout 1 109", "exit 105",
				"other share {\"to\":\"friends\"} 1"), game.results);
		assertFalse(platform.hasFastLogin() || platform.hasForum()
				|| platform.hasPlatformCenter() || platform.hasCustomerService()
				|| platform.hasFloatWindow() || platform.isGuest());
		assertEquals(113, platform.getLogoutType());
	}
}
