/*
 * Defines fixed opaque colors as ARGB ints built with Color.rgb, and wraps any such int in a
 * DrawableColorEffect for use where a drawable effect is expected; each generateColor call returns
 * a new effect.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import android.graphics.Color;

import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;

/**
 * Class Name : ColorUtil<br>
 * Content1 : 色関連<br>
 */
public class ColorUtil {
	public static final int COBALTBLUE = Color.rgb(0x00, 0x47, 0xab);
	public static final int ASAGI = Color.rgb(0x00, 0xa4, 0xac);
	public static final int ASAGIBLACK = Color.rgb(0x00, 0x20, 0x24);
	public static final int GOLD = Color.rgb(0xff, 0xef, 0x85);
	public static final int SYU = Color.rgb(0xd3, 0x38, 0x1c);
	public static final int YAMABUKI = Color.rgb(0xf8, 0xb5, 0x00);
	//
	public static DrawableColorEffect generateColor(int val) {
		DrawableColorEffect retVal = new DrawableColorEffect();
		retVal.setColor(val);
		return retVal;
	}
}
