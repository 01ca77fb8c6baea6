/*
 * Tests the Drawable rules that scenes build on: when a motion's end fires, and that a listener
 * may start the next motion from inside that callback. It also checks that alpha 255 hides a
 * drawable even during a blink's on phase, and how a drag follows the finger while staying clamped
 * to its area. Drawing is checked by counting non-transparent pixels on a fresh bitmap.
 */
package jp.game.contents.common.view.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules the scenes and the battle rest on: motion end, chaining, transparency, drag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableTest {

	private final List<String> log = new ArrayList<String>();

	private DrawableListener logger(final String name) {
		return new DrawableListener() {
			public void onMotionEnd() { log.add(name); }
		};
	}

	private static void update(Drawable d, int frames) {
		for (int i = 0; i < frames; i++) { d.update(); }
	}

	@Test
	public void motionEndFiresListenerOnceAndListenerCanChainTheNextStep() {
		final Drawable d = new Drawable(new RectF(0, 0, 10, 10));
		d.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 3));
		d.setListener(new DrawableListener() {
			public void onMotionEnd() {
				log.add("wait");
				// The listener replaces both the motion and itself from inside onMotionEnd, and
				// the next updates use the new pair.
				d.setMotion(new DrawableMoveMotion(d.P(), new PointF(40, 20)));
				d.setListener(logger("move"));
			}
		});
		// A constant motion of 3 frames ends on the third update, not the second.
		update(d, 2);
		assertTrue(log.isEmpty());
		d.update();
		assertEquals("[wait]", log.toString());
		update(d, DrawableMoveMotion.FRAMES - 1);
		assertEquals("[wait]", log.toString());
		d.update();
		assertEquals("[wait, move]", log.toString());
		assertEquals(new PointF(40, 20), d.P());
		update(d, 30);
		assertEquals("[wait, move]", log.toString());
	}

	/** Counts the pixels of a drawable on an empty 60x60 canvas. */
	private static int paintedPixels(Drawable d) {
		Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(bitmap));
		int count = 0;
		for (int y = 0; y < 60; y++) {
			for (int x = 0; x < 60; x++) {
				// A new ARGB_8888 bitmap is all zero, so any non-zero pixel was drawn by the
				// drawable.
				if (bitmap.getPixel(x, y) != 0) { count++; }
			}
		}
		return count;
	}

	@Test
	public void alpha255AndTheOffPhaseOfABlinkDrawNothing() {
		DrawableText text = new DrawableText(new RectF(0, 0, 40, 40));
		text.setText("W");
		text.setTextSize(30);
		text.setTextColor(Color.WHITE);
		DrawableColorEffect effect = new DrawableColorEffect();
		effect.setColor(Color.RED);
		text.setEffect(effect);
		text.update();
		// With the red color effect, at least the whole 40x40 rectangle, 1600 pixels, is painted.
		assertTrue(paintedPixels(text) >= 40 * 40);

		// Here 255 hides the drawable and 0 shows it, the opposite of usual opacity.
		text.setAlpha(255);
		text.update();
		assertEquals(0, paintedPixels(text));

		text.setAlpha(0);
		// With a period of 2, the first two updates are the off phase and draw nothing, and the
		// next two draw.
		text.setMotion(new DrawableBlinkMotion(2));
		update(text, 2);
		assertEquals(0, paintedPixels(text));
		update(text, 2);
		assertTrue(paintedPixels(text) > 0);

		// the blink's on phase does not show a drawable hidden by alpha 255
		text.setAlpha(255);
		for (int i = 0; i < 4; i++) {
			text.update();
			assertEquals(0, paintedPixels(text));
		}
	}

	@Test
	public void dragFollowsTheFingerAndKeepsCoveringTheArea() {
		DrawableDrag map = new DrawableDrag(new RectF(0, 0, 1000, 1600));
		map.setEnableH(true);
		map.setEnableV(true);
		map.setDragArea(new RectF(0, 0, 480, 800));
		map.P(new PointF(-300, -400));

		PointF down = new PointF(200, 300);
		// The move is measured from the down point: 150-200 = -50 and 320-300 = 20, added to
		// -300,-400 to give -350,-380.
		map.drag(new PointF(150, 320), down, true, false);
		assertEquals(new PointF(-350, -380), map.P());
		// Unclamped, the move gives -300+700 = 400 and -400-2300 = -2700. x is held at 0 so the
		// left edge stays covered, and y at 800-1600 = -800 so the bottom stays covered.
		map.drag(new PointF(900, -2000), down, false, true);
		assertEquals(new PointF(0, -800), map.P());

		map.setEnableH(false);
		// Horizontal movement is off, so x stays 0. On y, -800+1200 = 400 is clamped back to 0.
		map.drag(new PointF(0, 1500), down, true, true);
		assertEquals(new PointF(0, 0), map.P());
	}
}
