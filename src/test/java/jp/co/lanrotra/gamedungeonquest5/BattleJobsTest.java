/*
 * Drives battle screens by tapping screen points, through the PlayerSteps base, to check row
 * switching, the member status panel, retreat, continuing with a stone after a wipe, a パンデモニウム
 * clear and the daily trial gate. battle() and member(i) read the scene's gCtr and its pCharas
 * list with field(...), so they only make sense while a battle scene is up. Each test opens the
 * map first and sets materials or levels through status() before starting a quest, because the
 * quest reads them when it begins. The waits after taps let the scene settle before asserting.
 */
package jp.co.lanrotra.gamedungeonquest5;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneTrial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest5.util.TrialUtil;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The battle jobs: front/back row, status panel, retreat, stone continue, pandemonium, trial gates. */
public class BattleJobsTest extends PlayerSteps {

	private Object battle() throws Exception {
		return field(scene(), "gCtr");
	}

	private GameActor member(int i) throws Exception {
		// Index i follows the pCharas order; an index past the party size throws rather than
		// returning null.
		return (GameActor) ((List<?>) field(battle(), "pCharas")).get(i);
	}

	/** From the map: taps an area label, then the first (newest) row of its quest list. */
	private void startQuest(float x, float y) {
		tap(x, y);
		waitMs(800);
		// (240, 160) is the first row of the quest list that the area tap opened.
		tap(240, 160);
		waitMs(1500);
	}

	/** Raises the battle members to level lv (a precondition; reaching it by play takes long). */
	private void train(int lv) {
		GameStatus s = status();
		// Each formation member gets level and rank set to lv and is written back with setChara,
		// so the next quest builds its actors from the raised values.
		for (GameDataChara c : s.getFormCharas()) {
			c.setLv(lv);
			c.setRank(lv);
			s.setChara(c);
		}
	}

	/** Scrolls the world map to its foot and taps しれんのトビラ. */
	private void openTrialMap() throws Exception {
		// Two 500 px upward drags scroll the world map down to its foot, where the trial door sits
		// at (400, 592).
		drag(240, 600, 240, 100);
		drag(240, 600, 240, 100);
		waitMs(300);
		tap(400, 592);
		waitMs(1000);
		assertTrue(scene() instanceof SceneTrial);
	}

	/** Back key, then てったいする. */
	private void retreat() {
		back();
		waitMs(300);
		// Choice 0 of the two-choice selector is てったいする.
		tap(240, selectorY(0, 2));
		waitMs(1500);
	}

	@Test
	public void rowLabelMovesMemberToBackRowAndExitSavesIt() throws Exception {
		openMap();
		// The first member starts with form 0; tapping ">>>" flips it to 1, which the label shows
		// as "<<<", and only leaving the battle must store it.
		assertEquals(0, status().getFormCharas().get(0).getForm());
		startQuest(80, 192);
		// The member's pType drawable must carry a progress-bar effect, which shows the battle
		// built the SP gauge.
		assertTrue(field(field(member(0), "pType"), "effect") instanceof DrawableProgressBarEffect);  // SP gauge
		tap(402, 298);                      // ">>>" beside the first member (middle row)
		waitMs(300);
		assertEquals("<<<", field(field(member(0), "pForm"), "text"));
		retreat();
		assertEquals(1, status().getFormCharas().get(0).getForm());
	}

	@Test
	public void enemySkillRankUpTakesTheHighestRankRolled() {
		assertEquals(SignalSkill.S613, SignalSkill.findByUpperRank(SignalSkill.S611, 2));
	}

	@Test
	public void tapOnMemberShowsStatusPanelAndNextTapOnlyClosesIt() throws Exception {
		openMap();
		startQuest(80, 192);
		tap(330, 298);                      // the first member
		waitMs(300);
		assertNotNull(field(battle(), "dInfo"));
		tap(48, 600);                       // a command tile: closes the panel, plays nothing
		waitMs(300);
		assertNull(field(battle(), "dInfo"));
		// inAction stays false, so the tap that closed the panel did not also start a command.
		assertFalse((Boolean) field(field(scene(), "aCtr"), "inAction"));
	}

	@Test
	public void retreatReturnsToMapWithCoinsUnchanged() throws Exception {
		openMap();
		// Coins are set before the quest so the final check shows retreat neither pays nor charges
		// any.
		status().setMaterial(SignalMaterial.ST_COIN, 50);
		startQuest(80, 192);
		back();
		waitMs(300);
		assertTrue(shows("てったいしない"));
		// Choice 1 of 2 is "stay": the battle must go on with the selector closed.
		tap(240, selectorY(1, 2));          // stay
		waitMs(300);
		assertTrue(scene() instanceof SceneGame);
		assertFalse(scene().isShowSelector());
		retreat();
		assertTrue(scene() instanceof SceneMain);
		assertFalse(scene().isShowMsg());
		assertEquals(50, material(SignalMaterial.ST_COIN));
		// A new game starts with 100 AP and entering this quest costs 5; retreat gives none back,
		// so 100 - 5 = 95.
		assertEquals(95, status().getAp());
	}

	@Test
	public void wipeOffersStoneContinueThenWithoutStoneDefeatReturnsToMap() throws Exception {
		openMap();
		status().setMaterial(SignalMaterial.ST_STONE, 1);
		// QUEST_15 at 1 opens そら2, whose enemies are strong enough to wipe the untrained party.
		status().setMaterial(SignalMaterial.QUEST_15, 1);  // unlocks そら2: enemies twice the party's level
		startQuest(400, 576);
		fight(() -> false);
		// The single stone is offered as a continue; choice 0 spends it.
		assertTrue(shows("をつかう　のこり1こ"));
		tap(240, selectorY(0, 2));
		waitMs(600);
		assertEquals(0, material(SignalMaterial.ST_STONE));
		// After the continue, each of the three members is back at full vitality.
		for (int i = 0; i < 3; i++) { assertEquals(member(i).getVitMx(), member(i).getVitCr()); }

		// With no stone left, the second wipe goes straight to the retreat message.
		fight(() -> false);
		assertTrue(shows("てったいします"));
		closeMessages();
		assertTrue(scene() instanceof SceneMain);
	}

	@Test
	public void pandemoniumClearCountsRunAndGivesFirstStone() throws Exception {
		openMap();
		train(150);
		// Dragging down scrolls the map back to its top, where パンデモニウム is at (80, 176).
		drag(240, 200, 240, 600);
		waitMs(300);
		startQuest(80, 176);                // パンデモニウム
		fight(() -> false);
		assertTrue(shows("パンデモニウムをクリア!"));
		assertEquals(1, material(SignalMaterial.PAN_0));
		assertEquals(1, material(SignalMaterial.ST_STONE));
		// The medal drop is not certain, so the medal count must be 1 exactly when its message
		// shows and 0 otherwise.
		assertEquals(shows("ひでんのタレ1こかくとく!") ? 1 : 0, material(SignalMaterial.ST_MEDAL));
		closeMessages();
		assertTrue(scene() instanceof SceneMain);
	}

	@Test
	public void trialGateOnceADayThenRetryForStoneAndBackToWorldMap() throws Exception {
		openMap();
		train(150);
		openTrialMap();

		tap(80, 368);                       // the first gate
		waitMs(800);
		tap(240, selectorY(1, 3));          // ちょうせんする
		waitMs(1500);
		assertTrue(scene() instanceof SceneGame);
		// Entering the gate writes today's key into TRIAL_1, which is what closes the gate for the
		// rest of the day.
		assertEquals(TrialUtil.getTodayKey(), material(SignalMaterial.TRIAL_1));
		fight(() -> false);                 // won or lost: no stone offers a retry in battle
		closeMessages();
		assertTrue(scene() instanceof SceneTrial);

		// One stone makes the same-day retry offer appear on the next tap.
		status().setMaterial(SignalMaterial.ST_STONE, 1);
		tap(80, 368);
		waitMs(800);
		assertFalse(texts().contains("ちょうせんする"));
		assertTrue(shows("さいちょうせんする　のこり1こ"));
		// On a second visit the selector has four choices and the retry is choice 2.
		tap(240, selectorY(2, 4));
		waitMs(1500);
		assertTrue(scene() instanceof SceneGame);
		assertEquals(0, material(SignalMaterial.ST_STONE));
		// Retreating from a trial battle lands on the trial map, not the world map.
		retreat();
		assertTrue(scene() instanceof SceneTrial);

		tap(400, 760);                      // もどる
		waitMs(800);
		assertTrue(scene() instanceof SceneMain);
	}

	@Test
	public void afterRestartOnTrialMapFormReturnsToWorldMap() throws Exception {
		openMap();
		openTrialMap();
		// Pausing, stopping and destroying the activity followed by openMap() simulates a restart
		// while the trial map was showing.
		controller.pause().stop().destroy();
		openMap();
		tap(80, 760);                       // へんせい
		waitMs(800);
		closeMessages();
		back();
		waitMs(300);
		assertTrue(scene() instanceof SceneMain);
	}
}
