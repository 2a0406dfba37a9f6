/*
 * Drives MainActivity through Robolectric the way a player would, finding the ListUtil window
 * among the window manager's views and clicking its rows. Results arrive as toasts, and some come
 * only after the server answers on another thread, so toastAfter counts toasts while it runs the
 * main looper.
 */
package com.mellerel.demo.platform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.mellerel.demo.platform.sdk.utils.ListUtil;
import com.mellerel.forxiaomi.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app as a player starts it: from its launcher intent, then its ListUtil menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The rows of the one ListUtil window that is showing. */
	private static List<TextView> rows() {
		// Idling first lets a window queued by the previous tap appear before the views are
		// listed.
		ShadowLooper.idleMainLooper();
		List<ListUtil> lists = new ArrayList<ListUtil>();
		for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (view instanceof ListUtil) {
				lists.add((ListUtil) view);
			}
		}
		// Exactly one list must be showing, which also checks that each tap closed the list it was
		// in.
		assertEquals(1, lists.size());
		ViewGroup layout = (ViewGroup) lists.get(0).getChildAt(0);
		List<TextView> rows = new ArrayList<TextView>();
		// The layout's first child is skipped, and each later child holds its text view at index
		// 1.
		for (int i = 1; i < layout.getChildCount(); i++) {
			rows.add((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(1));
		}
		return rows;
	}

	private static void tap(String text) {
		for (TextView row : rows()) {
			if (row.getText().toString().equals(text)) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static String toastAfter(int toasts) throws InterruptedException {
		// Waits at most 1000 rounds of 10 ms, about ten seconds, then asserts the exact count, so
		// an extra toast fails the test just as a missing one does.
		for (int i = 0; i < 1000 && ShadowToast.shownToastCount() < toasts; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals(toasts, ShadowToast.shownToastCount());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startsFromLauncherAndRunsEachJobFromItsMenu() throws Exception {
		// fresh resets the singletons and starts the server; onCreate then replaces the test
		// listener with the activity, so results show up only as toasts.
		TestGame.fresh();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.elvano.jz.xiaomi");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, launch).setup();
		// Setup gives two toasts, init and then check version, so the latest one is the version
		// toast.
		assertEquals("check version 1 102", toastAfter(2));

		List<String> jobs = new ArrayList<String>();
		for (TextView row : rows()) {
			jobs.add(row.getText().toString());
		}
		assertEquals(Arrays.asList("login", "loginMode2", "pay", "logout", "exit"), jobs);

		tap("loginMode2");
		assertEquals("login 1 20160001", toastAfter(3));
		tap("pay");
		tap("6");
		// The order's toast, then the pay result's.
		assertEquals("pay -10611 MI_XIAOMI_GAMECENTER_ERROR_PAY_FAILURE", toastAfter(5));
		tap("logout");
		assertEquals("logout 1 109", toastAfter(6));
		tap("exit");
		assertEquals("exit 105", toastAfter(7));
		tap("login");
		// Only the prefix is checked because the token that follows it changes with each login.
		assertTrue(toastAfter(8).startsWith("login 1 "));
	}

	@Test
	public void aTapClosesTheListItWasIn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> taps = new ArrayList<String>();
		ListUtil.onItemsListener listener = new ListUtil.onItemsListener() {
			@Override
			public void onClick(String name) {
				taps.add(name);
			}
		};
		ListUtil.show(activity, "older", Arrays.asList("a"), listener);
		List<TextView> older = rows();
		ListUtil.show(activity, "newer", Arrays.asList("b"), listener);
		older.get(0).performClick();
		// tap finds only the newer list, so the older list closed on its own tap while its click
		// still reached the listener.
		tap("b");
		assertEquals(Arrays.asList("a", "b"), taps);
	}
}
