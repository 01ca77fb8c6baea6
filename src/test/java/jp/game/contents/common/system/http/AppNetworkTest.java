/*
 * Checks AppNetwork.post against a local HttpServer. The form body must arrive URL-encoded as
 * UTF-8 and come back as the response data. A 500 answer, or a stopped server, must surface as an
 * IOException.
 */
package jp.game.contents.common.system.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppNetworkTest {

	private HttpServer server;

	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back for base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// /echo answers 200 with the request body, /broken answers 500
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			// Any path other than /echo answers 500.
			int status = exchange.getRequestURI().getPath().equals("/echo") ? 200 : 500;
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void postSendsUtf8FormAndReturnsTheBody() throws IOException {
		AppNetwork network = new AppNetwork();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", "\u3042 b&c");
		network.begin();
		try {
			HttpResponseData response = network.post(base + "/echo", data);
			// あ encodes as the UTF-8 bytes E3 81 82, the space as +, and & as %26, so the value
			// can't be split into a second field.
			assertEquals("user_id=%E3%81%82+b%26c", new String(response.getResponseData(), "UTF-8"));
		} finally {
			network.end();
		}
	}

	@Test
	public void postThrowsOnNon2xxAndOnFailedConnection() {
		AppNetwork network = new AppNetwork();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", "1");
		try {
			network.post(base + "/broken", data);
			fail("500 taken for a success");
		} catch (IOException expected) {
		}
		// With the server stopped, nothing listens on the port and the connection itself fails.
		server.stop(0);
		try {
			network.post(base + "/echo", data);
			fail("no server taken for a success");
		} catch (IOException expected) {
		}
	}

}
