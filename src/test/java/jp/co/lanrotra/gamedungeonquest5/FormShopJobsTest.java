/*
 * Exercises the formation and shop screens end to end, tapping fixed screen points and checking
 * both on-screen text and saved rows. openWithMonsters must run first: it opens the map, adds
 * three monsters and their skills, and sets coins and medals, and every expected key, price and
 * list order in the tests rests on that data. Tap positions come from cellX and the Y constants.
 * cells() turns a scene's list field into keys in screen order, while chara() reloads a row from
 * the database, so the asserts see what was saved. In the asserts, getLock() is the formation
 * slot, with 0 meaning the monster is not in the party.
 */
package jp.co.lanrotra.gamedungeonquest5;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableCharaCell;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableCharaList;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneShop;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneShopCompose;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneShopSell;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneShopSkillDetail;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The formation and shop jobs: formation, status and favourite, sorting, compose, selling, skill
 * details, medals, skill deletion and the first-visit help. A new game has three members (keys
 * 1-3, slots 1-3); {@link #openWithMonsters} adds keys 6 (Lv7, two skills), 7 (Lv9, one skill
 * shared with 6) and 8 (Lv4, favourite), so every list reads keys 1, 2, 3, 6, 7, 8 in order.
 */
public class FormShopJobsTest extends PlayerSteps {

	/** Cell centres: five 96 px cells a row; first rows of Form members, Form list, Shop and Sell, Compose. */
	private static float cellX(int i) { return 48 + 96 * (i % 5); }
	/**
	 * Lists read keys 1, 2, 3, 6, 7, 8, so key 8 is index 5: cellX(5) = 48 and it sits one 96 px
	 * row lower, at SHOP_Y + 96 = 336.
	 */
	private static final float FORM_MEMBERS_Y = 240, FORM_LIST_Y = 384, SHOP_Y = 240, COMPOSE_Y = 544;

	private void openWithMonsters(int coins, int medals) throws Exception {
		openMap();
		GameStatus s = status();
		// The first three arguments are row key, monster id and level; the last flag is true only
		// for key 8, the favourite.
		s.setChara(CharaUtil.generateCharaData(6, SignalEnemy.C1001.Id(), 7, 0, 10, 0, 0, false));
		s.setChara(CharaUtil.generateCharaData(7, SignalEnemy.C1002.Id(), 9, 0, 10, 0, 0, false));
		s.setChara(CharaUtil.generateCharaData(8, SignalEnemy.C1004.Id(), 4, 0, 10, 0, 0, true));
		// Skills 6001 and 6002 belong to monster 6, and 7001 gives monster 7 the same S11 skill
		// that 6001 has. The third argument is the skill level, and 6001's level 3 shows later as
		// LV3.
		s.setSkill(SkillUtil.generateSkillData(6001, SignalSkill.S11.Id(), 3, 0, 0, 0));
		s.setSkill(SkillUtil.generateSkillData(6002, SignalSkill.S21.Id(), 4, 0, 0, 0));
		s.setSkill(SkillUtil.generateSkillData(7001, SignalSkill.S11.Id(), 2, 0, 0, 0));
		s.setMaterial(SignalMaterial.ST_COIN, coins);
		s.setMaterial(SignalMaterial.ST_MEDAL, medals);
	}

	/** Map menu へんせい (left) or ごうせい (middle), reading the first-visit help. */
	private void menu(float x) throws Exception {
		// Both menu items sit at y 760; closeMessages clears the help a first visit shows.
		tap(x, 760);
		waitMs(800);
		closeMessages();
	}

	private void openForm() throws Exception { menu(80); }

	private void openShop() throws Exception { menu(240); }

	private void tapWait(float x, float y) {
		tap(x, y);
		waitMs(700);
	}

	/** Shop: a monster's panel, then one of its buttons. */
	private static final float PANEL_LEFT = 125, PANEL_RIGHT = 355, PANEL_ROW1 = 662, PANEL_ROW2 = 722;

	private GameDataChara chara(int key) {
		// This reads the database rather than status(), so a change only counts once the scene has
		// saved it.
		return GameDatabase.loadGameDataChara(key, view.System(), activity);
	}

	private int coins() {
		return material(SignalMaterial.ST_COIN);
	}

	/** Keys of the cells of the scene's list field, in screen order; "+" marks a selected cell. */
	private List<String> cells(String list) throws Exception {
		List<String> keys = new ArrayList<String>();
		for (DrawableCharaCell c : ((DrawableCharaList) field(scene(), list)).getCells()) {
			GameDataChara d = (GameDataChara) c.getKey();
			// Empty rows are skipped, so the list holds only occupied keys; isEnable marks a
			// selected cell.
			if (!d.isEmpty()) { keys.add(d.getKey() + (c.isEnable() ? "+" : "")); }
		}
		return keys;
	}

	private int sort(GameSharedPreferences.VALUE v) {
		return GameSharedPreferences.loadValue(v, activity);
	}

	@Test
	public void formationSwapsMembersAndListMonsterAndNextBattleUsesIt() throws Exception {
		openWithMonsters(0, 0);
		openForm();
		tapWait(cellX(0), FORM_MEMBERS_Y);          // select slot 1 (key 1)
		// The second tap on a filled slot swaps the two members, and both rows' lock values
		// change.
		tapWait(cellX(1), FORM_MEMBERS_Y);          // swap with slot 2 (key 2)
		assertEquals(2, chara(1).getLock());
		assertEquals(1, chara(2).getLock());
		assertEquals(List.of("2", "1", "3"), cells("pCharaForm"));

		tapWait(cellX(0), FORM_MEMBERS_Y);          // select slot 1 (now key 2)
		// The form list reads 1, 2, 3, 6, so index 3 is key 6; it takes slot 1, and key 2 drops to
		// lock 0.
		tapWait(cellX(3), FORM_LIST_Y);             // the list monster key 6 takes its place
		assertEquals(1, chara(6).getLock());
		assertEquals(0, chara(2).getLock());
		assertEquals(List.of("6", "1", "3"), cells("pCharaForm"));

		back();
		waitMs(800);
		tapWait(80, 192);                            // そうげん → its first quest
		tapWait(240, 160);
		assertTrue(scene() instanceof SceneGame);
		List<Integer> team = new ArrayList<Integer>();
		// The battle's actor keys must follow the saved slots 1 to 3.
		for (GameActor a : (List<GameActor>) field(field(scene(), "gCtr"), "pCharas")) { team.add(a.getData().getKey()); }
		assertEquals(List.of(6, 1, 3), team);
	}

	@Test
	public void statusPopupTogglesFavourite() throws Exception {
		openWithMonsters(0, 0);
		openForm();
		// With no slot selected, a list tap opens that monster's status popup instead of swapping.
		tapWait(cellX(3), FORM_LIST_Y);             // nothing selected: key 6's status
		assertNotNull(field(scene(), "pCharaInfo"));
		assertTrue(shows("せんしのほこりランクC"));
		tapWait(360, 662);                           // ★おきにいり
		assertTrue(chara(6).getStar());
		// Starring a list monster leaves it out of the party at lock 0.
		assertEquals(0, chara(6).getLock());
		tapWait(360, 662);
		assertFalse(chara(6).getStar());
		tapWait(240, 100);                           // any other tap closes it
		assertNull(field(scene(), "pCharaInfo"));

		tapWait(cellX(0), FORM_MEMBERS_Y);          // a member's ステータス keeps its slot when starred
		// (48, 310) is the member's ステータス button; starring that member keeps it in slot 1.
		tapWait(48, 310);
		tapWait(360, 662);
		assertTrue(chara(1).getStar());
		assertEquals(1, chara(1).getLock());
	}

	@Test
	public void sortButtonsCycleFormAndShopOrdersKeptInPreferences() throws Exception {
		openWithMonsters(0, 0);
		openForm();
		// The first press sets order 2 (↑LV), which puts key 7 (Lv9) before key 6 (Lv7); four
		// presses in all bring the order back to 1, key order.
		tapWait(80, 760);
		assertEquals(2, sort(GameSharedPreferences.VALUE.SORT_FORM));
		assertTrue(shows("↑LV"));
		assertEquals(List.of("7", "6"), cells("pCharaList").subList(0, 2));
		tapWait(80, 760);
		tapWait(80, 760);
		tapWait(80, 760);
		assertEquals(1, sort(GameSharedPreferences.VALUE.SORT_FORM));
		assertEquals(List.of("1", "2", "3", "6", "7", "8"), cells("pCharaList"));

		back();
		waitMs(800);
		openShop();
		tapWait(80, 760);
		assertEquals(2, sort(GameSharedPreferences.VALUE.SORT_SHOP));
		// The shop order is stored apart from the formation order, so changing one leaves the
		// other at 1.
		assertEquals(1, sort(GameSharedPreferences.VALUE.SORT_FORM));
		back();
		waitMs(800);
		openShop();                                  // the order is kept
		assertTrue(shows("↑LV"));
		assertEquals("7", cells("pCharaList").get(0));
	}

	@Test
	public void composeBulkSelectsOthersAndWarnsForFavouriteDonor() throws Exception {
		openWithMonsters(100, 0);
		openShop();
		// Key 6 is cell 3; PANEL_LEFT on row 1 is ごうせいする, which makes 6 the compose target.
		tapWait(cellX(3), SHOP_Y);                   // key 6 → ごうせいする
		tapWait(PANEL_LEFT, PANEL_ROW1);
		assertTrue(scene() instanceof SceneShopCompose);
		// The compose list omits key 6, but the status the scene holds still contains it.
		assertTrue(((GameStatus) field(scene(), "gStatus")).getCharas().stream().anyMatch(c -> c.getKey() == 6));  // only the list leaves 6 out
		tapWait(307, 770);                           // まとめて → おきにいりとバトルメンバーいがいすべて
		// Choice 0 skips favourites and battle members, which leaves only key 7, since 6 is the
		// target, 8 a favourite and 1-3 members.
		tapWait(240, selectorY(0, 4));
		assertEquals(List.of("1", "2", "3", "7+", "8"), cells("pCharaList"));
		// The cost is the donors' levels plus the target's level squared: 9 + 7 × 7 = 58.
		assertTrue(shows("100 - 58"));               // Lv 9 + 7²

		tapWait(cellX(4), COMPOSE_Y);                // the favourite too
		tapWait(115, 770);
		assertTrue(shows("おきにいりやバトルメンバーがごうせいされますがよろしいですか?"));
		// Adding favourite key 8 brings up a confirm whose choice 1 of 3 goes ahead; the cost
		// becomes 58 + 4 = 62.
		tapWait(240, selectorY(1, 3));
		assertEquals(100 - 62, coins());
		assertTrue(chara(7).isEmpty());
		assertTrue(chara(8).isEmpty());
		// The donors' skills go with them.
		assertTrue(status().getSkills(7).isEmpty());
		assertTrue(chara(6).getLv() > 7);
		assertTrue(scene() instanceof SceneShopCompose);
		assertTrue(shows("LV" + chara(6).getLv()));
	}

	@Test
	public void composeWithTooFewCoinsStaysGreyAndDoesNothing() throws Exception {
		openWithMonsters(10, 0);
		openShop();
		tapWait(cellX(3), SHOP_Y);
		tapWait(PANEL_LEFT, PANEL_ROW1);
		tapWait(307, 770);                           // まとめて → おなじスキルもちすべて
		// Choice 2 of 4 picks monsters that share a skill with the target; only key 7 shares S11,
		// so the selection is the same.
		tapWait(240, selectorY(2, 4));
		assertEquals(List.of("1", "2", "3", "7+", "8"), cells("pCharaList"));
		assertTrue(shows("10 - 58"));
		// With 10 coins against 58, the execute button text is grey, and tapping it opens nothing
		// and spends nothing.
		assertEquals(0xFF888888, ((Integer) field(field(scene(), "pBtnExecute"), "textColor")).intValue());
		tapWait(115, 770);
		assertFalse(scene().isShowSelector());
		assertEquals(10, coins());
		assertFalse(chara(7).isEmpty());
	}

	@Test
	public void sellOneMonsterForItsLevelAlsoWhereDigitsAreNotAscii() throws Exception {
		// Under this locale String.format writes Arabic-Indic digits, so the expected text matches
		// only if the game formats its price the same way.
		Locale.setDefault(Locale.forLanguageTag("ar-EG"));
		openWithMonsters(0, 0);
		openShop();
		// Key 7 is cell 4; PANEL_LEFT on row 2 is うる, and it sells for its level, 9 coins.
		tapWait(cellX(4), SHOP_Y);                   // key 7 → うる
		tapWait(PANEL_LEFT, PANEL_ROW2);
		assertTrue(shows(String.format("コイン%dまいでうる", 9)));   // ٩ on screen
		tapWait(240, selectorY(0, 2));
		assertEquals(9, coins());
		assertTrue(chara(7).isEmpty());
		assertTrue(status().getSkills(7).isEmpty());
		assertEquals(List.of("1", "2", "3", "6", "8"), cells("pCharaList"));
	}

	@Test
	public void sellManyAtOnceAndWithNothingSelected() throws Exception {
		openWithMonsters(0, 0);
		openShop();
		tapWait(240, 760);                           // まとめてうる
		assertTrue(scene() instanceof SceneShopSell);
		// Selling with nothing selected changes neither coins nor the list.
		tapWait(115, 770);                           // うる with nothing selected
		assertEquals(0, coins());
		assertEquals(List.of("1", "2", "3", "6", "7", "8"), cells("pCharaList"));

		tapWait(cellX(3), SHOP_Y);
		tapWait(cellX(4), SHOP_Y);
		tapWait(cellX(0), SHOP_Y + 96);              // key 8, then unselected again
		tapWait(cellX(0), SHOP_Y + 96);
		// Keys 6 and 7 are selected while 8 was tapped on and off, so the total is 7 + 9 = 16.
		assertEquals("16", field(field(scene(), "pCoin"), "text"));
		tapWait(115, 770);
		assertEquals(16, coins());
		assertTrue(chara(6).isEmpty() && chara(7).isEmpty());
		assertTrue(status().getSkills(6).isEmpty());
		assertEquals(List.of("1", "2", "3", "8"), cells("pCharaList"));
	}

	/** Shop → key 6 → スキルしょうさい → its first skill (ふくつのせいしん LV3). */
	private void openSkillDetail() throws Exception {
		openShop();
		tapWait(cellX(3), SHOP_Y);
		// PANEL_RIGHT on row 1 is スキルしょうさい; its selector shows key 6's first skill, and choice 1
		// of 4 opens that skill.
		tapWait(PANEL_RIGHT, PANEL_ROW1);
		assertTrue(shows("ふくつのせいしんランクC LV3/HP+48%"));
		tapWait(240, selectorY(1, 4));
		assertTrue(scene() instanceof SceneShopSkillDetail);
	}

	@Test
	public void skillDetailShowsSkillAndClosesToPanel() throws Exception {
		openWithMonsters(0, 0);
		openSkillDetail();
		assertTrue(shows("げんざいのLV 3"));
		tapWait(412, 662);                           // とじる
		assertTrue(scene() instanceof SceneShop);
		assertNotNull(field(scene(), "pCharaInfo"));
		// Closing the detail deleted nothing: monster 6 still has both skills.
		assertEquals(2, status().getSkills(6).size());
	}

	@Test
	public void medalAddsThenLevelsHiddenEffectUntilNoneLeft() throws Exception {
		openWithMonsters(0, 2);
		openSkillDetail();
		tapWait(125, 662);                           // ひでんのタレ → かくしこうかをついか
		assertTrue(shows("ひでんのタレをつかう　のこり2こ"));
		// Choice 1 of 3 spends a medal to add a hidden effect to skill 6001.
		tapWait(240, selectorY(1, 3));
		// The skill row is read back through loadGameDataChara with its key 6001.
		GameDataChara skill = GameDatabase.loadGameDataChara(6001, view.System(), activity);
		assertTrue(SignalSkill.findByID(skill.getSkillEx()).Ex() > 0);
		assertEquals(1, skill.getSkillExLv());
		assertEquals(1, material(SignalMaterial.ST_MEDAL));
		assertTrue(shows("かくしこうか LV1"));

		tapWait(125, 662);                           // → かくしこうかをレベルアップ
		// With an effect already present, choice 2 of 4 levels it up from 1 to 2 and uses the last
		// medal.
		tapWait(240, selectorY(2, 4));
		assertEquals(2, GameDatabase.loadGameDataChara(6001, view.System(), activity).getSkillExLv());
		assertEquals(0, material(SignalMaterial.ST_MEDAL));

		tapWait(125, 662);                           // none left: notice and キャンセル only
		assertTrue(shows("ひでんのタレがありません"));
		// With no medals, the selector offers only キャンセル as choice 1 of 2.
		tapWait(240, selectorY(1, 2));
		assertFalse(scene().isShowSelector());
	}

	@Test
	public void deleteSkillRenumbersTheRest() throws Exception {
		openWithMonsters(0, 0);
		openSkillDetail();
		tapWait(297, 662);                           // さくじょする → さくじょする
		assertTrue(shows("ほんとうにさくじょしますか？"));
		// Choice 1 of 3 confirms the delete and returns to the shop.
		tapWait(240, selectorY(1, 3));
		assertTrue(scene() instanceof SceneShop);
		List<GameDataChara> left = status().getSkills(6);
		assertEquals(1, left.size());
		// The remaining S21 skill, first stored as 6002, is renumbered to 6001.
		assertEquals(6001, left.get(0).getKey());
		assertEquals(SignalSkill.S21.Id(), left.get(0).getSignalId());
		assertFalse(shows("ふくつのせいしん"));
	}

	@Test
	public void firstVisitHelpShowsOnceOnFormAndShop() throws Exception {
		openMap();
		// x 80 is へんせい and 240 is ごうせい; each must show help on its first visit only.
		for (float x : new float[] {80, 240}) {
			tapWait(x, 760);
			assertTrue(scene().isShowMsg());
			closeMessages();
			back();
			waitMs(800);
			tapWait(x, 760);
			assertFalse(scene().isShowMsg());
			back();
			waitMs(800);
		}
		// The shown help is remembered through these preference flags.
		assertTrue(GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.HELP_FORM, activity));
		assertTrue(GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.HELP_SHOP, activity));
	}
}
