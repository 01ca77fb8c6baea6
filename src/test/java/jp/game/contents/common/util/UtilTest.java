/*
 * Unit checks for MyCounter's firing interval and for MyCalc's placement, scaling, hit and add
 * helpers. They also check that the inputs stay unchanged.
 */
package jp.game.contents.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void counterFiresOnceEveryInterval() {
		MyCounter counter = new MyCounter(3);
		StringBuilder fired = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			counter.update();
			fired.append(counter.enable() ? 'x' : '.');
		}
		// A counter of 3 fires on the third and sixth update, and on no other update.
		assertEquals("..x..x.", fired.toString());
	}

	@Test
	public void anchorsPlaceInnerRectInOuterAndReturnNewObjects() {
		RectF inner = new RectF(5, 5, 105, 55);
		RectF outer = new RectF(20, 40, 500, 840);
		// Inner is 100 x 50 and outer is 480 x 800 at (20, 40). Centring gives x = 20 + (480 -
		// 100) / 2 = 210 and y = 40 + (800 - 50) / 2 = 415.
		assertPoint(210, 415, MyCalc.center(inner, outer));
		assertPoint(210, 40, MyCalc.centerTop(inner, outer));
		assertPoint(210, 790, MyCalc.centerBottom(inner, outer));
		assertPoint(20, 415, MyCalc.leftCenter(inner, outer));
		assertPoint(400, 415, MyCalc.rightCenter(inner, outer));
		assertPoint(20, 790, MyCalc.leftBottom(inner, outer));
		assertPoint(400, 790, MyCalc.rightBottom(inner, outer));
		// Each coordinate moves by twice the value: 480 - 16 = 464 and 20 - 16 = 4. The rect scale
		// below grows each side by the value.
		assertPoint(464, 4, MyCalc.scale(new PointF(480, 20), -8));
		assertEquals(new RectF(3, 3, 107, 57), MyCalc.scale(inner, 2));
		// Edges count as hits, so the corner (105, 55) hits, while x = 106 lies outside.
		assertTrue(MyCalc.collision(inner, new PointF(105, 55)));
		assertFalse(MyCalc.collision(inner, new PointF(106, 30)));

		PointF p = new PointF(1, 2);
		assertPoint(4, 6, MyCalc.add(p, new PointF(3, 4)));
		// add returns a new point, leaving p as it was.
		assertPoint(1, 2, p);
		assertEquals(new RectF(5, 5, 105, 55), inner);
	}

	private static void assertPoint(float x, float y, PointF p) {
		assertEquals(x, p.x, 0.001f);
		assertEquals(y, p.y, 0.001f);
	}

}
