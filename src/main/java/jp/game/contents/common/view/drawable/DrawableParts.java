/*
 * Groups child Drawables under this one. Parts sit at absolute positions and move by the same
 * offset when the group moves through P(p). They update after the group, draw after its own
 * contents and effect, and are cleared with it. Parts are drawn only while the group is visible.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

/**
 * 部品を持つ Drawable: 部品 (絶対座標で置く) は自分の画像の後に追加順で描かれ、
 * 自分と一緒に更新・破棄され、P(p) で自分が動くと同じだけ動く。自分が見えない間は部品も描かない。
 */
public class DrawableParts extends Drawable {

	/** 部品 (追加順) */
	protected List<Drawable> parts = new ArrayList<Drawable>();

	public DrawableParts(RectF rect) {
		super(rect);
	}

	public DrawableParts(ISignalImage image, AppSystem system) {
		super(image, system);
	}

	/**
	 * コピー: 画像を共有し、矩形を写す (部品は写さない)
	 */
	public DrawableParts(DrawableParts source) {
		super(source);
	}

	/**
	 * 部品を加える (位置は絶対座標)
	 */
	public void addPartDrawable(Drawable part) {
		parts.add(part);
	}

	/**
	 * 部品をすべて破棄して外す
	 */
	public void clearPartDrawables() {
		for (Drawable part : parts) {
			part.clear();
		}
		parts.clear();
	}

	/**
	 * 部品ごと動かす
	 */
	@Override
	public void P(PointF p) {
		// The offset is taken before the move: going from (10,10) to (15,8) shifts every part by
		// (5,-2).
		float dx = p.x - rect.left;
		float dy = p.y - rect.top;
		super.P(p);
		// Only moves made through P(p) carry the parts; changing R() directly leaves them where
		// they are.
		for (Drawable part : parts) {
			part.P(new PointF(part.X() + dx, part.Y() + dy));
		}
	}

	/**
	 * 自分の後に部品を更新する (リスナーが部品を足し引きしてもよいように番号で回す)
	 */
	@Override
	public void update() {
		super.update();
		for (int i = 0; i < parts.size(); i++) {
			parts.get(i).update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas == null || isHidden()) {
			return;
		}
		// super.draw() draws own contents and effect first, so parts appear above the effect.
		super.draw(canvas);
		for (int i = 0; i < parts.size(); i++) {
			parts.get(i).draw(canvas);
		}
	}

	@Override
	public void clear() {
		super.clear();
		clearPartDrawables();
	}

}
