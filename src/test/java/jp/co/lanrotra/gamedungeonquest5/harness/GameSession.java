package jp.co.lanrotra.gamedungeonquest5.harness;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import gameserver.GameServer;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import jp.co.lanrotra.gamedungeonquest5.GameDungeonQuest5;
import jp.co.lanrotra.gamedungeonquest5.game.GameOnline;
import jp.game.contents.common.view.SurfaceViewMain;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests and the launcher that run the whole game as its host would: the server
 * stand-in on 127.0.0.1 (or the origin given by -Dgame.server), GameDungeonQuest5 created by
 * Robolectric on a 480x800 screen, its surface drawn into a Bitmap, and real touch and key events
 * sent through the activity. Game time runs only inside {@link #waitMs} and {@link #waitReal}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public abstract class GameSession {
	/** Looper time between the events of a gesture. */
	private static final long STEP_MS = 16;

	protected GameServer server;
	protected String origin;
	protected ActivityController<GameDungeonQuest5> controller;
	protected GameDungeonQuest5 activity;
	protected SurfaceViewMain view;
	protected BitmapSurfaceHolder holder;

	/** Starts the server stand-in and points the five GameOnline URLs at it, keeping their paths. */
	@Before
	public void startServer() {
		origin = System.getProperty("game.server");
		if (origin == null) {
			server = GameServer.start(0);
			origin = server.origin();
		}
		GameOnline.API_BATTLE = origin + path(GameOnline.API_BATTLE);
		GameOnline.API_LOAD = origin + path(GameOnline.API_LOAD);
		GameOnline.API_LOGIN = origin + path(GameOnline.API_LOGIN);
		GameOnline.API_RESTORE = origin + path(GameOnline.API_RESTORE);
		GameOnline.API_SAVE = origin + path(GameOnline.API_SAVE);
	}

	/** Creates the activity, lets its surface be created and runs the first frame. */
	protected void startGame() {
		controller = Robolectric.buildActivity(GameDungeonQuest5.class).setup();
		activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		view = (SurfaceViewMain) content.getChildAt(0);
		holder = (BitmapSurfaceHolder) view.getHolder();
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		holder.create(view.getWidth() > 0 ? view.getWidth() : m.widthPixels,
				view.getHeight() > 0 ? view.getHeight() : m.heightPixels);
		waitMs(STEP_MS);
	}

	@After
	public void stopGame() {
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		if (server != null) {
			server.stop();
		}
	}

	/** Path and query of a URL ("/dq5/api_set_data.php?type=saved"). */
	private static String path(String url) {
		URI u = URI.create(url);
		return u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
	}

	/** A finger down and up at one point of the screen. */
	public void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		waitMs(50);
		touch(down, MotionEvent.ACTION_UP, x, y);
		waitMs(STEP_MS);
	}

	/** A finger down at (x1, y1), moved in ten steps to (x2, y2), and up there. */
	public void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			waitMs(STEP_MS);
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		waitMs(STEP_MS);
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		waitMs(STEP_MS);
	}

	private void touch(long downTime, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The BACK key pressed and released. */
	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(STEP_MS);
	}

	/** Runs ms of game time on the main looper's clock (takes less real time). */
	public void waitMs(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Runs ms of game time at the pace of real time, so that background work (online loads) lands. */
	public void waitReal(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 20) {
			Thread.sleep(20);
			waitMs(20);
		}
	}

	/** The last frame the game posted, or null before the first. */
	public Bitmap frame() {
		return holder.frontBuffer();
	}

	/** Saves the last posted frame as a PNG file; returns its size in bytes. */
	public long shot(File file) throws IOException {
		return Shots.png(frame(), file);
	}
}
