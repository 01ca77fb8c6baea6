/*
 * Moves the Drawable by a fixed velocity each frame, ending after a frame count or never when the
 * count is negative.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * 毎フレーム velocity だけ動く (frames を指定すればそのフレーム数で終わる。(0,0) なら待ち時間)
 */
public class DrawableConstantMoveMotion extends DrawableMotion {

	private final PointF velocity;

	/** 終わるまでのフレーム数 (負なら終わらない) */
	private final int frames;

	public DrawableConstantMoveMotion(PointF velocity) {
		this(velocity, -1);
	}

	public DrawableConstantMoveMotion(PointF velocity, int frames) {
		this.velocity = new PointF(velocity.x, velocity.y);
		this.frames = frames;
	}

	@Override
	public boolean update(Drawable drawable) {
		frame++;
		// A zero velocity leaves the position alone, turning the motion into a timed wait.
		if (velocity.x != 0 || velocity.y != 0) {
			PointF p = drawable.P();
			drawable.P(new PointF(p.x + velocity.x, p.y + velocity.y));
		}
		// frames 5 ends on the fifth update; frames 0 ends on the first, after one step of
		// movement.
		return frames >= 0 && frame >= frames;
	}

}
