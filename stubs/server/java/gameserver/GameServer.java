package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the game's online server, whose host cannot be had. It answers the requests of
 * game/GameOnline.java on 127.0.0.1 only: login (gives out user ids, reports the latest version
 * when one is set), hand-over upload / cancel / restore and the online battle party. Everything is
 * kept in memory; what is stored is what is sent back.
 */
public class GameServer {

	/** One posted row: id, c0..c5, lock, exactly as received. */
	private static final String[] FIELDS = { "id", "c0", "c1", "c2", "c3", "c4", "c5", "lock" };

	private static class User {
		Map<String, String> stats = new HashMap<String, String>();
		Map<Integer, int[]> chara = new TreeMap<Integer, int[]>();
		Map<Integer, int[]> material = new TreeMap<Integer, int[]>();
		int[] saved = null;
		List<int[]> pending = new ArrayList<int[]>();
		List<int[]> party = new ArrayList<int[]>();
		int partyLv = 0;
		long partyAt = 0;
	}

	private final Map<String, User> users = new HashMap<String, User>();
	private final Random random = new Random();
	private HttpServer server = null;
	private Integer latestVersion = null;
	private long commits = 0;

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static GameServer start(int port) {
		GameServer s = new GameServer();
		try {
			s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		s.server.createContext("/", s::handle);
		s.server.start();
		return s;
	}

	public String origin() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

	public void stop() { server.stop(0); }

	/** The version code the login reply reports as "ver"; null leaves "ver" out. */
	public synchronized void setLatestVersion(Integer ver) { latestVersion = ver; }

	private synchronized void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String reply;
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
			Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			reply = answer(path.substring(path.lastIndexOf('/') + 1), query, form);
			if (reply == null) { status = 404; reply = "{\"code\":-1}"; }
		} catch (IllegalArgumentException e) {
			status = 400;
			reply = "{\"code\":-1}";
		}
		byte[] body = reply.getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(body); }
	}

	private String answer(String endpoint, Map<String, String> query, Map<String, String> form) {
		String id = form.get("user_id");
		// A device without an id gets a new one of 8 digits: it is also the number typed to restore.
		if ("api_login.php".equals(endpoint) && (id == null || id.isEmpty() || "null".equals(id))) {
			do { id = String.valueOf(10000000 + random.nextInt(90000000)); } while (users.containsKey(id));
		}
		if (id == null || "null".equals(id) || !id.matches("[0-9A-Za-z_-]+")) {
			throw new IllegalArgumentException("user_id");
		}
		if ("api_login.php".equals(endpoint)) {
			user(id).stats = form;
			return "{\"user_id\":\"" + id + "\",\"blu\":0" + (latestVersion != null ? ",\"ver\":" + latestVersion : "") + "}";
		}
		if ("api_set_data.php".equals(endpoint)) {
			User u = user(id);
			int[] row = row(form);
			String type = query.get("type");
			if ("chara".equals(type)) {
				u.chara.put(row[1], row);
			} else if ("material".equals(type)) {
				u.material.put(row[1], row);
			} else if ("saved".equals(type)) {
				u.saved = row;
				// A save marked unused (cancelled or taken over) is not kept for the next one.
				if (row[7] <= 0) { u.chara.clear(); u.material.clear(); }
			} else {
				throw new IllegalArgumentException("type");
			}
			return "{\"code\":0}";
		}
		if ("api_restore.php".equals(endpoint)) {
			User u = users.get(id);
			if (u == null || u.saved == null || u.saved[7] <= 0) { return "{\"code\":-1}"; }
			return "{\"code\":0,\"chara\":" + json(u.chara.values()) + ",\"material\":" + json(u.material.values()) + "}";
		}
		if ("api_battle.php".equals(endpoint)) {
			User u = user(id);
			if (query.get("lv") == null) {
				u.pending.add(row(form));
				return "{\"code\":0}";
			}
			u.partyLv = number(query.get("lv"));
			u.party = u.pending;
			u.pending = new ArrayList<int[]>();
			u.partyAt = ++commits;
			// The other player's party whose level is closest; on a tie the latest one.
			User best = null;
			for (Map.Entry<String, User> e : users.entrySet()) {
				User o = e.getValue();
				if (e.getKey().equals(id) || o.party.isEmpty()) { continue; }
				if (best == null) { best = o; continue; }
				int d = Math.abs(o.partyLv - u.partyLv), bd = Math.abs(best.partyLv - u.partyLv);
				if (d < bd || (d == bd && o.partyAt > best.partyAt)) { best = o; }
			}
			return "{\"data\":" + json(best != null ? best.party : new ArrayList<int[]>()) + "}";
		}
		return null;
	}

	private User user(String id) {
		User u = users.get(id);
		if (u == null) { u = new User(); users.put(id, u); }
		return u;
	}

	private static int[] row(Map<String, String> form) {
		int[] row = new int[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) { row[i] = number(form.get(FIELDS[i])); }
		return row;
	}

	private static int number(String s) {
		if (s == null) { throw new IllegalArgumentException("missing field"); }
		return Integer.parseInt(s.trim());  // NumberFormatException is an IllegalArgumentException
	}

	private static String json(Iterable<int[]> rows) {
		StringBuilder b = new StringBuilder("[");
		for (int[] row : rows) {
			b.append(b.length() > 1 ? ",{" : "{");
			for (int i = 0; i < FIELDS.length; i++) {
				b.append(i > 0 ? "," : "").append('"').append(FIELDS[i]).append("\":").append(row[i]);
			}
			b.append('}');
		}
		return b.append(']').toString();
	}

	private static Map<String, String> parse(String s) {
		Map<String, String> map = new HashMap<String, String>();
		if (s == null || s.isEmpty()) { return map; }
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) { continue; }
			map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	/** Manual play: GameServer [port [latestVersion]]. Runs until the process is stopped. */
	public static void main(String[] args) {
		GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		if (args.length > 1) { s.setLatestVersion(Integer.valueOf(args[1])); }
		System.out.println("game server stand-in at " + s.origin());
	}
}
