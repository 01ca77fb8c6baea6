/*
 * Moves the Drawable linearly between two points in FRAMES updates and then ends. When built with
 * alphas, it also fades the Drawable's transparency with the same progress.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * from から to へ FRAMES フレームで等速に動き (透明度も alphaFrom から alphaTo へ変え)、終わる
 */
public class DrawableMoveMotion extends DrawableMotion {

	/** 移動にかけるフレーム数 */
	public static final int FRAMES = 10;

	private final PointF from;

	private final PointF to;

	private final boolean fade;

	private final int alphaFrom;

	private final int alphaTo;

	public DrawableMoveMotion(PointF from, PointF to) {
		// Without alphas the fade flag is false, so the Drawable's transparency is left alone.
		this(from, to, 0, 0, false);
	}

	/**
	 * @param alphaFrom 始めの透明度 (255 = 見えない)
	 * @param alphaTo 終わりの透明度 (0 = 不透明)
	 */
	public DrawableMoveMotion(PointF from, PointF to, int alphaFrom, int alphaTo) {
		this(from, to, alphaFrom, alphaTo, true);
	}

	private DrawableMoveMotion(PointF from, PointF to, int alphaFrom, int alphaTo, boolean fade) {
		this.from = new PointF(from.x, from.y);
		this.to = new PointF(to.x, to.y);
		this.alphaFrom = alphaFrom;
		this.alphaTo = alphaTo;
		this.fade = fade;
	}

	@Override
	public boolean update(Drawable drawable) {
		frame++;
		// t runs 0.1, 0.2, up to 1.0 over ten updates, and stays at 1 on any later update.
		float t = Math.min(1.0f, (float) frame / FRAMES);
		drawable.P(new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t));
		if (fade) {
			// A fade from 255 to 0 gives 128 at frame 5 (127.5 rounded); setAlpha() clamps the
			// result to 0..255.
			drawable.setAlpha(Math.round(alphaFrom + (alphaTo - alphaFrom) * t));
		}
		// Ends on the tenth update, with the Drawable exactly on to.
		return frame >= FRAMES;
	}

}
