package com.mellerel.framework.server;

import com.mellerel.framework.data.PlatformConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the framework's order and login-verification server, on localhost at the port of
 * the settings' server address. POST /order issues a new order id, and refuses an order without a
 * user id or with an amount below 1. POST /verify accepts a login token whose uid is the given
 * uid. Each answers JSON: state (1 for yes), msg and, for an order, orderId.
 */
public class FrameworkServer {

	private static final AtomicLong lastOrder = new AtomicLong();
	private static final Pattern TOKEN_UID = Pattern.compile("\"uid\":\"([^\"]*)\"");

	public static HttpServer start() throws IOException {
		int port = URI.create(PlatformConfig.getInstance().getServerUrl()).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/order", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange);
				if (form.getOrDefault("userId", "").isEmpty()) {
					answer(exchange, 0, "no user id", null);
				} else if (!form.getOrDefault("amount", "").matches("[1-9][0-9]{0,8}")) {
					answer(exchange, 0, "amount below 1", null);
				} else {
					answer(exchange, 1, "ok", "MR" + System.currentTimeMillis() + "-"
							+ lastOrder.incrementAndGet());
				}
			}
		});
		server.createContext("/verify", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange);
				String uid = form.getOrDefault("uid", "");
				String param;
				try {
					param = new String(Base64.getDecoder().decode(form.getOrDefault("token", "")),
							StandardCharsets.UTF_8);
				} catch (IllegalArgumentException e) {
					param = "";
				}
				Matcher m = TOKEN_UID.matcher(param);
				if (!uid.isEmpty() && m.find() && m.group(1).equals(uid)) {
					answer(exchange, 1, uid, null);
				} else {
					answer(exchange, 0, "token does not match uid", null);
				}
			}
		});
		server.start();
		return server;
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, int state, String msg, String orderId)
			throws IOException {
		String json = "{\"state\":" + state + ",\"msg\":\"" + msg.replace("\"", "'") + "\""
				+ (orderId == null ? "" : ",\"orderId\":\"" + orderId + "\"") + "}";
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("framework server stand-in at " + PlatformConfig.getInstance().getServerUrl());
	}
}
