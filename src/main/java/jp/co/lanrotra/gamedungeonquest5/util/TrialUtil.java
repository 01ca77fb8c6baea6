/*
 * Builds the enemy party for a trial quest. generateEnemyInfos picks a per-quest builder from the
 * quest id. Each builder lists enemy types with a base level, form and skill level, and some
 * choices depend on CalcUtil random draws or the perfectEnemy flag. Every entry goes through
 * generateEnemyInfo, which works out the level from the base level and the party's average level,
 * picks one concrete enemy id from the type's candidates, creates the character through CharaUtil
 * and fills four skill slots through generateSkills. getTodayKey is separate and packs the current
 * date into one integer. There is no shared state; randomness comes only from CalcUtil.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuestCharasInfo;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkills;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemyTrial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;

/**
 * Only static members and no fields, so every call works solely from its arguments and the
 * CalcUtil random draws.
 */
public class TrialUtil {

	/**
	 * Pairs a generated enemy character with the skill set built for it; Skills is constructed
	 * from the same Chara, so the two fields belong together.
	 */
	public static class EnemyInfo {
		public GameDataChara Chara;
		public GameSkills Skills;
	}

	/**
	 * Returns the local date as a decimal yyyymmdd number, so later days always give larger keys.
	 * Calendar.getInstance uses the default time zone and locale, so the day boundary follows the
	 * device setting.
	 */
	public static int getTodayKey() {
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from zero, hence the +1. For year Y, month index 2 (the third
		// month) and day 5, the result is Y*10000 + 3*100 + 5, which ends in 0305.
		return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100
				+ cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * charas is read only for AvgLv, so it must not be null. perfectEnemy reaches only quests
	 * 21009 to 21012 and 21020 to 21023; the other builders take no flag and ignore it. Each call
	 * draws fresh random numbers, so two calls for the same quest can return different parties.
	 */
	public static List<EnemyInfo> generateEnemyInfos(int questId, GameQuestCharasInfo charas, boolean perfectEnemy) {
		switch (questId) {
		// クエスト01
		case 21001:
			return generateEnemyInfoQ21001(charas.AvgLv);
		case 21002:
			return generateEnemyInfoQ21002(charas.AvgLv);
		case 21003:
			return generateEnemyInfoQ21003(charas.AvgLv);
		case 21004:
			return generateEnemyInfoQ21004(charas.AvgLv);
		case 21005:
			return generateEnemyInfoQ21005(charas.AvgLv);
		case 21006:
			return generateEnemyInfoQ21006(charas.AvgLv);
		case 21007:
			return generateEnemyInfoQ21007(charas.AvgLv);
		case 21008:
			return generateEnemyInfoQ21008(charas.AvgLv);
		case 21009:
			return generateEnemyInfoQ21009(charas.AvgLv, perfectEnemy);
		case 21010:
			return generateEnemyInfoQ21010(charas.AvgLv, perfectEnemy);
		case 21011:
			return generateEnemyInfoQ21011(charas.AvgLv, perfectEnemy);
		case 21012:
			return generateEnemyInfoQ21012(charas.AvgLv, perfectEnemy);
		case 21013:
			return generateEnemyInfoQ21013(charas.AvgLv);
		case 21014:
			return generateEnemyInfoQ21014(charas.AvgLv);
		case 21015:
			return generateEnemyInfoQ21015(charas.AvgLv);
		case 21016:
			return generateEnemyInfoQ21016(charas.AvgLv);
		case 21017:
			return generateEnemyInfoQ21017(charas.AvgLv);
		case 21018:
			return generateEnemyInfoQ21018(charas.AvgLv);
		case 21019:
			return generateEnemyInfoQ21019(charas.AvgLv);
		case 21020:
			return generateEnemyInfoQ21020(charas.AvgLv, perfectEnemy);
		case 21021:
			return generateEnemyInfoQ21021(charas.AvgLv, perfectEnemy);
		case 21022:
			return generateEnemyInfoQ21022(charas.AvgLv, perfectEnemy);
		case 21023:
			return generateEnemyInfoQ21023(charas.AvgLv, perfectEnemy);
		// クエスト01
		default:
			// Any quest id outside 21001 to 21023 gets the 21001 party rather than an error or an
			// empty list.
			return generateEnemyInfoQ21001(charas.AvgLv);
		}
	}

	/**
	 * Three identical TE1 enemies at base level 25, form 0, skill level 25, with no random choice
	 * of type.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21001(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE1, 25, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE1, 25, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE1, 25, avgLv, 0, 25));

		return ret;
	}

	/**
	 * One form-1 TE2 leads four form-0 TE3, all at base level 35 and skill level 25.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21002(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE2, 35, avgLv, 1, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE3, 35, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE3, 35, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE3, 35, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE3, 35, avgLv, 0, 25));

		return ret;
	}

	/**
	 * Five TE4 at base level 50, form 0 and skill level 25.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21003(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE4, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE4, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE4, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE4, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE4, 50, avgLv, 0, 25));

		return ret;
	}

	/**
	 * Only the first slot is drawn: RndIs(25) swaps its TE5 for a TE6. Forms differ by slot, 1, 0,
	 * 0, 1, 1, and every enemy gets skill level 50.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21004(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		if (CalcUtil.RndIs(25)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE6, 70, avgLv, 1, 50));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE5, 70, avgLv, 1, 50));
		}
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE5, 70, avgLv, 0, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE5, 70, avgLv, 0, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE5, 70, avgLv, 1, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE5, 70, avgLv, 1, 50));

		return ret;
	}

	/**
	 * The TE8 leader gets skill level 99 and form 1; the four TE7 behind it get skill level 75 and
	 * form 0.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21005(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE8, 99, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 99, avgLv, 0, 75));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 99, avgLv, 0, 75));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 99, avgLv, 0, 75));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 99, avgLv, 0, 75));

		return ret;
	}

	/**
	 * One TE11 and two TE10 in form 1, then two TE9 in form 0, all at base 125 and skill level 99.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21006(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE11, 125, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE10, 125, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE10, 125, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE9, 125, avgLv, 0, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE9, 125, avgLv, 0, 99));

		return ret;
	}

	/**
	 * The first four slots are fixed. For the fifth, the RndIs checks run in order and stop at the
	 * first true one: 50 gives TE13, 4 gives TE16, 16 gives TE15, and if all are false it is TE14.
	 * Later checks run only after the earlier ones fail, so reordering them changes the odds of
	 * each outcome.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21007(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 25, avgLv, 1, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 25, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 25, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 25, avgLv, 1, 25));
		if (CalcUtil.RndIs(50)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 25, avgLv, 1, 25));
		} else if (CalcUtil.RndIs(4)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE16, 25, avgLv, 1, 25));
		} else if (CalcUtil.RndIs(16)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE15, 25, avgLv, 1, 25));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE14, 25, avgLv, 1, 25));
		}

		return ret;
	}

	/**
	 * Same layout and draw cascade as quest 21007, at base level 75. Only the rarer fifth enemies
	 * (TE16, TE15, TE14) get skill level 75; every TE13 and TE12 keeps skill level 25.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21008(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 75, avgLv, 1, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 75, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 75, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 75, avgLv, 1, 25));
		if (CalcUtil.RndIs(50)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 75, avgLv, 1, 25));
		} else if (CalcUtil.RndIs(4)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE16, 75, avgLv, 1, 75));
		} else if (CalcUtil.RndIs(16)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE15, 75, avgLv, 1, 75));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE14, 75, avgLv, 1, 75));
		}

		return ret;
	}

	/**
	 * perfectEnemy swaps the three form-0 TE17 for TE19 without changing level or skill level; the
	 * two form-1 TE18 are the same in both cases.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21009(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		if (perfectEnemy) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE19, 125, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE19, 125, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE19, 125, avgLv, 0, 99));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE17, 125, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE17, 125, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE17, 125, avgLv, 0, 99));
		}
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE18, 125, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE18, 125, avgLv, 1, 99));

		return ret;
	}

	/**
	 * The first TE20 gets the fixed 150 in place of the party average, so its level depends only
	 * on base 150: max(151, 150) = 151 goes to adjustOverLv, whatever the party's level.
	 * perfectEnemy swaps the two middle TE12 for TE21.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21010(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE20, 150, 150, 1, 99));
		if (perfectEnemy) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE21, 150, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE21, 150, avgLv, 0, 99));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 150, avgLv, 0, 99));
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE12, 150, avgLv, 0, 99));
		}
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE20, 150, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE20, 150, avgLv, 1, 99));

		return ret;
	}

	/**
	 * With perfectEnemy the leader is drawn: RndIs(52) gives TE24, then RndIs(84) gives TE25,
	 * otherwise TE26, and TE25 and TE26 get skill level 1. Without it the leader is a plain TE23.
	 * The four followers are fixed.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21011(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		if (perfectEnemy) {
			if (CalcUtil.RndIs(52)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE24, 50, avgLv,50, 50));
			} else if (CalcUtil.RndIs(84)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE25, 50, avgLv, 1, 1));
			} else {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE26, 50, avgLv, 1, 1));
			}
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 50, avgLv, 1, 25));
		}

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 50, avgLv, 0, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 50, avgLv, 1, 25));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 50, avgLv, 1, 25));

		return ret;
	}

	/**
	 * Like quest 21011 at base 99, but the perfect-enemy cascade has a fourth step: RndIs(96)
	 * gives TE26 and the final fallback is TE27.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21012(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		if (perfectEnemy) {
			if (CalcUtil.RndIs(52)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE24, 99, avgLv,99, 99));
			} else if (CalcUtil.RndIs(84)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE25, 99, avgLv, 1, 1));
			} else if (CalcUtil.RndIs(96)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE26, 99, avgLv, 1, 1));
			} else {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE27, 99, avgLv, 1, 1));
			}
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 99, avgLv, 1, 50));
		}

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 99, avgLv, 0, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 99, avgLv, 0, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 99, avgLv, 1, 50));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 99, avgLv, 1, 50));

		return ret;
	}

	/**
	 * The leader is drawn by cascade: RndIs(60) gives a form-1 TE28, then RndIs(90) gives TE29,
	 * otherwise TE30, and both of these are form 0. Four form-1 TE28 follow.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21013(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		if (CalcUtil.RndIs(60)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE28, 150, avgLv, 1, 99));
		} else if (CalcUtil.RndIs(90)) {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE29, 150, avgLv, 0, 99));
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE30, 150, avgLv, 0, 99));
		}
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE28, 150, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE28, 150, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE28, 150, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE28, 150, avgLv, 1, 99));

		return ret;
	}

	/**
	 * A fixed mix of three form-0 TE31 and two form-1 TE32, at base 175 and skill level 99.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21014(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE31, 175, avgLv, 0, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE32, 175, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE32, 175, avgLv, 1, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE31, 175, avgLv, 0, 99));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE31, 175, avgLv, 0, 99));

		return ret;
	}

	/**
	 * Three form-0 TE33 and two form-1 TE34, base 200, skill level 150.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21015(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE33, 200, avgLv, 0, 150));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE33, 200, avgLv, 0, 150));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE33, 200, avgLv, 0, 150));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE34, 200, avgLv, 1, 150));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE34, 200, avgLv, 1, 150));

		return ret;
	}

	/**
	 * Five TE35 at base 225 and skill level 200, where only the form is random.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21016(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		// Each enemy draws its own CalcUtil.RndInt(2) for the form argument, so the
		// five can differ.
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 225, avgLv, CalcUtil.RndInt(2), 200));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 225, avgLv, CalcUtil.RndInt(2), 200));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 225, avgLv, CalcUtil.RndInt(2), 200));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 225, avgLv, CalcUtil.RndInt(2), 200));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 225, avgLv, CalcUtil.RndInt(2), 200));

		return ret;
	}

	/**
	 * One form-1 TE36 with four form-0 TE13, all at base 250 and skill level 250.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21017(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE36, 250, avgLv, 1, 250));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 250, avgLv, 0, 250));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 250, avgLv, 0, 250));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 250, avgLv, 0, 250));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE13, 250, avgLv, 0, 250));

		return ret;
	}

	/**
	 * TE7 in form 0 and TE37 in form 1 alternate across the five slots, at base 275 and skill
	 * level 300.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21018(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 275, avgLv, 0, 300));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE37, 275, avgLv, 1, 300));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 275, avgLv, 0, 300));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE37, 275, avgLv, 1, 300));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE7, 275, avgLv, 0, 300));

		return ret;
	}

	/**
	 * The dragon type is drawn once and used for both of its slots, so slots 2 and 4 always hold
	 * the same type, either TE39 when RndIs(8) is true or TE38.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21019(int avgLv) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();
		SignalEnemyTrial dragon;
		if (CalcUtil.RndIs(8)) {
			dragon = SignalEnemyTrial.TE39;
		} else{
			dragon = SignalEnemyTrial.TE38;
		}

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 325, avgLv, 0, 400));
		ret.add(generateEnemyInfo(dragon, 325, avgLv, 1, 400));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 325, avgLv, 0, 400));
		ret.add(generateEnemyInfo(dragon, 325, avgLv, 1, 400));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE35, 325, avgLv, 0, 400));

		return ret;
	}

	/**
	 * Each of the five slots has its own RndIs(24) draw between TE1 and TE29, so the party can mix
	 * both types. perfectEnemy raises every base level from 375 to 375 + 125 = 500; it does not
	 * change the types.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21020(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();
		int lvPlus = 0;
		if (perfectEnemy) {
			lvPlus += 125;
		}
		SignalEnemyTrial large;
		if (CalcUtil.RndIs(24)) {
			large = SignalEnemyTrial.TE1;
		} else{
			large = SignalEnemyTrial.TE29;
		}
		SignalEnemyTrial large2;
		if (CalcUtil.RndIs(24)) {
			large2 = SignalEnemyTrial.TE1;
		} else{
			large2 = SignalEnemyTrial.TE29;
		}
		SignalEnemyTrial large3;
		if (CalcUtil.RndIs(24)) {
			large3 = SignalEnemyTrial.TE1;
		} else{
			large3 = SignalEnemyTrial.TE29;
		}
		SignalEnemyTrial large4;
		if (CalcUtil.RndIs(24)) {
			large4 = SignalEnemyTrial.TE1;
		} else{
			large4 = SignalEnemyTrial.TE29;
		}
		SignalEnemyTrial large5;
		if (CalcUtil.RndIs(24)) {
			large5 = SignalEnemyTrial.TE1;
		} else{
			large5 = SignalEnemyTrial.TE29;
		}

		ret.add(generateEnemyInfo(large, 375 + lvPlus, avgLv, 0, 500));
		ret.add(generateEnemyInfo(large2, 375 + lvPlus, avgLv, 0, 500));
		ret.add(generateEnemyInfo(large3, 375 + lvPlus, avgLv, 0, 500));
		ret.add(generateEnemyInfo(large4, 375 + lvPlus, avgLv, 0, 500));
		ret.add(generateEnemyInfo(large5, 375 + lvPlus, avgLv, 0, 500));

		return ret;
	}

	/**
	 * Five identical TE40; perfectEnemy only lifts the base level from 425 to 550.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21021(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();
		int lvPlus = 0;
		if (perfectEnemy) {
			lvPlus += 125;
		}
		SignalEnemyTrial large = SignalEnemyTrial.TE40;

		ret.add(generateEnemyInfo(large, 425 + lvPlus, avgLv, 0, 600));
		ret.add(generateEnemyInfo(large, 425 + lvPlus, avgLv, 0, 600));
		ret.add(generateEnemyInfo(large, 425 + lvPlus, avgLv, 0, 600));
		ret.add(generateEnemyInfo(large, 425 + lvPlus, avgLv, 0, 600));
		ret.add(generateEnemyInfo(large, 425 + lvPlus, avgLv, 0, 600));

		return ret;
	}

	/**
	 * perfectEnemy both adds 125 to the base level (475 to 600) and turns the form-1 slots 1, 4
	 * and 5 into TE42. Slots 2 and 3 stay form-0 TE41 either way.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21022(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();
		int lvPlus = 0;
		SignalEnemyTrial large;
		if (perfectEnemy) {
			lvPlus += 125;
			large = SignalEnemyTrial.TE42;
		} else {
			large = SignalEnemyTrial.TE41;
		}

		ret.add(generateEnemyInfo(large, 475 + lvPlus, avgLv, 1, 700));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE41, 475 + lvPlus, avgLv, 0, 700));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE41, 475 + lvPlus, avgLv, 0, 700));
		ret.add(generateEnemyInfo(large, 475 + lvPlus, avgLv, 1, 700));
		ret.add(generateEnemyInfo(large, 475 + lvPlus, avgLv, 1, 700));

		return ret;
	}

	/**
	 * perfectEnemy doubles the base level for every slot, 500 + 500 = 1000. It also draws the
	 * leader: RndIs(52) gives TE24 with skill level 800, then RndIs(84) gives TE26, otherwise
	 * TE27, and both of those get skill level 1. Otherwise the leader is TE23 at skill level 800.
	 */
	private static List<EnemyInfo> generateEnemyInfoQ21023(int avgLv, boolean perfectEnemy) {
		List<EnemyInfo> ret = new ArrayList<EnemyInfo>();
		int lvPlus = 0;
		if (perfectEnemy) {
			lvPlus += 500;
		}
		if (perfectEnemy) {
			if (CalcUtil.RndIs(52)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE24, 500 + lvPlus, avgLv, 1, 800));
			} else if (CalcUtil.RndIs(84)) {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE26, 500 + lvPlus, avgLv, 1, 1));
			} else {
				ret.add(generateEnemyInfo(SignalEnemyTrial.TE27, 500 + lvPlus, avgLv, 1, 1));
			}
		} else {
			ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 500 + lvPlus, avgLv, 1, 800));
		}

		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 500 + lvPlus, avgLv, 0, 800));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE22, 500 + lvPlus, avgLv, 0, 800));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 500 + lvPlus, avgLv, 1, 800));
		ret.add(generateEnemyInfo(SignalEnemyTrial.TE23, 500 + lvPlus, avgLv, 1, 800));

		return ret;
	}

	/**
	 * Every skill slot gets the same skilllv. The number of skills per slot comes from the enemy's
	 * own Skill1Num to Skill4Num. The form goes on unchanged to
	 * CharaUtil.generateCharaData.
	 */
	private static EnemyInfo generateEnemyInfo(SignalEnemyTrial enemy, int baseLv, int avgLevel, int form, int skilllv) {
		return generateEnemyInfo(
				enemy.Enemys(),
				baseLv,
				avgLevel,
				form,
				enemy.Skill1(),
				skilllv,
				enemy.Skill1Num(),
				enemy.Skill2(),
				skilllv,
				enemy.Skill2Num(),
				enemy.Skill3(),
				skilllv,
				enemy.Skill3Num(),
				enemy.Skill4(),
				skilllv,
				enemy.Skill4Num());
	}
	/**
	 * Turns one enemy entry into an EnemyInfo. A null skill array or a count of zero leaves that
	 * slot empty; each enemy and skill array that is used must be non-empty, because signalId
	 * indexes into it.
	 */
	private static EnemyInfo generateEnemyInfo(
			SignalEnemy[] idEnemys, int baseLv, int avgLevel, int form,
			SignalSkill[] idSkill1, int lvSkill1, int numSkill1,
			SignalSkill[] idSkill2, int lvSkill2, int numSkill2,
			SignalSkill[] idSkill3, int lvSkill3, int numSkill3,
			SignalSkill[] idSkill4, int lvSkill4, int numSkill4) {
		// The second argument is never below baseLv + 1, so a weak party cannot pull it below the
		// quest's floor. With baseLv 25, avgLevel 10 gives max(26, 10) = 26, while avgLevel 40
		// passes 40 through.
		int lv = CharaUtil.adjustOverLv(baseLv, Math.max(baseLv + 1, avgLevel));
		// The level limit starts at the adjusted level and adds one random draw, so each enemy in
		// a party can get a different limit.
		int lvLimit = lv + CalcUtil.RndInt(10);
		EnemyInfo ret = new EnemyInfo();
		// signalId picks a candidate from the enemy's id array at random, so entries of the same
		// type can still become different enemies.
		ret.Chara = CharaUtil.generateCharaData(0, signalId(idEnemys), lv, 0, lvLimit, form, 0, false);
		// The skills are built after the character, so they can be passed the finished Chara.
		ret.Skills = generateSkills(ret.Chara,
				idSkill1, lvSkill1, numSkill1,
				idSkill2, lvSkill2, numSkill2,
				idSkill3, lvSkill3, numSkill3,
				idSkill4, lvSkill4, numSkill4);
		return ret;
	}

	/**
	 * Builds the skill list slot by slot, with all of slot 1's copies before slot 2's and so on.
	 * The skills are added in that order, and the finished list is handed to GameSkills together
	 * with the character.
	 */
	private static GameSkills generateSkills(GameDataChara chara,
			SignalSkill[] idSkill1, int lvSkill1, int numSkill1,
			SignalSkill[] idSkill2, int lvSkill2, int numSkill2,
			SignalSkill[] idSkill3, int lvSkill3, int numSkill3,
			SignalSkill[] idSkill4, int lvSkill4, int numSkill4) {
		List<GameSkill> skills = new ArrayList<GameSkill>();
		// The loop runs numSkill1 times and draws a fresh skill id each time, so copies of one
		// slot can differ or repeat. The null check sits inside the loop, so a null array with a
		// positive count adds nothing.
		for (int i=0; i<numSkill1; i++) {
			if (idSkill1 != null) {
				GameDataChara skillChara = SkillUtil.generateSkillData(0, signalId(idSkill1), lvSkill1, 0, 0, 0);
				// Levels above 99 are divided by the skill's rank, using integer division, but
				// never dropped below 99. For example, level 800 at rank 4 becomes 200, while
				// level 800 at rank 10 gives 80 and is lifted back to 99. Levels of 99 or lower
				// are kept as they are.
				if (skillChara.getLv() > 99) {
					skillChara.setLv(Math.max(99, skillChara.getLv() / skillChara.getSkillSignal().Rank()));
				}
				skills.add(new GameSkill(skillChara, 0));
			}
		}
		// Same steps as slot 1, using the slot-2 ids, level and count.
		for (int i=0; i<numSkill2; i++) {
			if (idSkill2 != null) {
				GameDataChara skillChara = SkillUtil.generateSkillData(0, signalId(idSkill2), lvSkill2, 0, 0, 0);
				if (skillChara.getLv() > 99) {
					skillChara.setLv(Math.max(99, skillChara.getLv() / skillChara.getSkillSignal().Rank()));
				}
				skills.add(new GameSkill(skillChara, 0));
			}
		}
		// Same steps as slot 1, using the slot-3 ids, level and count.
		for (int i=0; i<numSkill3; i++) {
			if (idSkill3 != null) {
				GameDataChara skillChara = SkillUtil.generateSkillData(0, signalId(idSkill3), lvSkill3, 0, 0, 0);
				if (skillChara.getLv() > 99) {
					skillChara.setLv(Math.max(99, skillChara.getLv() / skillChara.getSkillSignal().Rank()));
				}
				skills.add(new GameSkill(skillChara, 0));
			}
		}
		// Same steps as slot 1, using the slot-4 ids, level and count.
		for (int i=0; i<numSkill4; i++) {
			if (idSkill4 != null) {
				GameDataChara skillChara = SkillUtil.generateSkillData(0, signalId(idSkill4), lvSkill4, 0, 0, 0);
				if (skillChara.getLv() > 99) {
					skillChara.setLv(Math.max(99, skillChara.getLv() / skillChara.getSkillSignal().Rank()));
				}
				skills.add(new GameSkill(skillChara, 0));
			}
		}
		return new GameSkills(chara, skills);
	}

	/**
	 * Returns the Id of one entry from signals, with the index taken from
	 * CalcUtil.RndInt(signals.length). An array of length one therefore always yields its single
	 * entry.
	 */
	private static int signalId(SignalEnemy[] signals) {
		return signals[CalcUtil.RndInt(signals.length)].Id();
	}

	/**
	 * Same random pick as the enemy overload, for skill candidates.
	 */
	private static int signalId(SignalSkill[] signals) {
		return signals[CalcUtil.RndInt(signals.length)].Id();
	}
}
