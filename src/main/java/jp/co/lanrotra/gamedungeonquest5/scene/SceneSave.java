/*
 * Hand-over screen built in one of two layouts, picked once by gSaved in the constructor: a number
 * pad with issue and take-over buttons, or the stored number with cancel and quit buttons. Button
 * taps run the shared press, and its listener opens the issue confirmation or starts a request.
 * startOnline covers the window with a loading effect and hands a GameOnline to ctr.load, whose
 * callbacks only set onlineOnLoaded. The next update() takes that result and continues by
 * onlineRequest: login leads on to save, save marks the data handed over and reopens this screen,
 * and restore or cancel clear the mark and open the world map. While the cover is up, taps and
 * back are swallowed.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataOnlineSaved;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.drawable.effect.DrawableLoadingEffect;
import jp.co.lanrotra.gamedungeonquest5.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ひきつぎ画面
 * <br>
 * Hand-over of the game data through the game server. Without a pending hand-over it issues a
 * number (uploads every row under this device's user id, which is the number) or takes over
 * another copy by its number. With one pending (ONLINE_SAVED) it shows the number and can cancel
 * it; this copy is not played until then.
 */
public class SceneSave extends SceneBase {

	/** 入力できる桁数 */
	private static final int INPUT_MAX = 16;
	/** けすキー */
	private static final String KEY_DELETE = "けす";

	/** 通信結果: 未完了 / 成功 / 失敗 */
	private static final int RECORD_NONE = 0;
	/**
	 * Any non-zero value ends the wait in updateOnline; failure is checked by equality with
	 * RECORD_FAILED, and any other non-zero value takes the success path.
	 */
	private static final int RECORD_SUCCESS = 1;
	private static final int RECORD_FAILED = -1;

	/** 通信の種類 */
	private static final int REQUEST_LOGIN = 1;
	private static final int REQUEST_SAVE = 2;
	private static final int REQUEST_RESTORE = 3;
	/**
	 * updateOnline's switch handles these four; any other value does nothing after success.
	 */
	private static final int REQUEST_CANCEL = 4;

	/**
	 * Loaded once here; used by the login request and the restore request.
	 */
	private GameStatus gStatus = null;
	/** ひきつぎ済み(このデータは他の端末へ渡した) */
	private boolean gSaved = false;
	/** 入力中のひきつぎばんごう */
	private String gInput = "";

	/**
	 * pBtnSave stays null and pKeys stays empty in the handed-over layout, which tap() relies on.
	 */
	private Drawable pMap = null;
	private DrawableStatus pStatus = null;
	private DrawableText pCaption = null;
	private DrawableText pInput = null;
	private List<DrawableText> pKeys = new ArrayList<DrawableText>();
	private DrawableText pBtnSave = null;
	private DrawableText pBtnExecute = null;
	private DrawableText pBtnCancel = null;
	/** 通信中の暗幕(通信中以外はnull) */
	private Drawable pLoading = null;

	/** Written by the load callbacks, read and reset by updateOnline. */
	private int onlineOnLoaded = RECORD_NONE;
	/**
	 * Set by startOnline; picks what updateOnline does after a success.
	 */
	private int onlineRequest = 0;

	public SceneSave(SurfaceViewController controller, SceneMgrController scenemgr) {
		super(controller, scenemgr);

		// サウンド設定を読み込み(起動時の最初のシーンになるため)
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.MUSIC_OFF, ctr.Context())) { ctr.setMusicOff(true); }
		if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.SOUND_OFF, ctr.Context())) { ctr.setSoundOff(true); }

		gStatus = new GameStatus(ctr.System(), ctr.Context());
		// Fixed for this instance; after a successful save a new SceneSave is built to read the
		// new value.
		gSaved = GameSharedPreferences.loadOnlineSaved(ctr.Context());

		// 背景
		pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
		pMap.P(ctr.Window().CBPos(pMap.R()));
		addDrawable(pMap);

		// ステータス
		pStatus = new DrawableStatus(pMap.R(), ctr.System());
		pStatus.setText("ひきつぎ");
		pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
		pStatus.setStoneBonus(ctr.System(), ctr.Context());
		pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));
		addDrawable(pStatus);

		// ばんごう表示・入力欄
		pCaption = TextUtil.generate(new RectF(0.0f, 176.0f, 480.0f, 216.0f), ctr.System());
		pCaption.setTextSize(20);
		pCaption.setTextAlign(1, 1);
		pCaption.setTextColor(ColorUtil.YAMABUKI);
		addDrawable(pCaption);
		pInput = TextUtil.generate(SignalImage.BTN_SAVE_INPUT, ctr.System());
		// Centred across the window, with its top at 216 where the caption row ends.
		pInput.P(new PointF(MyCalc.center(pInput.R(), ctr.Window().R()).x, 216.0f));
		pInput.setTextSize(32);
		pInput.setTextAlign(1, 1);
		addDrawable(pInput);

		pBtnExecute = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		pBtnExecute.P(ctr.Window().LBPos(pBtnExecute.R()));
		pBtnExecute.setTextSize(16);
		pBtnExecute.setTextAlign(1, 1);
		addDrawable(pBtnExecute);
		pBtnCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		pBtnCancel.P(ctr.Window().RBPos(pBtnCancel.R()));
		pBtnCancel.setTextSize(16);
		pBtnCancel.setTextAlign(1, 1);
		addDrawable(pBtnCancel);

		// The handed-over layout returns here, so no issue button and no number keys are built.
		if (gSaved) {
			// このデータのばんごうを表示する
			pCaption.setText("ひきつぎばんごう");
			pInput.setText(GameSharedPreferences.loadOnlineUserId(ctr.Context()));
			pBtnExecute.setText("ひきつぎをやめる");
			pBtnCancel.setText("しゅうりょう");
			return;
		}

		// ばんごうをはっこうする
		pBtnSave = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		pBtnSave.P(new PointF(MyCalc.center(pBtnSave.R(), ctr.Window().R()).x, 100.0f));
		pBtnSave.setText("ばんごうをはっこう");
		pBtnSave.setTextSize(16);
		pBtnSave.setTextAlign(1, 1);
		addDrawable(pBtnSave);

		pCaption.setText("ひきつぐばんごうをにゅうりょく");
		pBtnExecute.setText("ひきつぐ");
		pBtnCancel.setText("もどる");
		// Shows the empty input and greys the execute button.
		updateInput();

		// すうじキー 1-9, けす, 0 (3列)
		String[] keys = { "1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_DELETE, "0" };
		for (int i = 0; i < keys.length; i++) {
			DrawableText key = TextUtil.generate(SignalImage.BTN_SAVE_NUMBER, ctr.System());
			// Three keys of width W plus two 16px gaps make 3W+32, centred on the window; index i
			// goes to column i%3 and row i/3. Example: "0" is index 10, so column 1 and row 3, at
			// x = centre - (3W+32)/2 + W + 16 and y = 312 + 3(H+8), with けす to its left.
			key.P(new PointF(ctr.Window().R().centerX() - (key.W() * 3 + 32.0f) / 2 + (i % 3) * (key.W() + 16.0f),
					312.0f + (i / 3) * (key.H() + 8.0f)));
			key.setText(keys[i]);
			key.setTextSize(keys[i].equals(KEY_DELETE) ? 20 : 32);
			key.setTextAlign(1, 1);
			// The key's own label is stored, and the tap listener reads it back for input().
			key.setKey(keys[i]);
			addDrawable(key);
			pKeys.add(key);
		}
	}

	@Override
	public boolean tap(PointF p) {
		// 通信中はタップを受け付けない
		if (pLoading != null) { return true; }
		// A true result means a message, a selector, a running press or a shown list took the tap.
		if (super.tap(p)) { return true; }

		if ((pBtnSave != null) && pBtnSave.collision(p)) {
			tapOnDrawable(pBtnSave, SignalAudioSound.SE_BUTTON,
					new DrawableListener() { public void onMotionEnd() { showSaveConfirm(); } });
			return true;
		}
		if (pBtnExecute.collision(p)) {
			tapOnDrawable(pBtnExecute, SignalAudioSound.SE_BUTTON,
					new DrawableListener() { public void onMotionEnd() { if (gSaved) { startCancel(); } else { startRestore(); } } });
			return true;
		}
		if (pBtnCancel.collision(p)) {
			tapOnDrawable(pBtnCancel, SignalAudioSound.SE_BUTTON,
					new DrawableListener() { public void onMotionEnd() { back(); } });
			return true;
		}
		// key is final, so each listener sends its own label.
		for (final DrawableText key : pKeys) {
			if (!key.collision(p)) { continue; }
			tapOnDrawable(key, SignalAudioSound.SE_BUTTON,
					new DrawableListener() { public void onMotionEnd() { input((String) key.getKey()); } });
			return true;
		}
		return false;
	}

	/**
	 * ひきつぎ済みのデータは遊べないので、アプリを終了する。それ以外はマップへ戻る。
	 */
	@Override
	public boolean back() {
		// Leaving is not possible while a request is running.
		if (pLoading != null) { return true; }
		if (gSaved) {
			ctr.Activity().finish();
		} else {
			mgr.setScene(new SceneMain(ctr, mgr));
		}
		return true;
	}

	@Override
	public void update() {
		// A finished request is handled before the drawables, the message and the press are
		// stepped, so an error message shown here is updated in the same frame.
		updateOnline();
		super.update();
		if (pLoading != null) { pLoading.update(); }
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		super.drawOverlay(canvas);
		// The loading cover is drawn last, over the overlay, the selector and the message.
		if (pLoading != null) { pLoading.draw(canvas); }
	}

	private void input(String key) {
		if (KEY_DELETE.equals(key)) {
			// Deleting on an empty input does nothing; "123" becomes "12".
			if (gInput.length() > 0) { gInput = gInput.substring(0, gInput.length() - 1); }
		} else if (gInput.length() < INPUT_MAX) {
			gInput += key;
		}
		updateInput();
	}

	private void updateInput() {
		pInput.setText(gInput);
		// Only a hint: startRestore also does nothing on an empty input.
		pBtnExecute.setTextColor(gInput.length() > 0 ? Color.WHITE : Color.GRAY);
	}

	private void showSaveConfirm() {
		DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());
		select.addValue("ひきつぐと このたんまつでは", ColorUtil.YAMABUKI, false, null);
		select.addValue("あそべなくなります", ColorUtil.YAMABUKI, false, null);
		select.addValue("ばんごうをはっこうする",
				new DrawableSelectorListener() { public void onTap() { hideSelector(); startSave(true); } });
		select.addValue("とじる",
				new DrawableSelectorListener() { public void onTap() { hideSelector(); } });
		showSelector(select);
	}

	/**
	 * The user id is the hand-over number, so a device that never logged in does that first.
	 */
	private void startSave(boolean login) {
		// A stored id equal to the text "null" means no login yet; the login runs first, and on
		// success updateOnline calls startSave(false), so the check is not repeated.
		if (login && "null".equals(GameSharedPreferences.loadOnlineUserId(ctr.Context()))) {
			startOnline(REQUEST_LOGIN, new GameOnline(gStatus, ctr.System(), ctr.Context()));
			return;
		}
		// Uploads the characters and materials read from the database, together with a hand-over
		// mark of 1.
		startOnline(REQUEST_SAVE, new GameOnline(
				GameDatabase.loadGameDataCharas(ctr.System(), ctr.Context()),
				GameDatabase.loadGameDataMaterials(ctr.System(), ctr.Context()),
				new GameDataOnlineSaved(1), ctr.System(), ctr.Context()));
	}

	private void startRestore() {
		// An empty number starts nothing, so no cover is shown.
		if (gInput.length() == 0) { return; }
		startOnline(REQUEST_RESTORE, new GameOnline(gStatus, gInput, new GameDataOnlineSaved(0), ctr.System(), ctr.Context()));
	}

	private void startCancel() {
		startOnline(REQUEST_CANCEL, new GameOnline(new GameDataOnlineSaved(0), ctr.System(), ctr.Context()));
	}

	private void startOnline(int request, GameOnline online) {
		// 通信中の表示
		pLoading = new Drawable(new RectF(ctr.Window().R()));
		pLoading.setEffect(new DrawableLoadingEffect(Color.argb(160, 0, 0, 0), "つうしんちゅう"));

		// Reset before the load starts, so a result left from an earlier request cannot be taken
		// for this one.
		onlineRequest = request;
		onlineOnLoaded = RECORD_NONE;
		ctr.load(online, new LoadableListener() {
			public void onLoadSuccess() { onlineOnLoaded = RECORD_SUCCESS; }
			public void onLoadFailed()  { onlineOnLoaded = RECORD_FAILED;  }
		});
	}

	private void updateOnline() {
		// 取得終了判定
		if (onlineOnLoaded == RECORD_NONE) { return; }
		int result = onlineOnLoaded;
		onlineOnLoaded = RECORD_NONE;
		// Removing the cover lets taps and back through again.
		pLoading = null;

		if (result == RECORD_FAILED) {
			// After a failure only the error message is shown; the stored hand-over state is left
			// as it was and nothing is retried.
			showMsg(MsgUtil.generateNetworkError(ctr.Window().R(), ctr.System()), new DefaultMessageListener());
			return;
		}
		switch (onlineRequest) {
			case REQUEST_LOGIN:
				startSave(false);
				break;
			case REQUEST_SAVE:
				// このデータはひきつぎ済み: 次の起動からこの画面になる
				GameSharedPreferences.saveOnlineSaved(true, ctr.Context());
				mgr.setScene(new SceneSave(ctr, mgr));
				break;
			case REQUEST_RESTORE:
			case REQUEST_CANCEL:
				GameSharedPreferences.saveOnlineSaved(false, ctr.Context());
				// Opens the world map directly, not through gotoMain.
				mgr.setScene(new SceneMain(ctr, mgr));
				break;
		}
	}
}
