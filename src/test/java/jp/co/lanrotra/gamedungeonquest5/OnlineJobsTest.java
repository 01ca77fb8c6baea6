/*
 * Drives the hand-over flow end to end against a local game server: login, issuing a hand-over
 * number, restarting, restoring onto wiped data, and cancelling. Each test calls openMap first.
 * handOver waits for the login and then issues the number through the option menu. typeAndRestore
 * types the number on SceneSave's keypad. The results are read back from the shared preferences
 * and the game database rather than from the server.
 */
package jp.co.lanrotra.gamedungeonquest5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneSave;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The online jobs against the game-server stand-in: login, hand-over, restore and cancel. */
public class OnlineJobsTest extends PlayerSteps {

	/**
	 * This is the index of the hand-over entry among the nine option entries. option taps
	 * selectorY(7, 9) = 400 - 360 + 560 + 40 = 640.
	 */
	private static final int HIKITSUGI = 7;

	private String userId() {
		return GameSharedPreferences.loadOnlineUserId(activity);
	}

	private boolean handedOver() {
		return GameSharedPreferences.loadOnlineSaved(activity);
	}

	/** At the map: waits for the login, opens ひきつぎ and issues the number; returns it. */
	private String handOver() throws Exception {
		// Before a login has been answered, the stored id reads as the text "null", so the number
		// can't be issued until this changes.
		until("login stores a user id", () -> !"null".equals(userId()));
		option(HIKITSUGI);
		tap(240, 130);                      // ばんごうをはっこう
		waitMs(600);
		// selectorY(2, 4) = 400 - 160 + 160 + 40 = 440, the third of four rows.
		tap(240, selectorY(2, 4));          // confirm: ばんごうをはっこうする
		until("the upload sets the hand-over flag", this::handedOver);
		// The issued hand-over number is the user id itself, which is why callers look for it on
		// screen.
		return userId();
	}

	/** Types a number on the keypad of SceneSave and taps ひきつぐ. */
	private void typeAndRestore(String number) {
		for (char c : number.toCharArray()) {
			// Digits 1 to 9 map to indices 0 to 8 on a three-wide grid, and '0' maps to 10,
			// skipping 9. For example, '5' gives i = 4 and a tap at (240, 440), while '0' gives
			// column 1, row 3, a tap at (240, 616).
			int i = c == '0' ? 10 : c - '1';
			tap(144 + (i % 3) * 96, 352 + (i / 3) * 88);
			waitMs(300);
		}
		// ひきつぐ sits below the keypad.
		tap(115, 770);
		waitMs(300);
	}

	/**
	 * Charas are reduced to sorted text rows, so two databases compare equal whatever order they
	 * load in.
	 */
	private List<String> charaRows() {
		List<String> rows = new ArrayList<String>();
		for (GameDataChara c : GameDatabase.loadGameDataCharas(view.System(), activity)) {
			rows.add(c.getC0() + "," + c.getC1() + "," + c.getC2() + "," + c.getC3() + "," + c.getC4() + "," + c.getC5() + "," + c.getCX());
		}
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void loginStoresUserIdAndNewerVersionShowsUpdateButton() throws Exception {
		// The server reports a version one above the build, which makes the update notice appear.
		server.setLatestVersion(BuildConfig.VERSION_CODE + 1);
		openMap();
		until("login stores a user id", () -> userId().matches("[0-9]+"));
		assertTrue(shows("あたらしいバージョンのアプリがあります"));
	}

	@Test
	public void handOverShowsNumberAndRestartOpensSaveScreen() throws Exception {
		openMap();
		String number = handOver();
		assertTrue(scene() instanceof SceneSave);
		assertTrue(shows(number));

		// The hand-over flag survives in the preferences, so a fresh start opens SceneSave again.
		controller.pause().stop().destroy();
		startGame();
		assertTrue(scene() instanceof SceneSave);
		assertTrue(shows(number));
	}

	@Test
	public void restoreOnFreshDataBringsMonstersStonesAndCoins() throws Exception {
		openMap();
		GameStatus a = status();
		a.setMaterial(SignalMaterial.ST_STONE, 7);
		a.setMaterial(SignalMaterial.ST_COIN, 1234);
		GameDataChara first = a.getCharas().get(0);
		first.setLv(42);
		a.setChara(first);
		List<String> monsters = charaRows();
		String number = handOver();

		// another device: empty database and preferences
		controller.pause().stop().destroy();
		// Wiping the database and the preferences makes the next start behave as a new device,
		// while the server keeps the upload.
		activity.deleteDatabase("game_dungeon_quest5");
		activity.getSharedPreferences("VSNRAOLQ", 0).edit().clear().commit();
		openMap();
		until("the second device logs in", () -> !"null".equals(userId()));
		// The second device gets an id of its own, so the restore must fetch the other id's data.
		assertNotEquals(number, userId());

		option(HIKITSUGI);
		typeAndRestore(number);
		until("the restore opens the map", () -> scene() instanceof SceneMain);
		assertEquals(7, material(SignalMaterial.ST_STONE));
		assertEquals(1234, material(SignalMaterial.ST_COIN));
		assertEquals(monsters, charaRows());
		// A finished restore leaves the hand-over flag cleared.
		assertFalse(handedOver());
	}

	@Test
	public void unknownNumberShowsNetworkError() throws Exception {
		openMap();
		option(HIKITSUGI);
		// This number was never issued, so the server has no data for it.
		typeAndRestore("31415926");
		until("the error message shows", () -> shows("つうしんがしっぱいしました"));
		assertTrue(scene() instanceof SceneSave);
	}

	@Test
	public void cancelClearsFlagAndOpensMap() throws Exception {
		openMap();
		handOver();
		// After issuing, the same spot on SceneSave holds the cancel button.
		tap(115, 770);                      // ひきつぎをやめる
		until("cancel clears the flag", () -> !handedOver());
		assertTrue(scene() instanceof SceneMain);
	}
}
