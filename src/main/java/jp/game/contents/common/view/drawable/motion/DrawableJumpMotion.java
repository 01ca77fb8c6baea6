/*
 * Moves the Drawable along a parabola from one point to another over a fixed number of frames,
 * then ends.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * from から to へ放物線で跳ぶ<br>
 * height は跳び始めの縦の速さ (px/フレーム、負で上)。最後のフレームで to に降り、
 * 頂点は from-to の線から height * frames / 4 離れる (例: -2, 16 フレームで 8px 上)。
 */
public class DrawableJumpMotion extends DrawableMotion {

	/** 既定のフレーム数 */
	public static final int FRAMES = 16;

	private final PointF from;

	private final PointF to;

	private final float height;

	private final int frames;

	public DrawableJumpMotion(PointF from, PointF to, float height) {
		this(from, to, height, FRAMES);
	}

	public DrawableJumpMotion(PointF from, PointF to, float height, int frames) {
		this.from = new PointF(from.x, from.y);
		this.to = new PointF(to.x, to.y);
		this.height = height;
		// At least 1, so t never divides by zero.
		this.frames = Math.max(1, frames);
	}

	@Override
	public boolean update(Drawable drawable) {
		// Capped at frames, so further updates keep the Drawable at the landing point.
		frame = Math.min(frame + 1, frames);
		float t = (float) frame / frames;
		// hop is 0 at t 1, so the last frame lands exactly on to; height -3 over 10 frames gives
		// -7.5 at frame 5.
		float hop = height * frame * (1.0f - t);
		drawable.P(new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t + hop));
		return frame >= frames;
	}

}
