/*
 * Starts LocalPayActivity with a fixed order in its intent and checks how each answer that
 * MiCommplatform gives to its pay becomes exactly one pay result and finishes the activity. The
 * answer is set before start, and each test takes the controller through pause, stop and destroy
 * at the end.
 */
package com.mellerel.forxiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocalPayActivityTest {

	private TestGame game;

	@Before
	public void setUp() throws Exception {
		// fresh forgets the MiCommplatform instance, so each test's setPayAnswer goes to a new
		// one.
		game = TestGame.fresh();
	}

	private ActivityController<LocalPayActivity> start() {
		// The order id MR1 comes back in the success result as "pay 1 MR1".
		Intent intent = new Intent().putExtra("amount", 6).putExtra("orderId", "MR1")
				.putExtra("serverId", "s1").putExtra("RoleLevel", "3")
				.putExtra("RoleName", "hero");
		return Robolectric.buildActivity(LocalPayActivity.class, intent).setup();
	}

	@Test
	public void paysOnceAndFinishes() {
		MiCommplatform.getInstance().setPayAnswer(0);
		ActivityController<LocalPayActivity> controller = start();
		assertEquals(Arrays.asList("pay 1 MR1"), game.results);
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void failedPayIsNotACancel() {
		MiCommplatform.getInstance().setPayAnswer(-18003);
		ActivityController<LocalPayActivity> controller = start();
		assertEquals(Arrays.asList("pay -10611 MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE"),
				game.results);
		controller.pause().stop().destroy();
	}

	@Test
	public void unansweredPayReportsBackOnLaterResume() {
		// -1 leaves the pay unanswered, so nothing is reported until the activity is paused and
		// resumed.
		MiCommplatform.getInstance().setPayAnswer(-1);
		ActivityController<LocalPayActivity> controller = start();
		assertEquals(Collections.emptyList(), game.results);
		controller.pause().resume();
		assertEquals(Arrays.asList("pay -10609 点击返回，取消支付"), game.results);
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void unansweredPayTimesOutAfterFiveSeconds() throws Exception {
		MiCommplatform.getInstance().setPayAnswer(-1);
		ActivityController<LocalPayActivity> controller = start();
		// await runs the main looper for up to ten seconds, which is long enough for the
		// five-second timer.
		assertEquals(Arrays.asList("pay -10610 请求超时！"), game.await(1));
		// The timer thread reports first, then finishes.
		for (int i = 0; i < 100 && !controller.get().isFinishing(); i++) {
			Thread.sleep(10);
		}
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void payActivityExitFinishesIt() {
		// PayActivityExit is static, so it finishes the running instance without a reference to
		// it.
		MiCommplatform.getInstance().setPayAnswer(-1);
		ActivityController<LocalPayActivity> controller = start();
		LocalPayActivity.PayActivityExit();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
