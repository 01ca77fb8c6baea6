/*
 * Offers reward multipliers bought with stones and tracks the one in force. It uses three
 * shared-preference values: the multiplier, a start stamp and an end stamp. execStart writes all
 * three. getActiveValue reads them back and reports 0 once the window has ended or a stamp is
 * unusable.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;

public class GameStoneBonus {
	/**
	 * A non-static inner class, so instances need an enclosing GameStoneBonus. Time is in minutes.
	 */
	public final class BonusData {
		public final int StoneNum;
		public final int Value;
		public final int Time;

		public BonusData(int stoneNum, int value, int time) {
			StoneNum = stoneNum;
			Value = value;
			Time = time;
		}

		public String getName() {
			// Both entries use 30, so they show minutes. A Time of 60 or more shows whole hours,
			// so 90 gives 1.
			return (Time >= 60) ?
					String.format("ほうしゅう%dばい/%dじかん", this.Value, this.Time/60):
						String.format("ほうしゅう%dばい/%dふん", this.Value, this.Time);
		}

		/**
		 * Starting needs at least StoneNum stones and a multiplier above the active one. While x2
		 * runs, the x3 option passes and x2 does not.
		 */
		public boolean isEnableStart(int num, Context context) {
			if(num < StoneNum) {
				return false;
			}

			return (getActiveValue(context) < this.Value);
		}

		public void execStart(Context context) {
			long stime = (new Date()).getTime();
			// A Time of 30 puts the end 1,800,000 ms after the start. A new start overwrites any
			// running bonus.
			long etime = stime + this.Time * 60 * 1000;

			GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.STONE_BONUS, this.Value, context);
			GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.STONE_BONUS_STIME, stime, context);
			GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.STONE_BONUS_ETIME, etime, context);
		}
	}

	private final BonusData[] BONUS_DATAS = {
			new BonusData(1, 2, 30),
			new BonusData(3, 3, 30),
	};

	public final List<BonusData> BONUS_LIST = new ArrayList<BonusData>();

	public GameStoneBonus() {
		for(BonusData data : BONUS_DATAS) {
			BONUS_LIST.add(data);
		}
	}

	public static String getNameFormat(Context context) {
		// Leaves a %s slot for the caller to fill. The multiplier shown is the stored value, even
		// after it has expired.
		return String.format("ほうしゅう%dばい", GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.STONE_BONUS, context))+" %s ";
	}
	public static long getEndTime(Context context) {
		return GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.STONE_BONUS_ETIME, context);
	}

	public static int getActiveValue(Context context) {
		int value = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.STONE_BONUS, context);
		if(value <= 0) {
			return 0;
		}

		long currentTime = (new Date()).getTime();
		long startTime = GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.STONE_BONUS_STIME, context);
		long endTime = GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.STONE_BONUS_ETIME, context);
		if(startTime <= 0 || currentTime < startTime) {
			return 0;
		}

		if(endTime <= 0 || currentTime > endTime) {
			return 0;
		}

		//最終確認時刻を記録（時刻の巻き戻し対策）
		GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.STONE_BONUS_STIME, currentTime, context);
		return value;
	}
}
