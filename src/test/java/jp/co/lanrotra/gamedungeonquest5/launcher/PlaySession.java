/*
 * Runs the game as one JUnit test and reads commands line by line from a script file or standard
 * input. Each command turns into a tap, drag, back, wait or shot through GameSession, and the
 * result is echoed. The session ends at quit, at end of input, or when back finishes the activity.
 */
package jp.co.lanrotra.gamedungeonquest5.launcher;

import android.os.SystemClock;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import jp.co.lanrotra.gamedungeonquest5.harness.GameSession;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One interactive session of the game; started by {@link Play}, not by surefire. */
public class PlaySession extends GameSession {

	private static void say(String s) {
		System.out.println(s);
		System.out.flush();
	}

	@Test
	public void play() throws Exception {
		// the host has no media decoder: every music file plays as a 60 s track
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The surface must exist before the banner reads its frame size.
		startGame();
		say("[play] game started on " + holder.getSurfaceFrame().width() + "x"
				+ holder.getSurfaceFrame().height() + ", server " + origin
				+ "; commands: tap X Y | drag X1 Y1 X2 Y2 | back | wait MS | shot FILE.png | quit");
		// Play sets this property from its first argument.
		String script = System.getProperty("play.script");
		InputStream in = script == null ? System.in : new FileInputStream(script);
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		// End of input ends the session just as quit does.
		while ((line = r.readLine()) != null) {
			line = line.trim();
			// Blank lines and lines starting with # are skipped as comments.
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] p = line.split("\\s+");
			String result;
			try {
				result = run(p);
			} catch (Exception e) {
				// Wrong argument counts from args, and unparsable numbers (NumberFormatException
				// is an IllegalArgumentException), show only their message. Other failures keep
				// their type, and the session goes on either way.
				result = "error: " + (e instanceof IllegalArgumentException ? e.getMessage() : e.toString());
			}
			say(line + " -> " + (result == null ? "session ends" : result));
			if (result == null) {
				break;
			}
		}
	}

	/** Runs one command; returns what it did, or null when the session ends. */
	private String run(String[] p) throws Exception {
		switch (p[0]) {
		case "tap":
			args(p, 2);
			tap(f(p[1]), f(p[2]));
			return ok();
		case "drag":
			args(p, 4);
			drag(f(p[1]), f(p[2]), f(p[3]), f(p[4]));
			return ok();
		case "back":
			args(p, 0);
			back();
			// When the game finishes the activity on back, as its quit choice does, the session
			// ends.
			return activity.isFinishing() ? null : ok();
		case "wait":
			args(p, 1);
			// Wait advances the looper clock only, so background network work may not land during
			// it.
			waitMs(Long.parseLong(p[1]));
			return ok();
		case "shot":
			args(p, 1);
			File file = new File(p[1]);
			long n = shot(file);
			return "wrote " + file.getAbsolutePath() + " (" + n + " bytes)";
		case "quit":
			args(p, 0);
			return null;
		default:
			return "error: unknown command (tap X Y | drag X1 Y1 X2 Y2 | back | wait MS | shot FILE.png | quit)";
		}
	}

	private static void args(String[] p, int n) {
		// p[0] is the command name, so a command with n arguments has n + 1 parts. For example,
		// "tap 1" has 2 parts where 3 are needed.
		if (p.length != n + 1) {
			throw new IllegalArgumentException(p[0] + " takes " + n + " argument(s)");
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private String ok() {
		// The uptime shown is the looper clock that waitMs advances, not wall time.
		return "ok (game time " + SystemClock.uptimeMillis() + " ms, frames " + holder.posts + ")";
	}
}
