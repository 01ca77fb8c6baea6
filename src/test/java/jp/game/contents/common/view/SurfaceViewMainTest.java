/*
 * Tests SurfaceViewMain through Robolectric, with the surface backed by a bitmap holder so that
 * frames can be read back as pixels. Each test builds the view on a 240x400 surface over a 480x800
 * scene, then drives it through touch and key events, the main looper's clock, or background
 * loads. LogScene records each scene call in the shared log, so the assertions compare call order
 * and converted coordinates. The last test checks that load results are delivered back on the main
 * thread.
 */
package jp.game.contents.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.lanrotra.gamedungeonquest5.harness.BitmapSurfaceHolder;
import jp.co.lanrotra.gamedungeonquest5.harness.ShadowBitmapSurfaceView;
import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The view on a 240x400 surface: half the 480x800 scene on each axis. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurfaceViewMainTest {

	/**
	 * Shared by every LogScene in a test; each scene call appends one entry, so comparing the
	 * whole list checks both content and order.
	 */
	private final List<String> log = new ArrayList<String>();

	private SurfaceViewMain view;

	/**
	 * Cast from getHolder, which the configured shadow makes a BitmapSurfaceHolder; its create and
	 * destroy start and end the surface, and frontBuffer exposes the last frame.
	 */
	private BitmapSurfaceHolder holder;

	/** Logs every call; draws the lower-right quarter of the scene red. */
	private class LogScene extends Scene {
		final String name;
		Runnable onUpdate;
		LogScene(String name) { this.name = name; }
		public void update() {
			log.add(name + ".update");
			// The hook runs on the first update only and is then cleared, so a scene switch is
			// requested exactly once.
			if (null != onUpdate) { onUpdate.run(); onUpdate = null; }
		}
		public void draw(Canvas canvas) {
			Paint paint = new Paint();
			paint.setColor(Color.RED);
			// These are scene coordinates; on the 240x400 surface they land on 120..240 by
			// 200..400.
			canvas.drawRect(240, 400, 480, 800, paint);
		}
		public boolean tap(PointF p) { log.add(name + ".tap " + (int) p.x + "," + (int) p.y); return true; }
		public boolean drag(PointF pos, PointF startPos, boolean start, boolean end) {
			log.add(name + ".drag " + (int) pos.x + "," + (int) pos.y + " from " + (int) startPos.x + "," + (int) startPos.y
					+ (start ? " start" : "") + (end ? " end" : ""));
			return true;
		}
		public boolean back() { log.add(name + ".back"); return true; }
		public void clear() { log.add(name + ".clear"); }
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The surface size and the scene size are passed separately, so every screen coordinate
		// doubles on its way into the scene.
		view = new SurfaceViewMain(activity, activity, new Handler(Looper.getMainLooper()),
				new AppSystem(activity, 240, 400, 480, 800));
		holder = (BitmapSurfaceHolder) view.getHolder();
	}

	private void touch(int action, float x, float y) {
		// A single-pointer event with down and event time 0 and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void touchesBecomeTapsAndDragsInSceneCoordinatesAndBackReachesTheScene() {
		view.setScene(new LogScene("a"));
		holder.create(240, 400);

		// Down at 60,100 and up at 65,100 give one tap at the up point, doubled to 130,200; the
		// 5-pixel move does not start a drag.
		touch(MotionEvent.ACTION_DOWN, 60, 100);
		touch(MotionEvent.ACTION_MOVE, 65, 100);
		touch(MotionEvent.ACTION_UP, 65, 100);
		// A 20-pixel move does start a drag, reported from the doubled down point 20,20. The first
		// drag event carries start, the up event carries end, and moves in between carry neither.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 30, 10);
		touch(MotionEvent.ACTION_MOVE, 40, 20);
		touch(MotionEvent.ACTION_UP, 45, 20);
		assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		assertEquals(List.of("a.tap 130,200",
				"a.drag 60,20 from 20,20 start", "a.drag 80,40 from 20,20", "a.drag 90,40 from 20,20 end",
				"a.back"), log);
	}

	@Test
	public void aSceneSetDuringAFrameTakesOverOnTheNextOneAndFramesAreScaled() {
		final LogScene a = new LogScene("a");
		final LogScene b = new LogScene("b");
		// The switch is requested from inside a's update, during a frame.
		a.onUpdate = () -> view.getSceneMgr().setScene(b);
		view.setScene(a);
		// a missing sound or music file is only logged
		view.setAudio(3, new ISignalSound[] { () -> "missing.wav" });
		view.playMusic("missing.mid");
		view.playSound(() -> "missing.wav");
		view.setSceneFrameRate(60);
		holder.create(240, 400);

		// The first idle runs only the first frame. Advancing 16 ms, about one frame at 60 per
		// second, clears a and then updates b in the next frame.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("a.update"), log);
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		assertEquals(List.of("a.update", "a.clear", "b.update"), log);
		// Surface pixel 200,300 is scene pixel 400,600, inside the red quarter. Surface pixel
		// 100,300 is scene pixel 200,600, outside it, where the frame stays black.
		assertEquals(Color.RED, holder.frontBuffer().getPixel(200, 300));
		assertEquals(Color.BLACK, holder.frontBuffer().getPixel(100, 300));

		holder.destroy();
		// After the surface is destroyed, no further frames run, so the log keeps its three
		// entries.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(3, log.size());
	}

	@Test
	public void aLoadableResultReachesItsListenerOnTheMainThread() throws InterruptedException {
		final List<String> results = new ArrayList<String>();
		LoadableListener listener = new LoadableListener() {
			public void onLoadSuccess() { record("success"); }
			public void onLoadFailed() { record("failed"); }
			void record(String result) {
				assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
				results.add(result);
			}
		};
		view.load(new Loadable() {
			public boolean load(AppSystem system) { return true; }
		}, listener);
		view.load(new Loadable() {
			public boolean load(AppSystem system) { throw new IllegalStateException("offline"); }
		}, listener);

		// The loads finish on other threads, so this polls for up to 500 rounds of 10 ms, idling
		// the main looper each round to deliver posted results.
		for (int i = 0; i < 500 && results.size() < 2; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The two loads may finish in either order; sorting makes the comparison independent of
		// that.
		results.sort(null);
		assertEquals(List.of("failed", "success"), results);
	}

}
