package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.drawable.effect.DrawableBlinkColorEffect;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * Modal list of rows shown over the window rect. The rows of the last show() stack top-down
 * inside pList, whose rect starts at the top of area and is as high as all rows. update() lays
 * the rows out again from pList's rect, so moving pList.R() (a drag, or a subclass) scrolls them.
 * Rows are drawn clipped to area. Tapping a keyed row selects it until unselectPart().
 */
public abstract class DrawableList extends Drawable {

	protected RectF area = null;
	protected SurfaceViewController ctr = null;
	protected SceneMgrController ctrSceneMgr = null;
	protected DrawableMessageController ctrMessage = null;
	protected DrawableSelectorController ctrSelector = null;
	/**
	 * Row template at (0,0); rows are new DrawableParts(dListImageCache).
	 */
	protected DrawableParts dListImageCache = null;
	/**
	 * Holds the shown rows; null before the first show().
	 */
	protected DrawableParts pList = null;
	protected List<DrawableParts> pParts = null;

	private boolean show = false;
	private DrawableParts pSelected = null;
	private DrawableBlinkColorEffect selectedEffect = null;
	/**
	 * Finger y of the last drag call, NaN between drags.
	 */
	private float dragLastY = Float.NaN;

	private final DrawablePress press = new DrawablePress();

	/**
	 * @param listImage row image
	 * @param window    the list's own rect (dimmed by a subclass effect)
	 * @param area      where the rows are shown
	 */
	public DrawableList(ISignalImage listImage, RectF window, RectF area, SurfaceViewController ctr, SceneMgrController sceneCtr, DrawableMessageController msgCtr, DrawableSelectorController selCtr) {
		super(window);

		this.area = area;
		this.ctr = ctr;
		this.ctrSceneMgr = sceneCtr;
		this.ctrMessage = msgCtr;
		this.ctrSelector = selCtr;
		this.dListImageCache = new DrawableParts(listImage, ctr.System());

		this.selectedEffect = new DrawableBlinkColorEffect();
		this.selectedEffect.setColor(ColorUtil.YAMABUKI);
	}

	/**
	 * Shows these rows from the top of area, with nothing selected. A second call replaces the
	 * rows.
	 */
	public void show(List<DrawableParts> parts) {
		float height = 0;
		for (DrawableParts part : parts) {
			height += part.H();
		}
		this.pList = new DrawableParts(new RectF(area.left, area.top, area.right, area.top + height));
		for (DrawableParts part : parts) {
			this.pList.addPartDrawable(part);
		}
		this.pParts = parts;
		this.pSelected = null;
		this.dragLastY = Float.NaN;
		this.show = true;
		layoutParts();
	}

	/**
	 * Stacks the rows top-down from the top-left of pList.
	 */
	private void layoutParts() {
		float y = pList.Y();
		for (DrawableParts part : pParts) {
			if (part.X() != pList.X() || part.Y() != y) {
				part.P(new PointF(pList.X(), y));
			}
			y += part.H();
		}
	}

	public void hide() {
		this.show = false;
	}

	public boolean isShow() {
		return this.show;
	}

	/**
	 * A shown message or selector takes the tap first (the subclasses then ignore it), and so
	 * does a running button press.
	 *
	 * @return true when the tap was taken here
	 */
	public boolean tap(PointF p) {
		if (ctrMessage.isShowMsg()) { ctrMessage.tapOnMsg(p); return true; }
		if (ctrSelector.isShowSelector()) { ctrSelector.tapOnSelector(p); return true; }
		return press.isRunning();
	}

	/**
	 * Selects the keyed row under the point, inside area, and calls onSelectedPart. Rows without
	 * a key cannot be chosen, and no row can while one is selected.
	 */
	protected boolean tapOnParts(PointF p) {
		if (pParts == null || pSelected != null) { return false; }
		if (!MyCalc.collision(area, p)) { return false; }

		for (DrawableParts part : pParts) {
			if (part.getKey() == null) { continue; }
			if (!part.collision(p)) { continue; }

			ctr.Audio().playSound(SignalAudioSound.SE_BUTTON);
			pSelected = part;
			part.setEffect(selectedEffect);
			onSelectedPart(part);
			return true;
		}
		return false;
	}

	public void unselectPart() {
		if (pSelected != null) {
			pSelected.setEffect(null);
			pSelected = null;
		}
		onUnSelectedPart();
	}

	/**
	 * Same press as SceneBase.tapOnDrawable, for the list's own buttons.
	 */
	protected void tapOnDrawable(Drawable drawable, SignalAudioSound sound, DrawableListener listener) {
		press.start(drawable, sound, listener, ctr.Audio());
	}

	/**
	 * Scrolls the rows by the finger's vertical move, kept so that they stay over area (rows that
	 * fit in area do not move).
	 *
	 * @param pos      finger now
	 * @param startPos where the finger went down
	 */
	public void drag(PointF pos, PointF startPos, boolean start, boolean end) {
		if (pList == null) { return; }

		if (start || Float.isNaN(dragLastY)) { dragLastY = startPos.y; }
		float top = pList.Y() + (pos.y - dragLastY);
		dragLastY = end ? Float.NaN : pos.y;

		top = Math.max(top, Math.min(area.top, area.bottom - pList.H()));
		top = Math.min(top, area.top);
		pList.P(new PointF(pList.X(), top));
	}

	protected abstract void onSelectedPart(DrawableParts part);

	protected abstract void onUnSelectedPart();

	/**
	 * The press runs even while hidden; the rest only while shown.
	 */
	@Override
	public void update() {
		press.update();
		if (!show) { return; }

		super.update();
		if (pList == null) { return; }

		layoutParts();
		pList.update();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!show) { return; }

		super.draw(canvas);
		if (pList == null) { return; }

		canvas.save();
		canvas.clipRect(area);
		pList.draw(canvas);
		canvas.restore();
	}

	@Override
	public void clear() {
		super.clear();

		if (dListImageCache != null) { dListImageCache.clear(); }
		if (pList != null) { pList.clear(); }
	}
}
