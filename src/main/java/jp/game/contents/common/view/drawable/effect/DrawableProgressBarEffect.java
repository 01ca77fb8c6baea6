/*
 * Draws a gauge beside or over a Drawable as three rounded rectangles: a background, a fill whose
 * width is value / max of the gauge width, and an outline. update() rebuilds all three from the
 * configured size, an anchor on the Drawable and an offset, so the gauge follows the Drawable's
 * position each frame. draw() only paints them, and does nothing until update() has run once.
 */
package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;

/**
 * Drawable に対して置くゲージ (int 値): 灰色の枠内、value / max の幅の塗り、外枠
 */
public class DrawableProgressBarEffect implements DrawableEffect {

	/**
	 * Gauge size at the origin; update() copies it and moves the copies into place.
	 */
	private RectF rect = null;

	/**
	 * Corner radius used for all three rounded rectangles.
	 */
	private float rectRadian = 0;

	/**
	 * Used only when building the outline rectangle in update().
	 */
	private int rectStrokeWidth = 0;

	private int rectPositionX = 0;

	private int rectPositionY = 0;

	private Point rectOffset = null;

	private int value = 0;

	/**
	 * Divisor for the fill width; the constructor sets it to 100.
	 */
	private int max = 0;

	private Paint valuePaint = null;

	private Paint maxPaint = null;

	private Paint maxStrokePaint = null;

	/**
	 * Null until the first update(); draw() checks the background rectangle for this.
	 */
	private RectF drawableValueRect = null;

	private RectF drawableMaxRect = null;

	private RectF drawableMaxStrokeRect = null;

	/**
	 * 既定: 128x24、値 0 / 100、赤の塗り、灰色の枠内、黒の外枠
	 */
	public DrawableProgressBarEffect() {
		setRect(new Point(128, 24), 2.0f, 2);
		// Anchors (0,0) fall through to the Drawable's top-left.
		setRectPosition(0, 0, new Point(0, 0));
		setValue(0);
		setMax(100);
		setValueColor(Color.argb(255, 255, 0, 0));
		setMaxColor(Color.argb(255, 128, 128, 128), Color.argb(255, 0, 0, 0));
	}

	/**
	 * @param size ゲージの大きさ
	 * @param radian 角の丸み
	 * @param strokeWidth 外枠の幅
	 */
	public void setRect(Point size, float radian, int strokeWidth) {
		// Only the size is kept here; the position comes from the Drawable at each update().
		rect = new RectF(0, 0, size.x, size.y);
		rectRadian = radian;
		rectStrokeWidth = strokeWidth;
	}

	/**
	 * 置き場所: 1 は中央、X=1 のとき Y=2 は下・他は上、Y=1 のとき X=2 は右・他は左、どちらも 1 でなければ Drawable の左上<br>
	 * offset は参照のまま持つ (後から変えると動く)
	 */
	public void setRectPosition(int anchorX, int anchorY, Point offset) {
		rectPositionX = anchorX;
		rectPositionY = anchorY;
		rectOffset = offset;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * @param max 0 以外
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public void setValueColor(int color) {
		valuePaint = new Paint();
		valuePaint.setStyle(Paint.Style.FILL);
		valuePaint.setColor(color);
	}

	public void setMaxColor(int color, int strokeColor) {
		maxPaint = new Paint();
		maxPaint.setStyle(Paint.Style.FILL);
		maxPaint.setColor(color);

		maxStrokePaint = new Paint();
		// Stroked rather than filled, so the background and fill stay visible inside the outline.
		maxStrokePaint.setStyle(Paint.Style.STROKE);
		maxStrokePaint.setColor(strokeColor);
	}

	@Override
	public void update(Drawable drawable) {
		if (drawable == null) return;

		// Fresh copies each time, so the offsets from earlier frames do not build up.
		drawableValueRect = new RectF(rect);
		drawableMaxRect = new RectF(rect);
		drawableMaxStrokeRect = new RectF(rect);

		// Used when neither anchor is 1: anchors (2,2) and (0,0) both land on the Drawable's
		// top-left.
		PointF targetPos = drawable.P();
		// An X anchor of 1 takes precedence; with it, the Y anchor chooses center, bottom or top.
		if (rectPositionX == 1) {
			if (rectPositionY == 1) {
				targetPos = MyCalc.center(rect, drawable.R());
			} else if (rectPositionY == 2) {
				targetPos = MyCalc.centerBottom(rect, drawable.R());
			} else {
				targetPos = MyCalc.centerTop(rect, drawable.R());
			}
		} else if (rectPositionY == 1) {
			// Reached only with Y anchor 1 and X anchor not 1: X 2 places the gauge at the right,
			// any other X at the left.
			if (rectPositionX == 2) {
				targetPos = MyCalc.rightCenter(rect, drawable.R());
			} else {
				targetPos = MyCalc.leftCenter(rect, drawable.R());
			}
		}
		// The offset is added after anchoring.
		targetPos = MyCalc.add(targetPos, rectOffset);

		// The fill starts as the full gauge and is shortened below: width 128 with value 25 of 100
		// leaves 32.
		drawableValueRect = MyCalc.add(drawableValueRect, targetPos);
		drawableMaxRect = MyCalc.add(drawableMaxRect, targetPos);
		drawableMaxStrokeRect = MyCalc.scale(MyCalc.add(drawableMaxStrokeRect, targetPos), rectStrokeWidth);

		// 値の幅 (0..max に丸めない)
		drawableValueRect.right = drawableValueRect.left + (drawableValueRect.width() * value) / max;
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null) return;

		// 最初の update までは描かない。枠内、塗り、外枠の順
		if (drawableMaxRect != null) {
			canvas.drawRoundRect(drawableMaxRect, rectRadian, rectRadian, maxPaint);
			canvas.drawRoundRect(drawableValueRect, rectRadian, rectRadian, valuePaint);
			canvas.drawRoundRect(drawableMaxStrokeRect, rectRadian, rectRadian, maxStrokePaint);
		}
	}

}
