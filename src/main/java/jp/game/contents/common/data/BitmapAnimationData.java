/*
 * Cuts one sprite sheet into square frames. The constructor loads the image through BitmapData and
 * works out the frame side from the image height. draw() copies one frame, picked by row and
 * index, into a target rect. After a failed load or clear(), nothing is drawn.
 */
package jp.game.contents.common.data;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalAnimation;
import jp.game.contents.common.system.AppSystem;

/**
 * アニメーションのコマ: 1 枚のスプライトシート (1 行 = 1 アクション、正方形のコマが横に並ぶ)
 */
public class BitmapAnimationData {

	private BitmapData bitmapData = null;

	private int frameSize = 0;

	private int frameCount = 0;

	/**
	 * シートを読み込む (無いときは何も描かず、コマ数 0)
	 *
	 * @param model シート
	 * @param rows 行数 (アクションの数)
	 * @param system
	 */
	public BitmapAnimationData(ISignalAnimation model, int rows, AppSystem system) {
		bitmapData = new BitmapData(model.Name(), null, system);
		bitmapData.load();
		// Example: a 192px-high sheet with 3 rows gives 64px frames. A row count below 1 counts as
		// 1.
		frameSize = bitmapData.getHeight() / Math.max(1, rows);
		// A 640px-wide sheet of 64px frames holds 10. A zero frame side, as from an image that did
		// not load, gives 0.
		frameCount = (frameSize > 0) ? bitmapData.getWidth() / frameSize : 0;
	}

	/** コマの一辺 (px) */
	public int getFrameSize() {
		return frameSize;
	}

	/** 1 行のコマ数 */
	public int getFrameCount() {
		return frameCount;
	}

	/**
	 * row 行 frame 番目のコマを dst に描く
	 */
	public void draw(Canvas canvas, int row, int frame, RectF dst) {
		if (null == bitmapData || frameSize <= 0) {
			return;
		}
		Rect src = new Rect(frame * frameSize, row * frameSize, (frame + 1) * frameSize, (row + 1) * frameSize);
		bitmapData.draw(canvas, src, dst);
	}

	/**
	 * コマの画像を手放す (以後は何も描かない)
	 */
	public void clear() {
		if (null != bitmapData) {
			bitmapData.clear();
		}
		bitmapData = null;
	}

}
