package jp.game.contents.common.system;

import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.util.MyCalc;

/**
 * シーン画面 (仮想画面) と、矩形を画面の各位置に置く左上座標の計算
 */
public class AppWindow {

	private final RectF rect;

	/**
	 * @param width シーン幅
	 * @param height シーン高さ
	 */
	public AppWindow(int width, int height) {
		rect = new RectF(0, 0, width, height);
	}

	/**
	 * @return シーン画面の矩形 (0,0,幅,高さ) の複製
	 */
	public RectF R() {
		return new RectF(rect);
	}

	/** 中央 */
	public PointF CPos(RectF r) {
		return MyCalc.center(r, rect);
	}

	/** 中央下 */
	public PointF CBPos(RectF r) {
		return MyCalc.centerBottom(r, rect);
	}

	/** 中央上 */
	public PointF CTPos(RectF r) {
		return MyCalc.centerTop(r, rect);
	}

	/** 左下 */
	public PointF LBPos(RectF r) {
		return MyCalc.leftBottom(r, rect);
	}

	/** 右下 */
	public PointF RBPos(RectF r) {
		return MyCalc.rightBottom(r, rect);
	}

}
