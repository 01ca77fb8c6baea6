/*
 * Creates DrawableText objects from a URL and text, an image signal, a rectangle or another
 * DrawableText, and passes each through setDefault so all share one look. generateSelectorText
 * builds markup strings with an inline image.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableText;

public class TextUtil {
	public static DrawableText generate(String url, String text, AppSystem sys){
		return setDefault(new DrawableText(url, text, sys), sys);
	}
	public static DrawableText generate(ISignalImage signal, AppSystem sys){
		return setDefault(new DrawableText(signal, sys), sys);
	}
	public static DrawableText generate(RectF rect, AppSystem sys){
		return setDefault(new DrawableText(rect), sys);
	}
	public static DrawableText generate(DrawableText text, AppSystem sys){
		return setDefault(new DrawableText(text), sys);
	}
	private static DrawableText setDefault(DrawableText text, AppSystem sys){
		// Default style: the font_fc font, white text and a black shadow offset by (2, 2).
		text.setTextFont("font_fc", sys);
		text.setTextColor(Color.WHITE);
		text.setTextShadow(Color.BLACK, new PointF(2.0f, 2.0f));
		return text;
	}

	public static String generateSelectorText(SignalMaterial material, String text){
		// The material's Model value sits between two <IMG> markers ahead of the text.
		return new StringBuilder().append("<IMG>").append(material.Model()).append("<IMG>")
				.append(text).toString();
	}

}
