package jp.co.lanrotra.gamedungeonquest5.util;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;

/**
 * Class Name : GameUtil<br>
 * Content1 : game共通ロジック<br>
 */
public class GameUtil {
	//
	private static final SignalImage[][] TypeImage = {
		{	SignalImage.COMMAND_TYPE1_S,
			SignalImage.COMMAND_TYPE2_S,
			SignalImage.COMMAND_TYPE3_S },
		{	SignalImage.COMMAND_TYPE1_L,
			SignalImage.COMMAND_TYPE2_L,
			SignalImage.COMMAND_TYPE3_L,
			SignalImage.COMMAND_TYPE4_L,
			SignalImage.COMMAND_TYPE5_L,
			SignalImage.COMMAND_TYPE6_L }
	};
	//
	/**
	 * コマンドタイプ画像
	 * @param type main_type
	 * @param sub sub_type
	 */
	public static SignalImage getTypeImage(int type, int sub) {
		// There is no bounds check: type 0 allows sub 0-2 and type 1 allows sub 0-5. Other indexes
		// throw.
		return TypeImage[type][sub]; }
	//
	/**
	 * コマンドタイプ関係
	 * @param type main_type
	 * @param sub sub_type
	 * @return 0, 1 または -1
	 */
	public static int getTypeUpDown(int type, int sub) {
		// Cyclic among 0-2: 1 means type beats sub (0 over 2, 1 over 0, 2 over 1), and -1 the
		// reverse. Equal or other values give 0.
		switch (type) {
		case 0:
			if (sub == 1) {
				return -1;
			} else if (sub == 2) {
				return 1;
			} break;
		case 1:
			if (sub == 0) {
				return 1;
			} else if (sub == 2) {
				return -1;
			} break;
		case 2:
			if (sub == 0) {
				return -1;
			} else if (sub == 1) {
				return 1;
			} break;
		} return 0;
	}
	/**
	 * レベル別の値 - 高レベルブーストが弱い
	 * @param val 粗い値
	 * @param lv levelの強さ
	 */
	public static float levelValueF(float val, int lv) {
		// The result is truncated through long. lv 1 returns val, while val 100 at lv 11 gives
		// 201.
		return (long)(val + (lv * 0.0001f + 0.1f) * val * (lv - 1)); }
	public static long levelValueL(float val, int lv) {
		// val 100 at lv 11 gives 100+0.155×100×10=255.
		return (long)(val + (lv * 0.005f + 0.1f) * val * (lv - 1)); }
}
