package jp.co.lanrotra.gamedungeonquest5.util;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;

/**
 * Class Name : CharaUtil<br>
 * Content1 : キャラクタ関連<br>
 */
public class CharaUtil {
	//
	/**
	 * キャラクターデータ生成
	 * @param key key
	 * @param sigId 基本シグナル
	 * @param lv レベル
	 * @param exp EXP
	 * @param rank ランク
	 * @param form 形態
	 * @param lock ロック
	 * @param star スター設定
	 */
	public static GameDataChara generateCharaData(
			int key, int sigId, int lv, int exp, int rank, int form, int lock, boolean star) {
		GameDataChara retVal = new GameDataChara();
		retVal.setKey(key);
		retVal.setSignalId(sigId);
		// Level is capped at 9999, and rank is then raised to at least that level.
		retVal.setLv(Math.min(9999, lv));
		retVal.setExp(exp);
		retVal.setRank(Math.max(retVal.getLv(), rank));
		retVal.setForm(form);
		retVal.setLock(lock);
		retVal.setStar(star);
		return retVal;
	}
	//
	public static GameDataChara composeCharas(GameDataChara comp, GameDataChara base) {
		// 基礎EXP: 基礎のLv→EXP量
		int pwExp = comp.getExp() + expBonus(lvOfExp(base.getLv()), comp, base);
		int nextExp = lvUpExp(comp.getLv());
		//
		int upLv = 0;
		int pwRank = comp.getRank();
		while (pwExp >= nextExp) {
			// Level may not pass rank. On reaching the cap, EXP is fixed and levelling stops.
			if (comp.getLv() + upLv >= comp.getRank()) {
				pwExp = lvUpExp(comp.getLv() + upLv);	// 上限到達
				break;
			} else { upLv++;
				pwExp -= nextExp;
				nextExp = lvUpExp(comp.getLv() + upLv); }
		}
		// ランク条件
		if (comp.getSignalId() == base.getSignalId() ||
				SignalEnemy.C2010.Id() == base.getSignalId()) {	// 同一シグナル or C2010
			if (pwRank < base.getRank()) pwRank = base.getRank();
			else if (pwRank < (int)(base.getRank() * (base.getRank() * 0.05f))) pwRank++;
		}
		return CharaUtil.generateCharaData(comp.getKey(), comp.getSignalId(),
				comp.getLv() + upLv, pwExp,
				pwRank, comp.getForm(), comp.getLock(), comp.getStar()); }
	//
	public static int lvUpExp(int lv) {
		// lv 3 gives 15×1=15, and lv 10 gives 50×5=250.
		return (int)((lv * 5f) * Math.max(1, lv - 5)); }
	private static int expBonus(int exp, GameDataChara comp, GameDataChara base) {
		int bonus = base.getSignal().Exp();
		// A matching Kind()[0] adds 1, and a further match on Kind()[1] adds 1 more.
		if (comp.getSignal().Kind()[0] == base.getSignal().Kind()[0]) {
			bonus++;
			if (comp.getSignal().Kind()[1] == base.getSignal().Kind()[1]) bonus++;
		}
		return exp * bonus;
	}
	/**
	 * ランク有効上限
	 * @param max 最高値
	 * @param enable 有効値
	 */
	public static int adjustOverLv(int max, int enable) {
		if (enable <= max) return enable;
		// For example, max 100 and enable 150 give diff 10, so the result is 105 to 114.
		int diff = Math.max(1, (enable - max) / 5);
		return max + diff - diff / 2 + CalcUtil.RndInt(diff);
	}
	/**
	 * LV→EXP量
	 * @param lv LV
	 */
	public static int lvOfExp(int lv) {
		// lv 100 gives pw 2, so 5×100×4=2000.
		float pw = 1 + lv * 0.01f;
		return (int)(5 * lv * pw * pw);
	}
}
