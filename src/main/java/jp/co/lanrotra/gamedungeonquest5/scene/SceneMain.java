/*
 * Runs the main map screen. The constructor restores the sound flags, reads the app version code,
 * and builds the status, icon cache and draggable map. It then either shows a title overlay or
 * calls start() at once when a title-skip marker is already in ctr.Data(). start() seeds
 * first-launch data, shows any pending story, builds the status bar, menu and four list selectors,
 * and begins an online fetch. Taps go to handlers in a fixed priority order, and most actions run
 * in a listener after the tapped drawable's motion ends. update() polls the online result each
 * frame, and the map position is saved to shared preferences before leaving for another scene or
 * finishing the activity.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListHelp;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListQuestNormal;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListStone;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameMap;
import jp.co.lanrotra.gamedungeonquest5.game.GameMapChipEv;
import jp.co.lanrotra.gamedungeonquest5.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioMusic;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableDrag;
import jp.game.contents.common.view.drawable.DrawableHorizontalLoop;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneMain extends SceneBase {
	/**
	 * Stored in ctr.Data() on the first construction so that later constructions of this scene
	 * skip the title.
	 */
	private static final String DATA_KEY_TITLESKIP  = "DATA_KEY_TITLESKIP";
	private static final String DATA_VAL_TITLESKIP  = "DATA_VAL_TITLESKIP";
	private static final String WIKI_URL            = "http://wikiwiki.jp/monstaquest/";

	/**
	 * Holds the package version code; it stays 0 if the lookup fails, so any online version above
	 * 0 would then show the update banner.
	 */
	private int gVersion                            = 0;
	private GameIcon gIcon                          = null;
	private GameStatus gStatus                      = null;
	private GameOnline gOnline                      = null;
	private GameMap gMap                            = null;
	private DrawableDrag pMap                       = null;
	private Drawable pTitle                         = null;
	private DrawableText pTitleButton               = null;
	private DrawableHorizontalLoop pTitleFog        = null;
	private DrawableStatus pStatus                  = null;
	private DrawableMenu pMenu                      = null;
	private DrawableListQuestNormal pListQuestNormal       = null;
	private DrawableListStone pListStone            = null;
	private DrawableListStoneBonus pListStoneBonus  = null;
	private DrawableListHelp pListHelp              = null;
	private DrawableText pOnlineVersionUp           = null;
	/**
	 * Holds one of the RECORD_* values below; the load listener writes it and updateOnline reads
	 * and resets it each frame.
	 */
	private int onlineOnLoaded                      = 0;

	public SceneMain(SurfaceViewController controller, SceneMgrController scenemgr) {
		super(controller, scenemgr);

		// サウンド設定を読み込み
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.MUSIC_OFF, ctr.Context())) { ctr.setMusicOff(true); }
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.SOUND_OFF, ctr.Context())) { ctr.setSoundOff(true); }

		// アプリバージョン取得
		try {
			PackageManager pkg = ctr.Context().getPackageManager();
			PackageInfo info = pkg.getPackageInfo(ctr.Context().getPackageName(), PackageManager.GET_ACTIVITIES);
			gVersion = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// On failure the exception is recorded and construction continues with gVersion still
			// 0.
			ctr.System().exceptionStack().stack(e);
		}

		// ステータスデータ生成
		gIcon = new GameIcon();
		// The icon is cached under GameIcon.KEY so other code can reach this same instance;
		// clear() releases it.
		ctr.System().data().setCache(GameIcon.KEY, gIcon);
		gStatus = new GameStatus(ctr.System(), ctr.Context());
		// This needs the version code read above, so the package lookup must come first.
		gStatus.setupVersion(gVersion);

		// マップ生成
		gMap = new GameMap("map", gStatus, ctr.System(), ctr.Context());
		pMap = new DrawableDrag(gMap.getViewRect());
		pMap.setEnableH(true);
		pMap.setEnableV(true);
		pMap.setDragArea(ctr.Window().R());
		// 初回時は表示座標を外部リソースに保存
		if (gStatus.getMaterial(SignalMaterial.ST_INITIAL) == 0) {
			saveMapPos(null);
		}
		// 表示座標の読み取り
		loadMapPos();

		// タイトルをスキップするか判断
		if (DATA_VAL_TITLESKIP.equals(ctr.Data().get(DATA_KEY_TITLESKIP))) {
			start();
			return;
		}

		// The marker is set now, so only this first construction shows the title.
		ctr.Data().set(DATA_KEY_TITLESKIP, DATA_VAL_TITLESKIP);
		ctr.playMusic(SignalAudioMusic.MUSIC_M_MAIN.Name());
		// 初回の表示
		// 霧
		pTitleFog = new DrawableHorizontalLoop(SignalImage.MAP_FOG, ctr.System());
		pTitleFog.P(MyCalc.center(pTitleFog.R(), ctr.Window().R()));
		pTitleFog.startHorizontalLoop();
		// The fog is centred and then moves x by +1 each motion step while looping horizontally.
		pTitleFog.setMotion(new DrawableConstantMoveMotion(new PointF(+1.0f, 0.0f)));
		addDrawable(pTitleFog);
		// タイトル
		pTitle = new Drawable(SignalImage.MAP_TITLE, ctr.System());
		// The title is centred and moved up by 36; the tap prompt below sits 12 lower than the
		// value from pTitle.P().
		pTitle.P(MyCalc.addY(MyCalc.center(pTitle.R(), ctr.Window().R()), -36.0f));
		addDrawable(pTitle);
		// ボタン
		pTitleButton = TextUtil.generate(pTitle.R(), ctr.System());
		pTitleButton.P(MyCalc.addY(pTitle.P(), 12.0f));
		pTitleButton.setText("\u304c\u3081\u3093\u3092\u30bf\u30c3\u30c1\u3057\u3066\u304f\u3060\u3055\u3044");
		pTitleButton.setTextAlign(1, 2);
		pTitleButton.setTextSize(24);
		pTitleButton.setMotion(new DrawableBlinkMotion(24));
		addDrawable(pTitleButton);
	}

	/**
	 * Called once per scene, either from the constructor or from tapToStart. startInitial must run
	 * before startStory because it sets ST_STORY to 1 on a first launch.
	 */
	public void start() {
		// 初回起動時の処理
		startInitial();
		// ストーリー表示
		startStory();

		// Status
		pStatus = new DrawableStatus(ctr.Window().R(), ctr.System());
		pStatus.setText("\u3082\u3093\u3059\u305f\u30ef\u30fc\u30eb\u30c9");
		pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
		pStatus.setStoneBonus(ctr.System(), ctr.Context());
		pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));
		pStatus.setAP(gStatus.getAp(), gStatus.getApMax(), ctr.System());
		addOverlay(pStatus);
		// Menu
		pMenu = new DrawableMenu(ctr.Window().R());
		pMenu.setupForm(gStatus, ctr.System());
		pMenu.setupShop(ctr.System());
		pMenu.setupConfig(ctr.System());
		addDrawable(pMenu);

		// Selector
		pListQuestNormal = new DrawableListQuestNormal(ctr.Window().R(), ctr, mgr, this, this);
		pListStone = new DrawableListStone(ctr.Window().R(), ctr, mgr, this, this);
		pListStoneBonus = new DrawableListStoneBonus(ctr.Window().R(), ctr, mgr, this, this);
		// The help list is sized from pMap.R(), while the other three lists use the window rect.
		pListHelp = new DrawableListHelp(pMap.R(), ctr, mgr, this, this);
		addList(pListQuestNormal);
		addList(pListStone);
		addList(pListStoneBonus);
		addList(pListHelp);

		// Onlineデータを読み込み
		startOnline();
	}

	/**
	 * Seeds the roster and materials only on a first launch. It returns early if ST_INITIAL is
	 * already 1 or if either sort preference is above 0, so an install with saved sort settings is
	 * never reseeded.
	 */
	private void startInitial() {
		// IF:初回起動の場合は初回起動の設定を行う
		if (gStatus.getMaterial(SignalMaterial.ST_INITIAL) == 1) { return; }
		if (GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context()) > 0) { return; }
		if (GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context()) > 0) { return; }
		// 初期設定
		for (int id = 1; id <= 50; id++){
			switch (id) {
				default:
				case  6: case  7: case  8: case  9: case 10:
				case 11: case 12: case 13: case 14: case 15:
				case 16: case 17: case 18: case 19: case 20:
				case 21: case 22: case 23: case 24: case 25:
				case 26: case 27: case 28: case 29: case 30:
				case 31: case 32: case 33: case 34: case 35:
				case 36: case 37: case 38: case 39: case 40:
				case 41: case 42: case 43: case 44: case 45:
				case 46: case 47: case 48: case 49: case 50:
					gStatus.setChara(CharaUtil.generateCharaData(id, 0, 0, 0, 0, 0, 0, false));
					break;
				case 4: case 5:
					gStatus.setChara(CharaUtil.generateCharaData(id, 0, 0, 0, 0, 0, id, false));
					break;
				case 1: case 2: case 3:
					gStatus.setChara(CharaUtil.generateCharaData(id, SignalEnemy.findByRandomChara(2, id - 1).Id(), 5, 0, 10, 0, id, false));
					break;
			}
		}
		// Map 1 and a pending story flag are set so that startStory, which runs next, shows the
		// first story message.
		gStatus.setMaterial(SignalMaterial.ST_MAP, 1);
		gStatus.setMaterial(SignalMaterial.ST_STORY, 1);
		gStatus.setAp(gStatus.getApMax(), 0L, pStatus, ctr.System(), ctr.Context());
		// ST_INITIAL and the two sort preferences are written last; together they make the guards
		// above return on every later launch.
		gStatus.setMaterial(SignalMaterial.ST_INITIAL, 1);
		GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_FORM, 1, ctr.Context());
		GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_SHOP, 1, ctr.Context());
	}

	private void startStory() {
		// A value of 0 or less means no story is pending.
		if (gStatus.getMaterial(SignalMaterial.ST_STORY) <= 0) { return; }
		// The flag is cleared before the message is built, so each story shows at most once, even
		// when no message exists for the map.
		gStatus.setMaterial(SignalMaterial.ST_STORY, 0);

		// ストーリー開始
		DrawableMessage dmsg = MsgUtil.generateStoryAt(gStatus.getMaterial(SignalMaterial.ST_MAP), ctr.Window().R(), ctr.System());
		if (dmsg != null) {
			showMsg(dmsg, new SceneBase.DefaultMessageListener());
		}
	}

	@Override
	public void clear() {
		super.clear();
		if (gIcon != null) { gIcon.clear(); }
	}

	@Override
	public boolean tap(PointF p) {
		// When the base class consumes the tap, none of the checks below run.
		if (super.tap(p)) { return true; }

		// IF:Title
		if (pTitle != null) { tapToStart(); return true; }
		// IF:Status
		if (pStatus != null) {
			if (pStatus.isCollisionStone(p)) { tapToStatusStone(); return true; }
		}
		// IF:Menu
		if (pMenu != null) {
			if (pMenu.isCollisionForm(p))   { tapToMenuForm(); return true; }
			if (pMenu.isCollisionShop(p))   { tapToMenuShop(); return true; }
			if (pMenu.isCollisionConfig(p)) { tapToMenuConfig(); return true; }
		}
		// IF:Online
		if ((pOnlineVersionUp != null) && pOnlineVersionUp.collision(p)) {
			tapToOnlineVersionUp();
			return true;
		}

		// IF:イベントをタッチ
		if (gMap != null) {
			// Map events are checked last, only after every UI element above has declined the tap.
			GameMapChipEv mapev = gMap.tapOnEv(p);
			if (mapev != null) { tapToQuest(mapev.drawable); return true; }
		}
		return false;
	}

	private void tapToStart() {
		// Nulling the title fields turns off the title branch in tap() before start() builds the
		// game UI.
		removeDrawable(pTitle);       pTitle       = null;
		removeDrawable(pTitleButton); pTitleButton = null;
		removeDrawable(pTitleFog);    pTitleFog    = null;
		ctr.System().audio().playSound(SignalAudioSound.SE_BUTTON);

		start();
	}

	private void tapToStatusStone() {
		tapOnDrawable(pStatus.getDrawableStone(), SignalAudioSound.SE_BUTTON,
				new DrawableListener() { public void onMotionEnd() { showStoneSelector(); } }
		);
	}

	private void tapToMenuForm() {
		// The map position is saved before switching scenes, so the next SceneMain restores it
		// through loadMapPos.
		tapOnDrawable(pMenu.getDrawableForm(), SignalAudioSound.SE_BUTTON,
				new DrawableListener() { public void onMotionEnd() { saveMapPos(pMap.P()); mgr.setScene(new SceneForm(ctr, mgr)); } }
		);
	}

	private void tapToMenuShop() {
		tapOnDrawable(pMenu.getDrawableShop(), SignalAudioSound.SE_BUTTON,
				new DrawableListener() { public void onMotionEnd() { saveMapPos(pMap.P()); mgr.setScene(new SceneShop(ctr, mgr)); } }
		);
	}

	private void tapToMenuConfig() {
		tapOnDrawable(pMenu.getDrawableConfig(), SignalAudioSound.SE_BUTTON,
				new DrawableListener() { public void onMotionEnd() {showConfig(); } }
		);
	}

	private void tapToQuest(final DrawableText pQuest) {
		tapOnDrawable(pQuest, SignalAudioSound.SE_BUTTON,
				new DrawableListener() {
					public void onMotionEnd() {
						// The drawable's key is used as a SignalMaterial. TRIAL_0 opens the trial
						// scene; any other event opens the normal quest list.
						SignalMaterial ev = (SignalMaterial)pQuest.getKey();
						saveMapPos(pMap.P());
						// 開始判定
						if (ev.Id() == SignalMaterial.TRIAL_0.Id()) {
							mgr.setScene(new SceneTrial(ctr, mgr));
						} else {
							pListQuestNormal.showList(ev, gStatus, pStatus, ctr.System(), ctr.Context());
						}
					}
		}
		);
	}

	@Override
	public boolean drag(PointF pos, PointF startPos, boolean start, boolean end) {
		// This always returns false. When the base class consumes a drag, the map is not dragged.
		if (super.drag(pos, startPos, start, end)) { return false; }

		if (pMap != null) { pMap.drag(pos, startPos, start, end); }
		return false;
	}

	@Override
	public boolean back() { showAppEnd(); return true; }
	@Override
	public void update() {
		// The online state and AP are updated before the map. The base update then runs last.
		updateOnline();
		updateAp();
		updateMap();
		super.update();
	}

	private void updateAp() {
		if (gStatus == null) { return; }
		gStatus.updateAp(pStatus, ctr.System(), ctr.Context());
	}

	private void updateMap() {
		if ((gMap == null) || (pMap == null)) { return; }

		gMap.update();
		pMap.update();
		// The map viewport follows pMap's value after pMap has updated this frame.
		gMap.updateViewPort(pMap.P());
	}

	@Override
	public void draw(Canvas canvas) {
		// The map is drawn first and the overlay last, so the status bar sits above the map, the
		// scene drawables and the online banner.
		drawMap(canvas);
		super.draw(canvas);
		drawOnline(canvas);
		super.drawOverlay(canvas);
	}

	private void drawMap(Canvas canvas) {
		if (gMap == null) { return; }
		gMap.draw(canvas);
	}

	private void showAppEnd() {
		DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());
		// The map position is saved before the activity finishes.
		select.addValue("\u30a2\u30d7\u30ea\u3092\u3057\u3085\u3046\u308a\u3087\u3046\u3059\u308b", new DrawableSelectorListener() { public void onTap() { hideSelector(); saveMapPos(pMap.P()); ctr.Activity().finish(); } });
		select.addValue("\u3057\u3085\u3046\u308a\u3087\u3046\u3057\u306a\u3044", new DrawableSelectorListener() { public void onTap() { hideSelector(); } });
		showSelector(select);
	}

	/**
	 * Each sound entry offers the opposite of the stored flag. A tap writes the new flag to
	 * preferences and to ctr, so the change takes effect now and persists.
	 */
	private void showConfig() {
		DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());
		// BGM
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.MUSIC_OFF, ctr.Context())) {
			select.addValue("BGM\u30aa\u30f3",
					new DrawableSelectorListener() { public void onTap() { hideSelector(); GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.MUSIC_OFF, false, ctr.Context()); ctr.setMusicOff(false); } });
		} else {
			select.addValue("BGM\u30aa\u30d5",
					new DrawableSelectorListener() { public void onTap() { hideSelector(); GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.MUSIC_OFF, true, ctr.Context()); ctr.setMusicOff(true); } });
		}
		// SE
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.SOUND_OFF, ctr.Context())) {
			select.addValue("SE\u30aa\u30f3",
					new DrawableSelectorListener() { public void onTap() { hideSelector(); GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.SOUND_OFF, false, ctr.Context()); ctr.setSoundOff(false); } });
		} else {
			select.addValue("SE\u30aa\u30d5",
					new DrawableSelectorListener() { public void onTap() { hideSelector(); GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.SOUND_OFF, true, ctr.Context()); ctr.setSoundOff(true); } });
		}

		// Stone
		select.addValue("\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						pListStone.showList(gStatus, pStatus);
					}
				}
		);

		// Stone Bonus
		select.addValue("\u30eb\u30ca\u30dc\u30fc\u30ca\u30b9",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						pListStoneBonus.showList(gIcon, gStatus, pStatus, new GameStoneBonus());
					}
				}
		);

		// かばんかくちょう
		// キャラ数が上限より下の場合のみ
		if (gStatus.getCharas().size() < 80) {
			select.addValue("\u304b\u3070\u3093\u304b\u304f\u3061\u3087\u3046",
					new DrawableSelectorListener() {
						public void onTap() {
							hideSelector();
							// The stone count is captured when the submenu opens, and the purchase
							// below writes back this captured value minus 1.
							final int StoneNum = gStatus.getMaterial(SignalMaterial.ST_STONE);

							DrawableSelector stone = new DrawableSelector(ctr.Window().R(), ctr.System());
							// 説明文言
							stone.addValue("\u304b\u3070\u3093\u30925\u3053\u304b\u304f\u3061\u3087\u3046\u3067\u304d\u307e\u3059",
									ColorUtil.YAMABUKI, false, null);
							// ルナストーンを消費
							if (StoneNum > 0) {
								stone.addValue("\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3\u306e\u3053\u308a" + StoneNum + "\u3053",
										ColorUtil.GOLD, false,
										new DrawableSelectorListener() {
											public void onTap() {
												hideSelector();
												// The status bar is refreshed right after the
												// material changes.
												gStatus.setMaterial(SignalMaterial.ST_STONE, StoneNum - 1);
												pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
												// New ids follow the current count; with 50
												// characters, ids 51 through 55 are added.
												int id = gStatus.getCharas().size() + 1;
												for (int i = id; i <= id + 4; i++) { gStatus.setChara(CharaUtil.generateCharaData(i, 0, 0, 0, 0, 0, 0, false)); }
												ctr.System().audio().playSound(SignalAudioSound.SE_SMITH);
												// The menu form is refreshed so it reflects the
												// larger roster.
												pMenu.updateForm(gStatus, ctr.System());
											}
										}
								);
							} else {
								stone.addValue("\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3\u304c\u3042\u308a\u307e\u305b\u3093",
										Color.GRAY, false, null);
							}
							// やめて戻る
							stone.addValue("\u3068\u3058\u308b",
									new DrawableSelectorListener() { public void onTap() { hideSelector(); } });

							showSelector(stone);
						}
					}
			);
		}

		// ヘルプ
		select.addValue("\u30d8\u30eb\u30d7",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						pListHelp.showList();
					}
				}
		);

		// 攻略Wiki
		select.addValue("\u3053\u3046\u308a\u3083\u304fWiki",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						// Opens WIKI_URL through an ACTION_VIEW intent.
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(WIKI_URL));
						ctr.Activity().startActivity(i);
					}
				}
		);

		// ひきつぎ
		select.addValue("\u3072\u304d\u3064\u304e",
				new DrawableSelectorListener() { public void onTap() { hideSelector(); saveMapPos(pMap.P()); mgr.setScene(new SceneSave(ctr, mgr)); } });

		// とじる
		select.addValue("\u3068\u3058\u308b",
				new DrawableSelectorListener() { public void onTap() { hideSelector(); } });

		showSelector(select);
	}

	/**
	 * Opened from the status stone tap, this offers the same two stone lists as the config menu
	 * plus a close entry.
	 */
	private void showStoneSelector() {
		DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());

		// Stone
		select.addValue("\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						pListStone.showList(gStatus, pStatus);
					}
				}
		);

		// Stone Bonus
		select.addValue("\u30eb\u30ca\u30dc\u30fc\u30ca\u30b9",
				new DrawableSelectorListener() {
					public void onTap() {
						hideSelector();
						pListStoneBonus.showList(gIcon, gStatus, pStatus, new GameStoneBonus());
					}
				}
		);

		// とじる
		select.addValue("\u3068\u3058\u308b",
				new DrawableSelectorListener() { public void onTap() { hideSelector(); } });

		showSelector(select);
	}

	/**
	 * A null argument stores ctr.Window().CPos(pMap.R()) instead. The coordinates are cast to int,
	 * so 123.7 is stored as 123.
	 */
	private void saveMapPos(final PointF p) {
		// 引数が無い場合は画面の中心
		PointF cpos = (p != null) ? p : ctr.Window().CPos(pMap.R());
		GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.MAP_X, (int)cpos.x, ctr.Context());
		GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.MAP_Y, (int)cpos.y, ctr.Context());
	}

	private void loadMapPos() {
		if (pMap == null) { return; }
		// The stored ints are read back as floats and applied to pMap in one call.
		float x = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.MAP_X, ctr.Context());
		float y = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.MAP_Y, ctr.Context());
		pMap.P(new PointF(x, y));
	}

	/**
	 * The values are ordered so updateOnline can test the flag with a single comparison against
	 * RECORD_NONE. RECORD_FAILED is also below that value, so updateOnline treats a failure like a
	 * missing result and leaves the flag as it is.
	 */
	private static final int RECORD_SUCCESS = 1;
	private static final int RECORD_FAILED = -1;
	private static final int RECORD_NONE = 0;
	private static final int RECORD_SKIPPED = 2; // 取得を省略した

	private void startOnline() {
		// 30秒以内に取得済みの場合は再取得しない
		long lastdate = GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.ONLINE_UPDATED_AT, ctr.Context());
		// Skips the fetch when the last stored success is under 30000 ms old; a success 12 s ago
		// gives 12000 and skips. RECORD_SKIPPED lets updateOnline run its check once with gOnline
		// unset.
		if (new Date().getTime() - lastdate < 30000L) { onlineOnLoaded = RECORD_SKIPPED; return; }

		onlineOnLoaded = RECORD_NONE;
		gOnline = new GameOnline(gStatus, ctr.System(), ctr.Context());
		// The listener only sets the flag; everything else happens on the next update frame.
		ctr.load(gOnline, new LoadableListener() {
			public void onLoadSuccess() { onlineOnLoaded = RECORD_SUCCESS; }
			public void onLoadFailed()  { onlineOnLoaded = RECORD_FAILED;  }
		});
	}

	private void tapToOnlineVersionUp() {
		tapOnDrawable(pOnlineVersionUp, SignalAudioSound.SE_BUTTON,
				new DrawableListener() {
					public void onMotionEnd() {
						// Opens the store page and then finishes this activity.
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.lanrotra.gamedungeonquest5"));
						ctr.Activity().startActivity(i);
						ctr.Activity().finish();
					}
				}
		);
	}

	private void updateOnline() {
		// The banner's own update runs here, before the result check.
		if (pOnlineVersionUp != null) { pOnlineVersionUp.update(); }

		// 取得終了判定
		if (onlineOnLoaded <= RECORD_NONE) { return; }
		if (onlineOnLoaded == RECORD_SUCCESS) {
			// Only a success stores the time, so a skipped run does not push back the next fetch.
			GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.ONLINE_UPDATED_AT, new Date().getTime(), ctr.Context());
		}
		// The flag is reset so the banner check below runs once per result.
		onlineOnLoaded = RECORD_NONE;

		// アップデート
		if ((gOnline != null) && (gOnline.getVer() > gVersion)) {
			pOnlineVersionUp = TextUtil.generate(SignalImage.BTN_VER, ctr.System());
			// The banner is placed at the bottom centre and then moved up by its H() value plus 8.
			pOnlineVersionUp.P(MyCalc.addY(MyCalc.centerBottom(pOnlineVersionUp.R(), ctr.Window().R()), -pOnlineVersionUp.H() - 8.0f));
			pOnlineVersionUp.setText("\u3042\u305f\u3089\u3057\u3044\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u30a2\u30d7\u30ea\u304c\u3042\u308a\u307e\u3059");
			pOnlineVersionUp.setTextSize(16);
			pOnlineVersionUp.setTextColor(Color.WHITE);
			pOnlineVersionUp.setTextAlign(1, 1);
			addDrawable(pOnlineVersionUp);
		}
	}

	private void drawOnline(Canvas canvas) {
		// The banner is drawn here, after the scene drawables and before the overlay.
		if (pOnlineVersionUp != null) { pOnlineVersionUp.draw(canvas); }
	}
}
