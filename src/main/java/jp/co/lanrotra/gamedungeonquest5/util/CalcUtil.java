/*
 * Shared numeric helpers: converting integer lists to and from semicolon-separated strings (flat
 * S1 form and paired S2 form), random draws from one lazily created static Random, ten-bit flag
 * tests and toggles over BitFlg, digit counting and rectangle offsetting. The publish methods
 * write text that the matching parse methods read back.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Class Name : CalcUtil<br>
 * Content1 : 計算関連<br>
 */
public class CalcUtil {
	public static final String SEP = ";";
	//
	public static Random r = null;
	/**
	 * ビットフラグ
	 */
	public static final int[] BitFlg = { 512, 256, 128, 64, 32, 16, 8, 4, 2, 1 };
	
	// S1 -> 配列
	public static List<Integer> dataParseS1(String str) {
		try {
			if (str != null && str.length() > 0) {
				String[] splits = str.split(SEP);
				List<Integer> retVals = null;
				int intVal;
				for (int i=0; i<splits.length; i++) {
					 // Any piece that is not an integer, such as the empty piece in "1;;2",
					 // throws, and the catch makes the whole result null; "3;5;7" gives [3, 5, 7].
					 intVal = Integer.valueOf(splits[i]);
					 if (retVals == null) retVals = new ArrayList<>();
					 retVals.add(intVal);
				}
				return retVals;
			}
			
		} catch (Exception e) {
			// XXX: ignore processing
		}
		return null;
	}
	// S2 -> 配列
	public static List<int[]> dataParseS2(String str) {
		try {
			if (str != null && str.length() > 0) {
				String[] parts = str.split(SEP);
				List<int[]> retVals = null;
				int[] intVals;
				// Reads pieces two at a time and drops an unpaired last one: "1;2;3" gives [[1,
				// 2]], while a single number leaves retVals null.
				for (int i=0; i<parts.length-1; i+=2) {
					intVals = new int[] { Integer.valueOf(parts[i]),
							Integer.valueOf(parts[i+1]) };
					if (retVals == null) retVals = new ArrayList<>();
					retVals.add(intVals);
				}
				return retVals;
			}
			
		} catch (Exception e) {
			// XXX: ignore processing
		}
		return null;
	}
	//
	// 配列 -> S1
	public static String dataPublishS1(int[] vals) {
		String retVal = "";
		if (vals == null) return retVal;
		String sep = "";
		for (int val: vals) {
			retVal += sep + val;
			sep = SEP;
		}
		return retVal;
	}
	// 配列 -> S2
	public static String dataPublishS2(List<int[]> vals) {
		String retVal = "";
		if (vals == null) return retVal;
		String sep = "";
		// Inner arrays of any length are flattened, but only two-element ones come back intact
		// through dataParseS2.
		for (int[] val: vals) {
			for (int v: val) {
				retVal += sep + v;
				sep = SEP;
			}
		}
		return retVal;
	}
	//
	/**
	 * 桁数
	 * @param val 値
	 */
	public static int digits(long val) {
		long wk = Math.abs(val);
		if (wk == 0) return 1;
		int retVal = 0;
		// Counts divisions by ten until zero: 12345 takes five steps, and -7 counts as 1 after
		// abs.
		while (wk > 0) {
			wk = (wk / 10L);
			retVal++;
		}
		return retVal;
	}
	//
	/**
	 * 丸め、はみ出しサイズ取得
	 * @param center 中心
	 * @param unit 単位
	 * @param size サイズ
	 */
	public static int leftOut(int center, int unit, int size) {
		// Returns how far center*unit overshoots size, else 0: center 3, unit 40 and size 100 give
		// 20; size 150 gives 0.
		return -Math.min(0, size - center * unit);
	}
	//
	/**
	 * 確率
	 * @param rate 確率値
	 */
	public static boolean RndIs(int rate) {
		return RndIs(rate, 100);
	}
	/**
	 * 確率
	 * @param rate 確率値
	 * @param total 総和の値
	 */
	public static boolean RndIs(int rate, int total) {
		// True with probability rate/total, since RndInt yields 0 to total-1: RndIs(30) succeeds
		// on 30 of the 100 values, and a rate at or above total always succeeds.
		return rate > RndInt(total);
	}
	/**
	 * 確率
	 * @param rate 確率値
	 */
	public static boolean RndIs(float rate) {
		return rate > RndFloat();
	}
	/**
	 * 乱数
	 * @param max 最大値
	 */
	public static int RndInt(int max) {
		if (r == null) r = new Random();
		return r.nextInt(max);
	}
	/**
	 * 乱数(0.0f～1.0f)
	 */
	public static float RndFloat() {
		if (r == null) r = new Random();
		return r.nextFloat();
	}
	/**
	 * 乱数(基準値±分散値の一様分布、下限あり)
	 * @param plain 基準値
	 * @param variance 分散値
	 * @param min 下限値
	 */
	public static int RndRnd(int plain, int variance, int min) {
		if (r == null) r = new Random();
		// Uniform over plain-variance to plain+variance inclusive, then clamped: plain 10,
		// variance 3, min 9 draws 7 to 13 and lifts 7 and 8 to 9.
		return Math.max(min, plain - variance + r.nextInt(variance * 2 + 1));
	}
	//
	/**
	 * 文字列→数値（文字コード基準）
	 */
	public static int StrToCharInt(String str) {
		if (str == null) return 0;
		int retVal = 0;
		// Sums UTF-16 code units, so "AB" gives 131 and anagrams give equal values.
		for (int i=0; i<str.length(); i++) retVal += str.charAt(i);
		return retVal;
	}
	//
	/**
	 * bit_On
	 * @param idx 位置
	 * @param bit ビット列
	 */
	public static boolean bitIs(int idx, int bit) {
		return (idx >= 0 && idx < BitFlg.length ? (BitFlg[idx] & bit) > 0 : false);
	}
	//
	/**
	 * ビットのランダム切り替え
	 * @param bit ビット
	 * @param rnd 切り替え回数
	 */
	public static int bitRnd(int bit, int rnd) {
		int retVal = bit;
		int bitmask;
		for (int i=0; i<rnd; i++) {
			bitmask = BitFlg[RndInt(BitFlg.length)];
			// Each flag is a single bit, so bitIn is above 0 exactly when that bit is set; the
			// same flag may be drawn twice and cancel out.
			if (bitIn(retVal, bitmask) > 0) retVal = retVal & ~bitmask;	// Off
			else retVal = retVal | bitmask;								// On
		}
		return retVal;
	}
	// 矩形加算
	public static Rect add(Rect view, Point offset) {
		if (view == null || offset == null) return view;
		return new Rect(view.left + offset.x, view.top + offset.y,
				view.right + offset.x, view.bottom + offset.y);
	}
	// 矩形減算
	public static RectF sub(RectF view, PointF offset) {
		if (view == null || offset == null) return view;
		return new RectF(view.left - offset.x, view.top - offset.y,
				view.right - offset.x, view.bottom - offset.y);
	}
	// 矩形加算Y軸
	public static RectF addY(RectF view, float offset) {
		if (view == null) return view;
		return new RectF(view.left, view.top + offset,
				view.right, view.bottom + offset);
	}
	//
	public static int bitIn(int bit1, int bit2) {
		// Returns 2 when the values are equal (both 0 included), 1 when they share any bit, else
		// 0: bitIn(6, 3) is 1.
		return (bit1 == bit2 ? 2 : (bit1 & bit2) > 0 ? 1 : 0);
	}
}
