/*
 * Fills the Drawable's rectangle with a solid color on top of its contents. update() keeps the
 * Drawable's live rectangle and sets the paint alpha; draw() paints nothing before the first
 * update().
 */
package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * Drawable の矩形を色で塗る (色の不透明度から Drawable の透明度を引いて塗る)
 */
public class DrawableColorEffect implements DrawableEffect {

	private final Paint paint = new Paint();

	private int color = Color.BLACK;

	private RectF rect = null;

	public DrawableColorEffect() {
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * @param color ARGB
	 */
	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
	}

	@Override
	public void update(Drawable drawable) {
		if (drawable == null) return;

		rect = drawable.R();
		// The color's alpha minus the Drawable's transparency, floored at 0: 200 and 50 give 150,
		// and any transparency of 200 or more gives 0.
		paint.setAlpha(Math.max(0, Color.alpha(color) - drawable.getAlpha()));
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null || rect == null) return;
		canvas.drawRect(rect, paint);
	}

}
