/*
 * Plays one row of a frame sheet once, as a square centered on a point, without a bitmap of its
 * own. update() runs the base update and then counts a frame. drawContents() shows each cell for
 * FRAME_WAIT updates. When the count passes frameCount * FRAME_WAIT, it finishes and calls
 * endMotion(), which fires the listener even if the motion never ended by itself; its contents are
 * not drawn after that.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.data.BitmapAnimationData;
import jp.game.contents.common.signal.ISignalAnimation;
import jp.game.contents.common.signal.ISignalAnimationAction;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

/**
 * シートのアニメーションを一度再生する: コマの中心を pos に置き、action の行のコマを
 * FRAME_WAIT フレームずつ順に描く。最後のコマの後の update() でリスナーを呼び、以後は何も描かない。
 */
public class DrawableAnimation extends Drawable {

	/** 1 コマを見せるフレーム数 */
	public static final int FRAME_WAIT = 4;

	private final BitmapAnimationData data;

	private int row = 0;

	/** 進めたフレーム数 */
	private int count = 0;

	private boolean finished = false;

	/**
	 * @param pos コマの中心
	 * @param motion 再生中のモーション
	 * @param model シート
	 * @param action 再生する行
	 * @param actions すべての行 (シートの行順)
	 * @param data 読み込み済みのコマ (null なら読み込む)
	 */
	public DrawableAnimation(PointF pos, DrawableMotion motion, ISignalAnimation model, ISignalAnimationAction action,
			ISignalAnimationAction[] actions, BitmapAnimationData data, AppSystem system) {
		super(new RectF());
		// Reuses frame data passed in, so several animations can share one load; otherwise it
		// loads one row per action.
		this.data = (data != null) ? data : new BitmapAnimationData(model, actions.length, system);
		// Matches the action by identity. With no match the row stays 0; with duplicates the last
		// match wins.
		for (int i = 0; i < actions.length; i++) {
			if (actions[i] == action) {
				row = i;
			}
		}
		float half = this.data.getFrameSize() / 2.0f;
		// Frame size 48 at (100,100) gives (76,76)-(124,124).
		rect.set(pos.x - half, pos.y - half, pos.x + half, pos.y + half);
		setMotion(motion);
	}

	/**
	 * @return 使っているコマ (他のアニメーションで使い回せる)
	 */
	public BitmapAnimationData getBitmapAnimationData() {
		return data;
	}

	@Override
	public void update() {
		super.update();
		if (finished) {
			return;
		}
		count++;
		// With 3 frames the limit is 12: updates 1 to 12 show cells 0 to 2, and the 13th update
		// finishes.
		if (count > data.getFrameCount() * FRAME_WAIT) {
			finished = true;
			endMotion();
		}
	}

	@Override
	void drawContents(Canvas canvas) {
		if (finished) {
			return;
		}
		boolean layer = beginLayer(canvas);
		// Before the first update the count is 0, which max() maps to cell 0; count 5 gives cell
		// 1.
		data.draw(canvas, row, Math.max(0, count - 1) / FRAME_WAIT, rect);
		if (layer) {
			canvas.restore();
		}
	}

}
