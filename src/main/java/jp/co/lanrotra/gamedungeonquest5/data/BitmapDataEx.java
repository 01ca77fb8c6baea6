/*
 * Builds new bitmaps by drawing an existing BitmapData through a Canvas rather than loading a
 * file. Each constructor creates its own bitmap and records its size. The first scales one source
 * rectangle to fill ViewSize. The second tiles four source rectangles into a 2x2 grid of ClipSizeX
 * by ClipSizeY cells. The third makes a horizontally mirrored copy the same size as the source.
 * Name and path are set empty, and when a required argument is null the constructor returns with
 * only what super(null, null, null) set.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.system.AppSystem;

/**
 * ビットマップデータEx
 * 
 */
public class BitmapDataEx extends BitmapData {

	/**
	 * コンストラクタ
	 * 
	 * @param BitmapData
	 * @param RECT
	 * @param ViewSize
	 * @param Adjust
	 * @param AdjustSize
	 * @param AppSystem
	 */
	public BitmapDataEx(BitmapData BitmapDataMap, Rect RECT, RectF ViewSize, Point Adjust, int AdjustSize, AppSystem MySystem) {

		super(null, null, null);

		if (null == BitmapDataMap || null == RECT || null == ViewSize || null == MySystem) {
			return;
		}

		mySystem = MySystem;

		myName = "";
		myPath = "";

		Rect Src = null;
		RectF Dst = null;

		// RGB_565 stores no alpha, so this copy is opaque. The ViewSize dimensions are truncated
		// to int.
		bitmap = Bitmap.createBitmap((int) ViewSize.width(), (int) ViewSize.height(), Bitmap.Config.RGB_565);

		width = (int) ViewSize.width();
		height = (int) ViewSize.height();

		Canvas CanvasThis = new Canvas(bitmap);

		if (null != Adjust && AdjustSize > 0) {

			// The offset given to CalcUtil.add is Adjust multiplied by AdjustSize: Adjust (2,1)
			// with AdjustSize 32 gives (64,32).
			Src = CalcUtil.add(RECT, new Point(Adjust.x * AdjustSize, Adjust.y * AdjustSize));
			Dst = new RectF(0, 0, ViewSize.width(), ViewSize.height());
			BitmapDataMap.draw(CanvasThis, Src, Dst);

		} else {

			// With a null Adjust or an AdjustSize of zero or less, the rectangle is used as given.
			Src = RECT;
			Dst = new RectF(0, 0, ViewSize.width(), ViewSize.height());
			BitmapDataMap.draw(CanvasThis, Src, Dst);
		}

	}

	/**
	 * コンストラクタ
	 * 
	 * @param BitmapData
	 * @param MaskRect
	 * @param ViewSize
	 * @param Adjust
	 * @param AdjustSize
	 * @param ClipSizeX
	 * @param ClipSizeY
	 * @param AppSystem
	 */
	public BitmapDataEx(BitmapData BitmapDataMap, Rect[] MaskRect, RectF ViewSize, Point Adjust, int AdjustSize, float ClipSizeX, float ClipSizeY, AppSystem MySystem) {

		super(null, null, null);

		if (null == BitmapDataMap || null == MaskRect || null == ViewSize || null == MySystem) {
			return;
		}

		mySystem = MySystem;

		myName = "";
		myPath = "";

		Rect Src = null;
		RectF Dst = null;

		bitmap = Bitmap.createBitmap((int) ViewSize.width(), (int) ViewSize.height(), Bitmap.Config.RGB_565);

		width = (int) ViewSize.width();
		height = (int) ViewSize.height();

		Canvas CanvasThis = new Canvas(bitmap);

		// 2x2のマスに分けて描画する
		for (int iPosi = 0; iPosi < 4; ++iPosi) {

			// Index 0..3 maps to column iPosi % 2 and row iPosi / 2, so with 100x100 cells index 3
			// lands at (100,100). MaskRect must hold at least four entries.
			float fPosX = iPosi % 2 * ClipSizeX;
			float fPosY = iPosi / 2 * ClipSizeY;
			Dst = new RectF(fPosX, fPosY, fPosX + ClipSizeX, fPosY + ClipSizeY);

			if (null != Adjust && AdjustSize > 0) {

				Src = CalcUtil.add(MaskRect[iPosi], new Point(Adjust.x * AdjustSize, Adjust.y * AdjustSize));
				BitmapDataMap.draw(CanvasThis, Src, Dst);

			} else {

				Src = MaskRect[iPosi];
				BitmapDataMap.draw(CanvasThis, Src, Dst);
			}

		}

	}

	/**
	 * コンストラクタ(左右反転)
	 * 
	 * @param BitmapData
	 * @param Adjust
	 * @param AdjustSize
	 * @param AppSystem
	 */
	public BitmapDataEx(BitmapData BitmapDataMap, float Adjust, float AdjustSize, AppSystem MySystem) {

		super(null, null, null);

		if (null == BitmapDataMap || null == MySystem) {
			return;
		}

		mySystem = MySystem;

		myName = "";
		myPath = "";

		// ARGB_8888 keeps the source's transparency, unlike the other two constructors.
		bitmap = Bitmap.createBitmap(BitmapDataMap.getWidth(), BitmapDataMap.getHeight(), Bitmap.Config.ARGB_8888);

		width = BitmapDataMap.getWidth();
		height = BitmapDataMap.getHeight();

		Canvas CanvasThis = new Canvas(bitmap);
		// Scaling x by -1 about width / 2 mirrors the canvas, so drawing at (0,0) places the
		// source flipped within the same bounds.
		CanvasThis.scale(-1.0F, 1.0F, width / 2, 0);
		BitmapDataMap.draw(CanvasThis, 0, 0);

	}

}
