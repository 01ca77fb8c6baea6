package jp.co.lanrotra.gamedungeonquest5.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the game under Robolectric (its host here) and drives it with commands, one a line:
 * <pre>
 *   tap X Y | drag X1 Y1 X2 Y2 | back | wait MS | shot FILE.png | quit
 * </pre>
 * read from the file named by the first argument, else from standard input.
 * Named so that surefire's default includes skip it and {@link PlaySession}.
 */
public final class Play {
	private Play() {
	}

	public static void main(String[] args) {
		if (args.length > 0) {
			System.setProperty("play.script", args[0]);
		}
		Result r = new JUnitCore().run(PlaySession.class);
		for (Failure f : r.getFailures()) {
			System.err.println("FAILED: " + f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
