package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableList;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessageController;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawablePress;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorController;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * <PRE>
 * シーン共通
 * Keeps a drawable layer, an overlay layer (status bar) and modal lists, and owns the one message
 * box and the one selector. Taps and drags go to the message, then the selector, then a shown
 * list; the scene handles them only when this class returns false.
 * </PRE>
 */
public abstract class SceneBase extends Scene implements DrawableMessageController, DrawableSelectorController {

	/**
	 * Value under DATA_KEY_MAIN_SCENE that makes gotoMain() open SceneTrial.
	 */
	private static final int MAIN_SCENE_TRIAL = 1;
	private static final String DATA_KEY_MAIN_SCENE = "DATA_KEY_MAIN_SCENE";

	protected SurfaceViewController ctr = null;
	protected SceneMgrController mgr = null;

	private final List<Drawable> drawables = new ArrayList<Drawable>();
	private final List<Drawable> overlays = new ArrayList<Drawable>();
	private final List<DrawableList> lists = new ArrayList<DrawableList>();
	private DrawableMessage msg = null;
	private DrawableSelector selector = null;

	private final DrawablePress press = new DrawablePress();

	/**
	 * <PRE>
	 * コンストラクタ
	 * @param ctr    View制御クラス
	 * @param mgr    Scene管理クラス
	 * </PRE>
	 */
	public SceneBase(SurfaceViewController ctr, SceneMgrController mgr) {
		this.ctr = ctr;
		this.mgr = mgr;
	}

	/**
	 * Closes a one-shot message (story, first-visit help) after its last page.
	 */
	public class DefaultMessageListener implements DrawableMessageListener {
		@Override
		public void onTap() {
		}

		@Override
		public void onTapToMsgEnd() {
			hideMsg();
		}
	}

	// レイヤー -------------------------------------------------------------------------------

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	public void removeDrawable(Drawable drawable) {
		if (drawable == null) { return; }
		drawables.remove(drawable);
		drawable.clear();
	}

	public void addOverlay(Drawable drawable) {
		overlays.add(drawable);
	}

	/**
	 * A registered list is updated always, drawn while shown, and takes every tap and drag while
	 * shown.
	 */
	public void addList(DrawableList list) {
		lists.add(list);
	}

	// シーン遷移 -----------------------------------------------------------------------------

	/**
	 * 1 makes gotoMain() open the trial map, 0 the world map. Kept for this run only (the app
	 * always starts on the world map), so it holds for the scenes opened from the trial map.
	 */
	public void setMainScene(int mainScene) {
		ctr.Data().set(DATA_KEY_MAIN_SCENE, mainScene);
	}

	public void gotoMain() {
		if (Integer.valueOf(MAIN_SCENE_TRIAL).equals(ctr.Data().get(DATA_KEY_MAIN_SCENE))) {
			mgr.setScene(new SceneTrial(ctr, mgr));
		} else {
			mgr.setScene(new SceneMain(ctr, mgr));
		}
	}

	// ボタン ---------------------------------------------------------------------------------

	/**
	 * Button press (DrawablePress); taps and drags are ignored while it runs.
	 */
	public void tapOnDrawable(Drawable drawable, SignalAudioSound sound, DrawableListener listener) {
		press.start(drawable, sound, listener, ctr.Audio());
	}

	// 操作 -----------------------------------------------------------------------------------

	/**
	 * @return true when the message, the selector, a running press or a shown list took the tap
	 */
	@Override
	public boolean tap(PointF p) {
		if (isShowMsg()) { tapOnMsg(p); return true; }
		if (isShowSelector()) { tapOnSelector(p); return true; }
		if (press.isRunning()) { return true; }

		for (DrawableList list : lists) {
			if (list.isShow()) { list.tap(p); return true; }
		}
		return false;
	}

	/**
	 * @return true when the message, the selector, a running press or a shown list took the drag
	 */
	@Override
	public boolean drag(PointF pos, PointF startPos, boolean start, boolean end) {
		if (isShowMsg() || isShowSelector() || press.isRunning()) { return true; }

		for (DrawableList list : lists) {
			if (list.isShow()) { list.drag(pos, startPos, start, end); return true; }
		}
		return false;
	}

	// 更新・描画 -----------------------------------------------------------------------------

	/**
	 * Indexed loops: listeners called from an update may add drawables.
	 */
	@Override
	public void update() {
		for (int i = 0; i < drawables.size(); i++) { drawables.get(i).update(); }
		for (int i = 0; i < overlays.size(); i++) { overlays.get(i).update(); }
		for (int i = 0; i < lists.size(); i++) { lists.get(i).update(); }
		updateSelector();
		updateMsg();
		press.update();
	}

	/**
	 * Scene drawables, then the shown lists over them.
	 */
	@Override
	public void draw(Canvas canvas) {
		for (Drawable drawable : drawables) { drawable.draw(canvas); }
		for (DrawableList list : lists) {
			if (list.isShow()) { list.draw(canvas); }
		}
	}

	/**
	 * Overlay drawables (status bar), then the selector and the message on top.
	 */
	public void drawOverlay(Canvas canvas) {
		for (Drawable drawable : overlays) { drawable.draw(canvas); }
		drawSelector(canvas);
		drawMsg(canvas);
	}

	@Override
	public void clear() {
		for (Drawable drawable : drawables) { drawable.clear(); }
		for (Drawable drawable : overlays) { drawable.clear(); }
		for (DrawableList list : lists) { list.clear(); }
		drawables.clear();
		overlays.clear();
		lists.clear();
		hideSelector();
		hideMsg();
		press.clear();
	}

	// DrawableMessageController --------------------------------------------------------------

	@Override
	public boolean isShowMsg() {
		return msg != null;
	}

	/**
	 * Replaces any shown message.
	 */
	@Override
	public void showMsg(DrawableMessage msg, DrawableMessageListener listener) {
		hideMsg();
		msg.setListener(listener);
		this.msg = msg;
	}

	@Override
	public void hideMsg() {
		if (msg == null) { return; }
		msg.clear();
		msg = null;
	}

	@Override
	public void tapOnMsg(PointF point) {
		if (msg != null) { msg.tap(); }
	}

	@Override
	public void updateMsg() {
		if (msg != null) { msg.update(); }
	}

	@Override
	public void drawMsg(Canvas canvas) {
		if (msg != null) { msg.draw(canvas); }
	}

	// DrawableSelectorController -------------------------------------------------------------

	/**
	 * Replaces any shown selector.
	 */
	@Override
	public void showSelector(DrawableSelector selector) {
		hideSelector();
		this.selector = selector;
	}

	@Override
	public boolean isShowSelector() {
		return selector != null;
	}

	@Override
	public void hideSelector() {
		if (selector == null) { return; }
		selector.clear();
		selector = null;
	}

	@Override
	public void tapOnSelector(PointF point) {
		if (selector != null) { selector.tap(point); }
	}

	@Override
	public void updateSelector() {
		if (selector != null) { selector.update(); }
	}

	@Override
	public void drawSelector(Canvas canvas) {
		if (selector != null) { selector.draw(canvas); }
	}
}
