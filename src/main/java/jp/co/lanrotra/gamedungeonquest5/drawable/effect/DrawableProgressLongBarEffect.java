/*
 * Draws a horizontal progress bar placed relative to a drawable: a filled background, a fill
 * proportional to value, an outline and an optional title. Setters configure size, anchor, offset,
 * colors and title. Each update rebuilds the three rectangles from the bar size, positions them
 * against the drawable, and shortens the fill to value/max of the width. draw uses only what the
 * last update produced and does nothing until update has run once.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.effect.DrawableEffect;

public class DrawableProgressLongBarEffect implements DrawableEffect {

    private String title = null;
    private RectF rect = null;

    private float rectRadian = 0;
    private int rectStrokeWidth = 0;

    private int rectPositionX = 0;
    private int rectPositionY = 0;
    private Point rectOffset = null;

    private long value = 0;
    private long max = 0;

    private Paint titlePaint = null;
    private Paint titleStrokePaint = null;
    private Paint valuePaint = null;
    private Paint maxPaint = null;
    private Paint maxStrokePaint = null;

    private RectF drawableValueRect = null;
    private RectF drawableMaxRect = null;
    private RectF drawableMaxStrokeRect = null;
    private Point drawableTitlePos = null;

    /** constructor. */
    public DrawableProgressLongBarEffect() {

        // Defaults: no title, a 128x24 bar with corner radius 2, placed at the drawable's own
        // position, value 0 of 100, red fill on grey with a black outline.
        setTitle(null, 0, 0, 0, 0);
        setRect(new Point(128, 24), 2.0f, 2);
        setRectPosition(0, 0, new Point(0, 0));
        setValue(0);
        setMax(100);
        setValueColor(Color.argb(255, 255, 0,0));
        setMaxColor(Color.argb(255, 128, 128, 128), Color.argb(255, 0, 0, 0));
    }

    /** setTitle. */
    public void setTitle(String title, int size, int strokeWidth, int color, int strokeColor) {

        this.title = title;
        this.titlePaint = new Paint();
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(size);
        titlePaint.setColor(color);

        this.titleStrokePaint = new Paint();
        titleStrokePaint.setStyle(Paint.Style.STROKE);
        titleStrokePaint.setTextSize(size);
        titleStrokePaint.setStrokeWidth(strokeWidth);
        titleStrokePaint.setColor(strokeColor);
    }

    /** setRect. */
    public void setRect(Point size, float radian, int width) {
        // The bar is kept at the origin; update works on copies of this rectangle and moves those.
        rect = new RectF(0, 0, size.x, size.y);
        rectRadian = radian;
        rectStrokeWidth = width;
    }

    /** setRectPosition. */
    public void setRectPosition(int anchorX, int anchorY, Point offset) {
        // Anchor codes: an X of 1 chooses MyCalc.center (Y 1), centerBottom (Y 2) or centerTop
        // (other Y). Otherwise a Y of 1 chooses rightCenter (X 2) or leftCenter (other X). With
        // neither equal to 1, the drawable's own position is used, and the offset is then added.
        rectPositionX = anchorX;
        rectPositionY = anchorY;
        rectOffset = offset;
    }

    /** setValue. */
    public void setValue(long value) {
        this.value = value;
    }

    /** setMax. */
    public void setMax(long max) {
        this.max = max;
    }

    /** getValue. */
    public long getValue() {
        return value;
    }

    /** getMax. */
    public long getMax() {
        return max;
    }

    /** setValueColor. */
    public void setValueColor(int color) {
        this.valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(color);
    }

    /** setMaxColor. */
    public void setMaxColor(int color, int strokeColor) {
        this.maxPaint = new Paint();
        maxPaint.setStyle(Paint.Style.FILL);
        maxPaint.setColor(color);

        this.maxStrokePaint = new Paint();
        maxStrokePaint.setStyle(Paint.Style.STROKE);
        maxStrokePaint.setColor(strokeColor);
    }

    @Override
    public void update(Drawable drawable) {
        if (drawable == null) return;

        // Fresh copies each frame stop the fill shortening below from carrying into rect or into
        // the next frame.
        drawableValueRect = new RectF(rect);
        drawableMaxRect = new RectF(rect);
        drawableMaxStrokeRect = new RectF(rect);

        PointF targetPos = drawable.P();
        // With no position, the rectangles stay at the origin with no offset and no stroke
        // scaling.
        if (targetPos != null) {

            if (rectPositionX == 1) {
                if (rectPositionY == 1) {
                    targetPos = MyCalc.center(rect, drawable.R());

                } else if (rectPositionY == 2) {
                    targetPos = MyCalc.centerBottom(rect, drawable.R());

                } else {
                    targetPos = MyCalc.centerTop(rect, drawable.R());
                }

            } else if (rectPositionY == 1) {
                if (rectPositionX == 1) {
                    targetPos = MyCalc.center(rect, drawable.R());

                } else if (rectPositionX == 2) {
                    targetPos = MyCalc.rightCenter(rect, drawable.R());

                } else {
                    targetPos = MyCalc.leftCenter(rect, drawable.R());
                }
            }

            targetPos = MyCalc.add(targetPos, rectOffset);

            drawableValueRect = MyCalc.add(drawableValueRect, targetPos);
            drawableMaxRect = MyCalc.add(drawableMaxRect, targetPos);
            drawableMaxStrokeRect = MyCalc.add(drawableMaxStrokeRect, targetPos);
            drawableMaxStrokeRect = MyCalc.scale(drawableMaxStrokeRect, rectStrokeWidth);
        }

        // valueの幅を決定
        float targetValueSize = (drawableValueRect.width() * value) / max;
        drawableValueRect.right = (drawableValueRect.left + targetValueSize);

        // 文字列の位置を決定
        if (title != null) {
            // Canvas.drawText treats y as the baseline, so the title sits just above the outline's
            // top-left corner.
            drawableTitlePos = new Point((int) drawableMaxStrokeRect.left, (int) drawableMaxStrokeRect.top);
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (canvas == null) return;

        // Order matters: the grey background first, then the value fill over it, then the outline
        // on top. The title's stroke is drawn after its fill so the outline stays visible.
        if (drawableMaxRect != null && drawableValueRect != null && drawableMaxStrokeRect != null) {
            canvas.drawRoundRect(drawableMaxRect, rectRadian, rectRadian, maxPaint);
            canvas.drawRoundRect(drawableValueRect, rectRadian, rectRadian, valuePaint);
            canvas.drawRoundRect(drawableMaxStrokeRect, rectRadian, rectRadian, maxStrokePaint);

            if (title != null && drawableTitlePos != null) {
                canvas.drawText(title, drawableTitlePos.x, drawableTitlePos.y, titlePaint);
                canvas.drawText(title, drawableTitlePos.x, drawableTitlePos.y, titleStrokePaint);
            }
        }
    }
}
