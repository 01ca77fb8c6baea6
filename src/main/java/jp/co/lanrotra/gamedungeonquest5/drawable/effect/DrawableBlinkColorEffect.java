/*
 * Paints a filled rectangle over a drawable's bounds with a pulsing opacity. Each update takes the
 * drawable's rectangle, sets the paint alpha, then moves a fade counter by 4 between 0 and 224,
 * reversing at either end. draw fills the rectangle from the last update.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.effect.DrawableEffect;

public class DrawableBlinkColorEffect implements DrawableEffect {

    private RectF rect = null;
    private Paint paint = null;
    private int orgAlpha = 0;
    private int alphaVec = 0;

    /** constructor. */
    public DrawableBlinkColorEffect() {
        rect = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        orgAlpha = 0;
        alphaVec = 1;
    }

    public void setColor(int color) {
        paint.setColor(color);
        // An opaque color (alpha 255) gives a starting fade of 0, so the pulse starts fully
        // visible.
        orgAlpha = (255 - paint.getAlpha());
    }

    @Override
    public void update(Drawable drawable) {
        if (drawable == null) return;

        rect = drawable.R();

        // Fade 100 with drawable alpha 0 gives paint alpha 155; sums above 255 clamp to 0.
        paint.setAlpha(Math.max(0, 255 - (orgAlpha + drawable.getAlpha())));

        if (alphaVec > 0) {
            orgAlpha += 4;
            if (orgAlpha > 224) {
                orgAlpha = 224;
                alphaVec = -1;
            }

        } else {
            orgAlpha -= 4;
            if (orgAlpha < 0) {
                orgAlpha = 0;
                alphaVec = 1;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) return;
        canvas.drawRect(rect, paint);
    }
}
