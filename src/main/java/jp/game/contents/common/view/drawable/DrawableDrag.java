package jp.game.contents.common.view.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * ドラッグで動かす見えない矩形 (マップの表示位置)<br>
 * ドラッグ開始時の位置 P0 から、指の動き (pos - startPos) だけ動く。軸ごとに許可し、
 * ドラッグ範囲 (画面) を覆い続けるように止める (矩形の方が小さい軸では範囲の中に収める)。
 */
public class DrawableDrag extends Drawable {

	private boolean enableH = false;

	private boolean enableV = false;

	private RectF area = null;

	/** ドラッグ開始時の位置 */
	private PointF startP = null;

	public DrawableDrag(RectF rect) {
		super(rect);
	}

	public void setEnableH(boolean enable) {
		enableH = enable;
	}

	public void setEnableV(boolean enable) {
		enableV = enable;
	}

	public void setDragArea(RectF area) {
		this.area = new RectF(area);
	}

	/**
	 * @param pos 今の指の位置
	 * @param startPos 指を置いた位置
	 * @param start ドラッグの最初の呼び出し
	 * @param end 指を離したとき
	 */
	public void drag(PointF pos, PointF startPos, boolean start, boolean end) {
		if (start || startP == null) {
			startP = P();
		}
		PointF p = P();
		if (enableH) {
			p.x = startP.x + pos.x - startPos.x;
			if (area != null) {
				p.x = clamp(p.x, area.left, area.right - W());
			}
		}
		if (enableV) {
			p.y = startP.y + pos.y - startPos.y;
			if (area != null) {
				p.y = clamp(p.y, area.top, area.bottom - H());
			}
		}
		P(p);
		if (end) {
			startP = null;
		}
	}

	/** a と b の間に収める */
	private static float clamp(float v, float a, float b) {
		return Math.max(Math.min(a, b), Math.min(Math.max(a, b), v));
	}

}
