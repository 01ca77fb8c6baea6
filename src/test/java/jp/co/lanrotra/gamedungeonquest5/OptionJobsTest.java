package jp.co.lanrotra.gamedungeonquest5;

import android.content.Intent;
import android.media.MediaPlayer;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableList;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the option menu, the stone counter and the back key on the world map. */
public class OptionJobsTest extends PlayerSteps {

	private static final int BGM = 0, SE = 1, STONE = 2, BONUS = 3, BAG = 4, HELP = 5, WIKI = 6;

	private boolean listShown() throws Exception {
		for (Object l : (List<?>) field(scene(), "lists")) {
			if (((DrawableList) l).isShow()) { return true; }
		}
		return false;
	}

	/** The engine's music player is there and playing. */
	private boolean musicPlaying() throws Exception {
		Object audio = view.System().audio();
		MediaPlayer p = (MediaPlayer) field(audio, "musicPlayer");
		return p != null && p.isPlaying();
	}

	/** Sounds the engine's SoundPool has played so far. */
	private int soundsPlayed() throws Exception {
		Object audio = view.System().audio();
		Object pool = Shadow.extract(field(audio, "soundPool"));
		return ((List<?>) field(pool, "playedSounds")).size();
	}

	private Intent startedView() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i;
	}

	/** C22: the review row gives one stone, opens the store page, and is gone afterwards. */
	@Test
	public void reviewRowGrantsOneStoneOnce() throws Exception {
		openMap();
		option(STONE);
		closeMessages();
		tap(240, 560);                      // レビューをかいてルナストーンGET (fifth row)
		waitMs(600);
		assertEquals("market", startedView().getData().getScheme());
		assertEquals(1, material(SignalMaterial.ST_STONE));
		assertEquals(1, material(SignalMaterial.ST_REVIEW));

		option(STONE);
		closeMessages();
		assertFalse(shows("レビュー"));
		tap(240, 560);
		waitMs(600);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(1, material(SignalMaterial.ST_STONE));
	}

	/** C23: a grey row does nothing; x2 spends a stone and counts down; only a higher bonus follows. */
	@Test
	public void stoneBonusSpendsStonesAndCountsDown() throws Exception {
		openMap();
		status().setMaterial(SignalMaterial.ST_STONE, 1);
		option(BONUS);
		tap(240, 320);                      // x3 costs 3: grey
		waitMs(600);
		assertFalse(scene().isShowSelector());
		tap(240, 240);                      // x2 costs 1
		waitMs(600);
		assertTrue(shows("ルナストーンを1こつかう のこり1こ"));
		tap(240, selectorY(0, 2));
		waitMs(1200);
		assertEquals(0, material(SignalMaterial.ST_STONE));
		assertEquals(2, GameStoneBonus.getActiveValue(activity));
		assertFalse(listShown());
		assertTrue(shows("ほうしゅう2ばい あと29ふん"));

		status().setMaterial(SignalMaterial.ST_STONE, 3);
		tap(420, 100);                      // stone counter → ルナボーナス
		waitMs(600);
		tap(240, selectorY(1, 3));
		waitMs(600);
		tap(240, 240);                      // x2 while x2 runs: grey
		waitMs(600);
		assertFalse(scene().isShowSelector());
		tap(240, 320);
		waitMs(600);
		tap(240, selectorY(0, 2));
		waitMs(1200);
		assertEquals(0, material(SignalMaterial.ST_STONE));
		assertTrue(shows("ほうしゅう3ばい あと29ふん"));
	}

	/** C24: without stones the row is grey; one stone adds five empty slots. */
	@Test
	public void bagExpansionAddsFiveSlotsForOneStone() throws Exception {
		openMap();
		option(BAG);
		tap(240, selectorY(1, 3));          // ルナストーンがありません
		waitMs(600);
		assertTrue(scene().isShowSelector());
		tap(240, selectorY(2, 3));          // とじる
		waitMs(600);

		status().setMaterial(SignalMaterial.ST_STONE, 2);
		option(BAG);
		tap(240, selectorY(1, 3));          // ルナストーンのこり2こ
		waitMs(600);
		assertEquals(1, material(SignalMaterial.ST_STONE));
		assertEquals(55, status().getCharas().size());
		assertEquals(52, status().getEmptyCharas().size());
		assertTrue(shows("メンバーリスト 3/55"));
	}

	/** C25: music and sounds stop, stay off in the next start, and come back on. */
	@Test
	public void musicAndSoundOffKeptAcrossStarts() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		openMap();
		assertTrue(musicPlaying());
		option(BGM);
		assertFalse(musicPlaying());
		option(SE);
		int played = soundsPlayed();
		option(BGM);                        // BGMオン: music again, the buttons silent
		assertTrue(musicPlaying());
		assertEquals(played, soundsPlayed());
		option(BGM);

		controller.pause().stop().destroy();
		openMap();
		assertFalse(musicPlaying());
		assertEquals(0, soundsPlayed());
		tap(400, 760);
		waitMs(600);
		assertTrue(shows("BGMオン"));
		assertTrue(shows("SEオン"));
		tap(240, selectorY(SE, 9));         // SEオン
		waitMs(600);
		option(BGM);                        // BGMオン
		assertTrue(soundsPlayed() > 0);
		assertTrue(musicPlaying());
	}

	/** C26: the help list holds every topic, scrolls, shows a topic's pages and closes. */
	@Test
	public void helpShowsTopicPages() throws Exception {
		openMap();
		option(HELP);
		for (String title : MsgUtil.HELP) { assertTrue(title, shows(title)); }
		tap(240, 240);                      // AP
		waitMs(600);
		assertTrue(shows("クエストにはAPがひつようだ"));
		closeMessages();
		drag(240, 700, 240, 100);           // to the last topic
		tap(240, 560);                      // MAXLV
		waitMs(600);
		assertTrue(shows("MAXLVがあがらない"));
		closeMessages();
		assertTrue(listShown());
		tap(240, 630);                      // とじる
		waitMs(600);
		assertFalse(listShown());
	}

	/** C27: after a newest-quest clear the map shows the next chapter once. */
	@Test
	public void storyChapterShowsOnceAfterNewestClear() throws Exception {
		openMap();
		status().setMaterial(SignalMaterial.ST_MAP, 2);    // as SceneGame leaves a newest clear
		status().setMaterial(SignalMaterial.ST_STORY, 1);
		for (int visit = 0; visit < 2; visit++) {
			tap(80, 760);                   // へんせい, and back to the map
			waitMs(600);
			closeMessages();
			back();
			waitMs(600);
			assertTrue(scene() instanceof SceneMain);
			assertEquals(visit == 0, shows("クエストにはAPがひつようだ"));
			assertEquals(0, material(SignalMaterial.ST_STORY));
			closeMessages();
		}
	}

	/** C28: こうりゃくWiki starts a browser view. */
	@Test
	public void wikiStartsBrowserView() throws Exception {
		openMap();
		option(WIKI);
		assertTrue(startedView().getData().getScheme().startsWith("http"));
	}

	/** C32: back key → しゅうりょうしない stays; → アプリをしゅうりょうする saves the map place and finishes. */
	@Test
	public void backKeyQuitsOrStays() throws Exception {
		openMap();
		drag(240, 300, 240, 700);           // map to its top
		back();
		waitMs(600);
		tap(240, selectorY(1, 2));
		waitMs(600);
		assertFalse(scene().isShowSelector());
		assertFalse(activity.isFinishing());

		back();
		waitMs(600);
		tap(240, selectorY(0, 2));
		waitMs(600);
		assertTrue(activity.isFinishing());
		assertEquals(0, GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.MAP_Y, activity));
	}
}
