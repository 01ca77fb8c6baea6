/*
 * Flips visibility every interval frames and never ends; Drawable.isHidden() reads isVisible() to
 * skip drawing.
 */
package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * 点滅: interval フレームごとに表示・非表示を切り替え続ける (終わらない。Drawable の透明度は変えない)
 */
public class DrawableBlinkMotion extends DrawableMotion {

	private final int interval;

	private boolean visible = true;

	public DrawableBlinkMotion(int interval) {
		// At least 1, so the modulo below never divides by zero.
		this.interval = Math.max(1, interval);
	}

	@Override
	public boolean update(Drawable drawable) {
		frame++;
		// With interval 3, frames 3 to 5 are hidden, frames 6 to 8 are shown, and so on.
		if (frame % interval == 0) {
			visible = !visible;
		}
		return false;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

}
