package jp.co.lanrotra.gamedungeonquest5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.game.GameActorEnemy;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneForm;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneTrial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs on the world map: start, scrolling, normal quests won and lost, AP refill, コロセウムEX. */
public class MapJobsTest extends PlayerSteps {

	/** Strong monsters of all three types, used for the parties that must reach a quest's last turn. */
	private static final int[] STRONG = { 1911, 2503, 1909, 1806, 2007 };

	/** Makes every percent roll (CalcUtil.RndIs with an int rate) hit: a boss, a drop for each kill. */
	private static void percentRollsHit() {
		CalcUtil.r = new Random() { @Override public int nextInt(int n) { return n == 100 ? 0 : super.nextInt(n); } };
	}

	@After
	public void randomRollsAgain() {
		CalcUtil.r = null;
	}

	/** へんせい, then back to the map the scene came from. */
	private void formAndBack() throws Exception {
		tap(80, 760);
		waitMs(600);
		assertTrue(scene() instanceof SceneForm);
		back();
		waitMs(600);
	}

	private int pref(GameSharedPreferences.VALUE v) {
		return GameSharedPreferences.loadValue(v, activity);
	}

	private int filledSlots() {
		int n = 0;
		for (GameDataChara c : status().getCharas()) { n += c.isEmpty() ? 0 : 1; }
		return n;
	}

	/** Party of the STRONG monsters at lv in slots 1-5 (their rows keys 1-5). */
	private void strongParty(int lv) {
		GameStatus s = status();
		for (int k = 1; k <= 5; k++) { s.setChara(CharaUtil.generateCharaData(k, STRONG[k - 1], lv, 0, lv, 0, k, false)); }
	}

	/** The enemies of the battle now on screen. */
	@SuppressWarnings("unchecked")
	private List<GameActorEnemy> enemies() throws Exception {
		return (List<GameActorEnemy>) field(field(scene(), "gCtr"), "pEnemys");
	}

	/** Scrolls to コロセウム, starts コロセウムEX with a boss roll and fights to its last turn. */
	private void colosseumExLastTurn() throws Exception {
		status().setMaterial(SignalMaterial.QUEST_23, 3);
		drag(240, 500, 240, 200);
		tap(240, 592);
		waitMs(600);
		assertTrue(shows("コロセウムEX"));
		percentRollsHit();
		tap(240, 160);
		waitMs(100);
		CalcUtil.r = null;
		waitReal(1500);                     // the party upload and the opponent's reply
		fight(() -> shows("5/5"));
		assertTrue(shows("5/5"));
	}

	@Test
	public void firstStartShowsTitleSetsUpDataTellsPrologueAndOpensMap() throws Exception {
		startGame();
		waitMs(500);
		assertTrue(shows("がめんをタッチしてください"));
		tap(240, 400);
		waitMs(1500);
		assertTrue(shows("はるかむかし..."));
		closeMessages();
		assertTrue(scene() instanceof SceneMain);
		assertFalse(scene().isShowMsg());
		for (String t : new String[] { "AP 100/100", "メンバーリスト 3/50", "へんせい", "ごうせい", "オプション" }) { assertTrue(t, shows(t)); }

		List<GameDataChara> rows = GameDatabase.loadGameDataCharas(view.System(), activity);
		assertEquals(50, rows.size());
		for (GameDataChara c : rows) {
			assertEquals(c.getKey() <= 3, !c.isEmpty());
			if (c.getKey() <= 3) { assertEquals(5, c.getLv()); assertEquals(c.getKey(), c.getLock()); }
		}
		assertEquals(1, material(SignalMaterial.ST_INITIAL));
		assertEquals(1, material(SignalMaterial.ST_MAP));
		assertEquals(100, material(SignalMaterial.ST_AP));
		assertEquals(0, material(SignalMaterial.ST_STORY));
		assertEquals(1, pref(GameSharedPreferences.VALUE.SORT_FORM));
		assertEquals(1, pref(GameSharedPreferences.VALUE.SORT_SHOP));
		assertEquals(-176, pref(GameSharedPreferences.VALUE.MAP_Y));
	}

	@Test
	public void draggedWorldAndTrialMapsKeepTheirPlaceAcrossScenes() throws Exception {
		openMap();
		drag(240, 500, 240, 200);           // to the bottom: コロセウム and the trial gate come up
		formAndBack();
		assertTrue(scene() instanceof SceneMain);
		assertEquals(-352, pref(GameSharedPreferences.VALUE.MAP_Y));
		tap(400, 592);                      // しれんのトビラ where the drag left it
		waitMs(600);
		assertTrue(scene() instanceof SceneTrial);

		drag(240, 500, 240, 350);           // trial map opens at its top; 150 px up
		formAndBack();
		assertTrue(scene() instanceof SceneTrial);
		assertEquals(-150, pref(GameSharedPreferences.VALUE.MAP_TRIAL_Y));
		tap(80, 368 - 150);                 // the first gate, moved up with the map
		waitMs(600);
		assertTrue(shows("1にち1かいだけちょうせんできます"));
	}

	@Test
	public void wonQuestPaysApAndGivesCoinsDropsNextQuestAndStory() throws Exception {
		openMap();
		GameStatus s = status();                     // a trained party wins even against a boss roll
		for (GameDataChara c : s.getFormCharas()) { c.setLv(30); c.setRank(30); s.setChara(c); }
		tap(80, 192);                       // そうげん
		waitMs(600);
		assertTrue(shows("NEW クエストLV 1"));
		tap(240, 160);
		waitMs(1000);
		assertTrue(scene() instanceof SceneGame);
		assertEquals(95, material(SignalMaterial.ST_AP));

		percentRollsHit();
		fight(() -> false);
		assertTrue(shows("そうげん1をクリア!"));
		assertTrue(shows("ルナストーンを1コかくとく!"));
		int coins = 0;
		for (String t : texts()) { if (t != null && t.matches("コイン\\d+まいかくとく!")) { coins = Integer.parseInt(t.replaceAll("\\D", "")); } }
		assertTrue(coins > 0);
		int got = 0;                        // "<name> LVn をGET!" lines, five a page
		while (scene() instanceof SceneGame) {
			tap(240, 400);
			waitMs(1500);
			for (String t : scene() instanceof SceneGame ? texts() : new ArrayList<String>()) { got += (t != null && t.endsWith("をGET!")) ? 1 : 0; }
		}

		assertTrue(shows("クエストにはAPがひつようだ"));   // the next story chapter
		closeMessages();
		assertEquals(coins, material(SignalMaterial.ST_COIN));
		assertEquals(1, material(SignalMaterial.ST_STONE));
		assertEquals(2, material(SignalMaterial.ST_MAP));
		assertEquals(1, material(SignalMaterial.QUEST_1));
		assertTrue(got > 0);
		assertEquals(3 + got, filledSlots());
		tap(80, 192);
		waitMs(600);
		assertTrue(shows("NEW クエストLV 3"));
		assertEquals(2, Collections.frequency(texts(), "そうげん1"));   // its row and さいきんいったクエスト
	}

	@Test
	public void lostQuestReturnsToMapWithNothingGained() throws Exception {
		openMap();
		GameStatus s = status();
		for (GameDataChara c : s.getCharas()) { if (c.getKey() > 1 && c.getLock() > 0) { c.setLock(0); s.setChara(c); } }
		s.setMaterial(SignalMaterial.QUEST_1, 14);  // one monster against そうげん15
		tap(80, 192);
		waitMs(600);
		tap(240, 160);
		waitMs(1000);
		fight(() -> false);
		assertTrue(shows("てったいします"));
		closeMessages();
		assertTrue(scene() instanceof SceneMain);
		assertEquals(95, material(SignalMaterial.ST_AP));
		assertEquals(0, material(SignalMaterial.ST_COIN));
		assertEquals(14, material(SignalMaterial.QUEST_1));
		assertEquals(1, material(SignalMaterial.ST_MAP));
		assertEquals(3, filledSlots());
	}

	@Test
	public void shortApShowsMessageAndRefillsForOneStone() throws Exception {
		openMap();
		status().setAp(3, 0L, null, view.System(), activity);
		formAndBack();                      // the map reads the AP again
		assertTrue(shows("AP 3/100"));

		tap(80, 192);
		waitMs(600);
		tap(240, 160);                      // そうげん1 costs 5; no stone: the message only
		waitMs(1500);
		assertTrue(shows("APがふそくしています"));
		closeMessages();
		assertFalse(scene().isShowSelector());
		assertTrue(scene() instanceof SceneMain);
		assertEquals(3, material(SignalMaterial.ST_AP));

		status().setMaterial(SignalMaterial.ST_STONE, 1);
		tap(240, 160);
		waitMs(1500);
		closeMessages();
		assertTrue(shows("ぜんかいふくする　のこり1こ"));
		tap(240, selectorY(1, 3));
		waitMs(600);
		assertEquals(0, material(SignalMaterial.ST_STONE));
		assertEquals(100, material(SignalMaterial.ST_AP));
		assertTrue(shows("AP 100/100"));
		assertTrue(scene() instanceof SceneMain);
	}

	@Test
	public void colosseumExLastTurnMeetsAnotherPlayersUploadedParty() throws Exception {
		// player A: no other party on the server yet, so the last turn is the local boss
		openMap();
		until("A logs in", () -> !"null".equals(GameSharedPreferences.loadOnlineUserId(activity)));
		String a = GameSharedPreferences.loadOnlineUserId(activity);
		strongParty(999);
		colosseumExLastTurn();
		for (GameActorEnemy e : enemies()) {        // a boss line-up: the arena's higher ranks
			assertTrue(Arrays.asList(e.getSignal().Em()).contains("コロセウム5") && e.getSignal().Rank() > 1);
		}

		// player B on another device meets A's party
		controller.pause().stop().destroy();
		activity.deleteDatabase("game_dungeon_quest5");
		activity.getSharedPreferences("VSNRAOLQ", 0).edit().clear().commit();
		openMap();
		until("B logs in", () -> !"null".equals(GameSharedPreferences.loadOnlineUserId(activity)));
		assertFalse(a.equals(GameSharedPreferences.loadOnlineUserId(activity)));
		strongParty(990);
		colosseumExLastTurn();
		List<String> met = new ArrayList<String>();
		for (GameActorEnemy e : enemies()) { met.add(e.getSignal().Id() + " LV" + e.getLv()); }
		assertEquals(Arrays.asList("1911 LV999", "2503 LV999", "1909 LV999", "1806 LV999", "2007 LV999"), met);
	}
}
