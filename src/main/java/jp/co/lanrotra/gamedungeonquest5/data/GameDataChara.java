package jp.co.lanrotra.gamedungeonquest5.data;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;

/**
 * キャラデータ
 * 
 */
public class GameDataChara extends GameData {

	private SignalEnemy signal = null;
	private SignalSkill skillSignal = null;

	
	/**
	 * コンストラクタ
	 */
	public GameDataChara() {
	}

	/**
	 * コンストラクタ
	 */
	public GameDataChara(GameDataData DT) {
		super(DT);
	}


	/**
	 * [セット] キー
	 */
	public void setKey(int Key) {
		setC0(Key);
	}

	/**
	 * [セット] シグナルID
	 */
	public void setSignalId(int SignalId) {
		setC1(SignalId);
	}

	/**
	 * [セット] キャラクタのレベル
	 */
	public void setLv(int Lv) {
		setC2(Lv);
	}

	/**
	 * [セット] キャラクタの経験値
	 */
	public void setExp(int Exp) {
		setC3(Exp);
	}

	/**
	 * [セット] キャラクタのランク
	 */
	public void setRank(int Rank) {
		setC4(Rank);
	}

	/**
	 * [セット] フォーム
	 */
	public void setForm(int Form) {
		setC5(Form);
	}


	/**
	 * [ゲット] キー
	 */
	public int getKey() {
		return getC0();
	}

	/**
	 * [ゲット] シグナルID
	 */
	public int getSignalId() {
		return getC1();
	}

	/**
	 * [ゲット] キャラクタのレベル
	 */
	public int getLv() {
		return getC2();
	}

	/**
	 * [ゲット] キャラクタの経験値
	 */
	public int getExp() {
		return getC3();
	}

	/**
	 * [ゲット] キャラクタのランク
	 */
	public int getRank() {
		return getC4();
	}

	/**
	 * [ゲット] フォーム
	 */
	public int getForm() {
		return getC5();
	}


	/**
	 * [セット] ロック
	 */
	public void setLock(int Lock) {
		// CX packs two values: the lock in 0 to 99, plus 100 when starred. For example, lock 5
		// with star gives 105, and getLock then returns 5. A lock of 100 or more would read back
		// as a star.
		setCX(getStar() ? Lock + 100 : Lock + 0);
	}

	/**
	 * [ゲット] ロック
	 */
	public int getLock() {
		return getCX() % 100;
	}

	/**
	 * [セット] スター
	 */
	public void setStar(boolean star) {
		// The current lock is kept and only the hundreds part changes, so the star can be toggled
		// without losing the lock.
		setCX(star ? getLock() + 100 : getLock() + 0);
	}

	/**
	 * [ゲット] スター
	 */
	public boolean getStar() {
		return getCX() >= 100;
	}

	
	/**
	 * [共通] 空ならtrue
	 * @return
	 */
	public boolean isEmpty() {
		// A record counts as empty when its signal id is zero or negative.
		return (getSignalId() <= 0);
	}
	
	/**
	 * [判断] キャラならtrue
	 * @return
	 */
	public boolean isChara() {
		// Keys below 1000 are characters, and keys of 1000 or more are skills encoded by
		// setSkillKey.
		return (getKey() < 1000);
	}

	/**
	 * [判断] スキルならtrue
	 * @return
	 */
	public boolean isSkill() {
		return (getKey() >= 1000);
	}

	
	/**
	 * [セット] スキルキー
	 * @param SkillNo
	 * @param SkillOwner
	 */
	public void setSkillKey(int SkillNo, int SkillOwner) {
		// Key = owner × 1000 + number, so owner 3 with skill 12 gives 3012, which splits back into
		// 12 and 3. SkillNo must stay within 0 to 999.
		setKey(SkillNo + (SkillOwner * 1000));
	}

	/**
	 * [ゲット] スキルNo
	 * @return
	 */
	public int getSkillNo() {
		return (getKey() % 1000);
	}

	/**
	 * [ゲット] スキルオーナー
	 * @return
	 */
	public int getSkillOwner() {
		return (getKey() / 1000);
	}

	/**
	 * [セット] スキル経験値
	 * @param SkillEx
	 */
	public void setSkillEx(int SkillEx) {
		// Skill records reuse C4 and C5, which characters use for rank and form.
		setC4(SkillEx);
	}
	/**
	 * [セット] スキル経験値レベル
	 * @param SkillExLv
	 */
	public void setSkillExLv(int SkillExLv) {
		setC5(SkillExLv);
	}

	/**
	 * [ゲット] スキル経験値
	 */
	public int getSkillEx() {
		return (getC4());
	}
	
	/**
	 * [ゲット] スキル経験値レベル
	 */
	public int getSkillExLv() {
		return (getC5());
	}

	
	/**
	 * [ゲット] シグナル
	 * 
	 * @return SignalEnemy
	 */
	public SignalEnemy getSignal() {
		// The lookup is cached on the first non-null result, so changing the signal id afterwards
		// does not refresh it.
		if (null == signal) {
			signal = SignalEnemy.findByID(getSignalId());
		}
		return signal;
	}

	/**
	 * [ゲット] スキルシグナル
	 * 
	 * @return SignalSkill
	 */
	public SignalSkill getSkillSignal() {
		if (null == skillSignal) {
			skillSignal = SignalSkill.findByID(getSignalId());
		}
		return skillSignal;
	}
	
	
}
