/*
 * Static geometry helpers for Android points and rectangles: offsetting, growing, hit-testing, and
 * placing an inner rectangle at an anchor inside an outer one. Each method builds a new object
 * from its arguments' fields. The placement methods read only the inner rectangle's width and
 * height, never its position, and return the top-left corner it should take.
 */
package jp.game.contents.common.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 座標計算 (どのメソッドも新しいオブジェクトを返し、引数は変更しない)<br>
 * 配置系 (center など) は inner の大きさを outer のその位置に置くときの左上座標を返す。
 */
public class MyCalc {

	public static PointF add(PointF p, PointF d) {
		return new PointF(p.x + d.x, p.y + d.y);
	}

	public static PointF add(PointF p, Point d) {
		return new PointF(p.x + d.x, p.y + d.y);
	}

	/** 矩形を d だけ平行移動する */
	public static RectF add(RectF r, PointF d) {
		return new RectF(r.left + d.x, r.top + d.y, r.right + d.x, r.bottom + d.y);
	}

	public static PointF addX(PointF p, float dx) {
		return new PointF(p.x + dx, p.y);
	}

	public static PointF addY(PointF p, float dy) {
		return new PointF(p.x, p.y + dy);
	}

	public static PointF setY(PointF p, float y) {
		return new PointF(p.x, y);
	}

	/**
	 * 大きさを各辺 d ずつ広げる (各軸 2*d、負なら縮める)<br>
	 * 例: scale((480,20), -8) = (464,4)
	 */
	public static PointF scale(PointF size, int d) {
		// Because d is added on both sides, each axis changes by 2*d, and nothing stops a large
		// negative d from producing a negative size.
		return new PointF(size.x + 2 * d, size.y + 2 * d);
	}

	/** 矩形を各辺 d ずつ外側へ広げる (負なら内側へ) */
	public static RectF scale(RectF rect, int d) {
		// Left and top move by -d while right and bottom move by +d, so width and height each
		// change by 2*d.
		return new RectF(rect.left - d, rect.top - d, rect.right + d, rect.bottom + d);
	}

	/** 点が矩形の内側 (境界を含む) にあるか */
	public static boolean collision(RectF rect, PointF p) {
		return rect.left <= p.x && p.x <= rect.right && rect.top <= p.y && p.y <= rect.bottom;
	}

	/** 中央 */
	public static PointF center(RectF inner, RectF outer) {
		// For example, an inner 100x40 in outer (0,0,480,800) gives (240-50, 400-20) = (190, 380).
		return new PointF(outer.centerX() - inner.width() / 2, outer.centerY() - inner.height() / 2);
	}

	/** 中央上 */
	public static PointF centerTop(RectF inner, RectF outer) {
		return new PointF(outer.centerX() - inner.width() / 2, outer.top);
	}

	/** 中央下 */
	public static PointF centerBottom(RectF inner, RectF outer) {
		// Aligns the inner bottom edge to outer.bottom, so an inner taller than outer starts above
		// outer.top.
		return new PointF(outer.centerX() - inner.width() / 2, outer.bottom - inner.height());
	}

	/** 左中央 */
	public static PointF leftCenter(RectF inner, RectF outer) {
		return new PointF(outer.left, outer.centerY() - inner.height() / 2);
	}

	/** 右中央 */
	public static PointF rightCenter(RectF inner, RectF outer) {
		// Right-aligns by subtracting the inner width from outer.right, so an inner wider than
		// outer starts left of outer.left.
		return new PointF(outer.right - inner.width(), outer.centerY() - inner.height() / 2);
	}

	/** 左下 */
	public static PointF leftBottom(RectF inner, RectF outer) {
		return new PointF(outer.left, outer.bottom - inner.height());
	}

	/** 右下 */
	public static PointF rightBottom(RectF inner, RectF outer) {
		return new PointF(outer.right - inner.width(), outer.bottom - inner.height());
	}

}
