/*
 * Sends form posts to the configured server for orders and login checks. getOrderId and
 * loginVerify only name the path and the fields, and post runs the request on a new thread. Every
 * request ends in exactly one callback on the main looper, carrying either the answer's state, msg
 * and orderId or state 0 and the failure.
 */
package com.mellerel.framework.platform;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.mellerel.framework.data.PlatformConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The framework's calls to its own server: order ids and login verification. The server answers
 * JSON with state (1 for yes), msg and, for an order, orderId.
 */
public class MelleRelComImpl {

	/** The login token that the framework's server checks: Base64 of the platform param. */
	public static String generateTokenEx(String param) {
		// NO_WRAP keeps the token on one line with no newline or space; the tests split the login
		// result on spaces and read the token as one piece.
		return Base64.encodeToString(param.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static void getOrderId(int amount, String userId, String paymentSdkId,
			String serverId, int channelId, String deviceId, String productId,
			String productName, String roleId, String time, String customData,
			IGetOrderIdCallBack callBack) {
		// The form arguments go as name, value pairs, and int values become strings by
		// concatenation, so an amount of 6 is sent as amount=6.
		post("/order", callBack, "amount", "" + amount, "userId", userId, "sdkId",
				paymentSdkId, "serverId", serverId, "channelId", "" + channelId,
				"deviceId", deviceId, "productId", productId, "productName",
				productName, "roleId", roleId, "time", time, "customData", customData);
	}

	public static void loginVerify(String uid, String token, final IVerifyCallBack callBack) {
		// The verify answer is read like an order answer, and this adapter drops orderId and
		// passes on only state and msg.
		post("/verify", new IGetOrderIdCallBack() {
			@Override
			public void callBack(int state, String msg, String orderId) {
				callBack.callBack(state, msg);
			}
		}, "uid", uid, "token", token);
	}

	/**
	 * Posts the form on a worker thread and answers on the main thread. A server that can't be
	 * reached, or an answer that can't be read, gives state 0 with the reason.
	 */
	private static void post(final String path, final IGetOrderIdCallBack callBack,
			final String... form) {
		// The handler is bound to the main looper whatever thread calls post, so the callback
		// always runs on the main thread.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int state;
				String msg;
				String orderId = null;
				try {
					StringBuilder body = new StringBuilder();
					for (int i = 0; i < form.length; i += 2) {
						// For uid, u1, token, a b the body is uid=u1&token=a+b. A null value is
						// sent as empty, and an odd number of arguments throws inside the try and
						// ends as state 0.
						body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(
								URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(PlatformConfig
							.getInstance().getServerUrl() + path).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					InputStream in = conn.getInputStream();
					// The \A delimiter makes next() return the whole answer; an empty answer
					// throws here, and the catch turns that into state 0.
					JSONObject answer = new JSONObject(new Scanner(in, "UTF-8")
							.useDelimiter("\\A").next());
					in.close();
					// A missing field reads as state 0, an empty msg or a null orderId.
					state = answer.optInt("state");
					msg = answer.optString("msg");
					orderId = answer.optString("orderId", null);
				} catch (Exception e) {
					// Any failure, whether an unreachable server, an error status or bad JSON,
					// reports state 0 with a msg that begins "server error", the prefix the tests
					// check.
					state = 0;
					msg = "server error: " + e;
				}
				final int s = state;
				final String m = msg;
				final String o = orderId;
				main.post(new Runnable() {
					@Override
					public void run() {
						callBack.callBack(s, m, o);
					}
				});
			}
		}).start();
	}
}
