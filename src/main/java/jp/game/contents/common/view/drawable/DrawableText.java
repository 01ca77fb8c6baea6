/*
 * Draws one line of text in the rectangle, over any bitmap the base class draws. drawContents()
 * computes a baseline from the alignment and the font metrics, adds the offset, optionally clips
 * to the rectangle, then draws an optional shadow and the text. Text alpha is the color's own
 * alpha scaled by the Drawable's visibility, 255 - alpha, because the text is drawn outside the
 * layer the base class uses for the bitmap. Typefaces are cached by name in a static map, failures
 * included.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;

/**
 * 文字列を矩形の中に描く Drawable (画像があればその上に描く)<br>
 * 揃え: 横 0 左 / 1 中央 / 2 右、縦 0 上 / 1 中央 / 2 下。その位置から offset だけずらす。
 */
public class DrawableText extends Drawable {

	/** 読み込んだフォント (名前ごと、読めなかった名前は null) */
	private static final Map<String, Typeface> fonts = new HashMap<String, Typeface>();

	/**
	 * Never null; setText() turns null into an empty string, which drawing skips.
	 */
	private String text = "";

	/**
	 * Holds the size and typeface; its color and alpha are overwritten on every draw.
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Its own alpha is kept and scaled by the Drawable's visibility when drawn.
	 */
	private int textColor = Color.BLACK;

	/**
	 * Any value other than 1 or 2 falls through to left alignment.
	 */
	private int alignH = 0;

	/**
	 * Any value other than 1 or 2 falls through to top alignment.
	 */
	private int alignV = 0;

	private PointF offset = new PointF(0, 0);

	/**
	 * Used only while shadowOffset is set; a color with alpha 0 draws an invisible shadow.
	 */
	private int shadowColor = 0;

	/**
	 * Null means no shadow is drawn.
	 */
	private PointF shadowOffset = null;

	private boolean clip = false;

	public DrawableText(RectF rect) {
		super(rect);
	}

	public DrawableText(ISignalImage image, AppSystem system) {
		super(image, system);
	}

	public DrawableText(String name, String path, AppSystem system) {
		super(name, path, system);
	}

	/**
	 * コピー: 画像を共有し、矩形と文字の設定を写す
	 */
	public DrawableText(DrawableText source) {
		super(source);
		text = source.text;
		// A new Paint, so size or typeface changes on the copy do not touch the source.
		paint = new Paint(source.paint);
		textColor = source.textColor;
		alignH = source.alignH;
		alignV = source.alignV;
		offset = new PointF(source.offset.x, source.offset.y);
		shadowColor = source.shadowColor;
		shadowOffset = (source.shadowOffset != null) ? new PointF(source.shadowOffset.x, source.shadowOffset.y) : null;
		clip = source.clip;
	}

	public void setText(String text) {
		this.text = (text != null) ? text : "";
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	/**
	 * @param color ARGB
	 */
	public void setTextColor(int color) {
		textColor = color;
	}

	/**
	 * @param horizontal 0 左 / 1 中央 / 2 右
	 * @param vertical 0 上 / 1 中央 / 2 下
	 */
	public void setTextAlign(int horizontal, int vertical) {
		alignH = horizontal;
		alignV = vertical;
	}

	public void setTextOffset(PointF offset) {
		this.offset = new PointF(offset.x, offset.y);
	}

	/**
	 * アセットのフォント (name + ".ttf") を使う (読めなければ既定のまま)
	 */
	public void setTextFont(String font, AppSystem system) {
		Typeface typeface;
		// The check and the put run under one lock, so each name is loaded at most once even with
		// concurrent callers.
		synchronized (fonts) {
			if (!fonts.containsKey(font)) {
				try {
					fonts.put(font, Typeface.createFromAsset(system.getContext().getAssets(), font + ".ttf"));
				} catch (RuntimeException e) {
					AppLog.p("font " + font + ".ttf: " + e);
					// Caches the failure as null, so a missing font is neither retried nor logged
					// again; the paint keeps its current typeface.
					fonts.put(font, null);
				}
			}
			typeface = fonts.get(font);
		}
		if (typeface != null) {
			paint.setTypeface(typeface);
		}
	}

	/**
	 * 文字の下に color の影を offset ずらして描く
	 */
	public void setTextShadow(int color, PointF offset) {
		shadowColor = color;
		shadowOffset = (offset != null) ? new PointF(offset.x, offset.y) : null;
	}

	/**
	 * 文字を矩形で切り取るか (layer は使わない)
	 */
	public void setTextClipFor(boolean clip, int layer) {
		this.clip = clip;
	}

	/** 今の文字列の幅 (px) */
	public float getTextWidth() {
		return paint.measureText(text);
	}

	/** 1 行の高さ (px) */
	public float getTextHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so ascent -20 with descent 5 gives 25.
		return fm.descent - fm.ascent;
	}

	@Override
	void drawContents(Canvas canvas) {
		super.drawContents(canvas);
		if (text.length() == 0) {
			return;
		}

		Paint.FontMetrics fm = paint.getFontMetrics();
		float x = rect.left;
		// Rectangle 0..200 with text width 80 starts the text at x 60.
		if (alignH == 1) {
			x = rect.centerX() - getTextWidth() / 2;
		} else if (alignH == 2) {
			x = rect.right - getTextWidth();
		}
		// Puts the ascent on the rectangle's top; since the ascent is negative, the baseline falls
		// below the top.
		float y = rect.top - fm.ascent;
		if (alignV == 1) {
			// Centers the ascent-to-descent span: centerY 50, ascent -20 and descent 5 give a
			// baseline of 57.5.
			y = rect.centerY() - (fm.ascent + fm.descent) / 2;
		} else if (alignV == 2) {
			y = rect.bottom - fm.descent;
		}
		x += offset.x;
		y += offset.y;

		if (clip) {
			// The clip is saved and restored so it does not affect drawing after this Drawable.
			canvas.save();
			canvas.clipRect(rect);
		}
		// Alpha 0 gives 255; draw() stops before this point when alpha is 255.
		int visible = 255 - getAlpha();
		if (shadowOffset != null) {
			paint.setColor(shadowColor);
			// setColor() sets the color's own alpha first, which is then scaled: shadow alpha 128
			// at visibility 191 gives 95.
			paint.setAlpha(Color.alpha(shadowColor) * visible / 255);
			canvas.drawText(text, x + shadowOffset.x, y + shadowOffset.y, paint);
		}
		paint.setColor(textColor);
		paint.setAlpha(Color.alpha(textColor) * visible / 255);
		// Drawn after the shadow, so the text sits on top.
		canvas.drawText(text, x, y, paint);
		if (clip) {
			canvas.restore();
		}
	}

}
