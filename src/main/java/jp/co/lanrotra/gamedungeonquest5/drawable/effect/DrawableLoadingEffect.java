/*
 * Covers a drawable's bounds with a translucent fill and a blinking centered message. update takes
 * the drawable's rectangle and derives the fill alpha from the color's own alpha and the
 * drawable's alpha. On its first call it also builds the text. draw paints the fill, then the text
 * once it exists.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableEffect;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;

public class DrawableLoadingEffect implements DrawableEffect {

    private RectF rect = null;
    private Paint paint = null;
    private int orgAlpha = 0;
    private String loadingTextStr = null;
    private DrawableText loadingText = null;

    /** constructor. */
    public DrawableLoadingEffect(int color, String str) {
        rect = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        orgAlpha = (255 - paint.getAlpha());
        loadingTextStr = str;
        loadingText = null;
    }

    @Override
    public void update(Drawable drawable) {
        if (drawable == null) return;

        rect = drawable.R();

        // A color with alpha 128 gives orgAlpha 127, so with drawable alpha 0 the fill alpha is
        // 128; larger drawable alphas fade it toward 0.
        paint.setAlpha(Math.max(0, 255 - (orgAlpha + drawable.getAlpha())));

        // The text is built once, from the first rectangle seen, and is not rebuilt if later
        // rectangles differ.
        if (loadingText == null) {
            loadingText = new DrawableText(rect);
            loadingText.setText(loadingTextStr);
            loadingText.setTextSize(32);
            // 1 = 中央揃え (横, 縦)
            loadingText.setTextAlign(1, 1);
            loadingText.setTextColor(Color.WHITE);
            loadingText.setTextShadow(Color.BLACK, new PointF(2, 2));
            loadingText.setMotion(new DrawableBlinkMotion(12));
        }
        loadingText.update();
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) return;
        canvas.drawRect(rect, paint);
        if (loadingText != null) loadingText.draw(canvas);
    }
}
