/*
 * Sends blocking form POSTs and collects each thread's connections into a session. begin() opens a
 * connection list for the calling thread, post() adds every connection it opens, and end() removes
 * the list and disconnects them all. A post() on a thread with no begin() is not tracked. A
 * non-2xx status is thrown as IOException.
 */
package jp.game.contents.common.system.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通信 (ブロッキング、UI スレッド以外から呼ぶ)<br>
 * begin() から end() までが (スレッドごとに) 一つのセッションで、その間の接続は end() でまとめて切断する。
 */
public class AppNetwork {

	/**
	 * Used for both connecting and reading, 15 seconds each.
	 */
	private static final int TIMEOUT_MS = 15000;

	/** このスレッドのセッションで開いた接続 */
	private final ThreadLocal<List<HttpURLConnection>> session = new ThreadLocal<List<HttpURLConnection>>();

	/**
	 * セッションを始める
	 */
	public void begin() {
		session.set(new ArrayList<HttpURLConnection>());
	}

	/**
	 * データを UTF-8 のフォーム形式で POST して応答本文を返す
	 *
	 * @param url
	 * @param data フォームの値
	 * @return 応答
	 * @throws IOException 接続できない、または応答が 2xx でないとき
	 */
	public HttpResponseData post(String url, Map<String, String> data) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Keys and values are URL-encoded, for example a=1&b=x+y, and a null value becomes the
			// text null.
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		byte[] body = form.toString().getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		List<HttpURLConnection> connections = session.get();
		if (null != connections) {
			// Tracked before any step that can throw, so end() still disconnects a connection
			// whose request failed.
			connections.add(connection);
		}
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// The body length is known up front, so it is sent with a fixed Content-Length.
		connection.setFixedLengthStreamingMode(body.length);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(body);
		} finally {
			out.close();
		}

		int status = connection.getResponseCode();
		if (status < 200 || status > 299) {
			throw new IOException("HTTP " + status + " " + url);
		}
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				buffer.write(chunk, 0, n);
			}
			return new HttpResponseData(buffer.toByteArray());
		} finally {
			in.close();
		}
	}

	/**
	 * セッションを終える (接続を切断する)
	 */
	public void end() {
		List<HttpURLConnection> connections = session.get();
		session.remove();
		if (null != connections) {
			for (HttpURLConnection connection : connections) {
				connection.disconnect();
			}
		}
	}

}
