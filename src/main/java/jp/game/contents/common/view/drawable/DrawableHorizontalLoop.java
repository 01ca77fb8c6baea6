/*
 * Wraps an image horizontally within the band where it sat when startHorizontalLoop() was called.
 * After each update() the left edge is folded back into the band. drawContents() clips to the band
 * and draws the image twice, in place and one width to the left, so the part that slid out
 * reappears on the other side.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

/**
 * 横に回り込む画像: startHorizontalLoop() の後は横に動いても、その時の位置の幅の中で
 * はみ出した分を反対側に描き、位置もその幅の中に戻す。
 */
public class DrawableHorizontalLoop extends Drawable {

	private boolean loop = false;

	/** 回り込みの基準 (開始時の左端) */
	private float originX = 0;

	public DrawableHorizontalLoop(ISignalImage image, AppSystem system) {
		super(image, system);
	}

	public void startHorizontalLoop() {
		loop = true;
		originX = rect.left;
	}

	@Override
	public void update() {
		super.update();
		float w = W();
		if (loop && w > 0) {
			float d = rect.left - originX;
			// Folds d into 0..w: with w 100, d -30 shifts the rectangle by 100 (d becomes 70), and
			// d 130 shifts it by -100.
			rect.offset(((d % w) + w) % w - d, 0);
		}
	}

	@Override
	void drawContents(Canvas canvas) {
		if (!loop) {
			super.drawContents(canvas);
			return;
		}
		canvas.save();
		canvas.clipRect(originX, rect.top, originX + W(), rect.bottom);
		super.drawContents(canvas);
		// The shifted copy is drawn and the rectangle is put back, so drawing leaves the position
		// unchanged.
		rect.offset(-W(), 0);
		super.drawContents(canvas);
		rect.offset(W(), 0);
		canvas.restore();
	}

}
