/*
 * Holds one drawn item: a scene-space rectangle with an optional bitmap, a transparency, a
 * multiply color, and a single motion, end listener and effect. Each frame update() first follows
 * the parent by the distance it moved since the last sync, then advances the motion, and when the
 * motion reports done it clears it and calls the listener, then updates the effect. draw() does
 * nothing while hidden; otherwise it draws the contents, through an offscreen layer when alpha or
 * color is set, and then the effect. Subclasses override drawContents() and reuse beginLayer() so
 * the same alpha and color rules reach their contents.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.effect.DrawableEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

/**
 * 描画物: 矩形 (シーン座標) に置く画像 (無くてもよい) と、透明度、色、キー、親、モーション 1 つとその終了リスナー、エフェクト 1 つ<br>
 * 透明度 (alpha) は 0 で不透明、255 で見えない (何も描かない)。
 */
public class Drawable {

	/** 今の矩形 (R() はこれそのもの) */
	protected RectF rect;

	/**
	 * Null for a Drawable made from a bare rectangle and after clear(); drawContents() then draws
	 * nothing.
	 */
	private BitmapData bitmapData = null;

	/** 画像を自分で読み込んだか (コピーは共有するだけで、clear() で画像を手放さない) */
	private boolean ownBitmap = false;

	/**
	 * Kept in 0..255 by setAlpha(). The layer paint uses 255 - alpha, so 0 draws fully and 64
	 * draws at 191/255.
	 */
	private int alpha = 0;

	/**
	 * 0 means no tint; any other value becomes a MULTIPLY color filter on the layer paint.
	 */
	private int color = 0;

	/**
	 * Rebuilt by updateLayerPaint() whenever alpha or color changes; null means the contents go
	 * straight to the canvas with no layer.
	 */
	private Paint layerPaint = null;

	private Object key = null;

	private Drawable parent = null;

	/** 親の位置 (最後に合わせたとき) */
	private PointF parentPos = null;

	private DrawableMotion motion = null;

	/**
	 * Dropped together with the motion, so a listener set for one motion does not fire for the
	 * next unless it is set again.
	 */
	private DrawableListener listener = null;

	private DrawableEffect effect = null;

	/**
	 * 画像なしで矩形を占める
	 */
	public Drawable(RectF rect) {
		// Copies the given rectangle, so later changes by the caller do not move this Drawable.
		this.rect = new RectF(rect);
	}

	/**
	 * 画像を読み込む (矩形 = (0,0,画像の幅,高さ))
	 */
	public Drawable(ISignalImage image, AppSystem system) {
		this(image.Name(), null, system);
	}

	/**
	 * 画像をファイル名で読み込む (矩形 = (0,0,画像の幅,高さ))
	 *
	 * @param name ファイル名
	 * @param path フォルダ (null はアセット直下)
	 */
	public Drawable(String name, String path, AppSystem system) {
		bitmapData = new BitmapData(name, path, system);
		// Loads before the size is read for the rectangle below.
		bitmapData.load();
		ownBitmap = true;
		rect = new RectF(0, 0, bitmapData.getWidth(), bitmapData.getHeight());
	}

	/**
	 * コピー: 画像を共有し (読み直さない)、矩形と色を写す (透明度、モーション、エフェクト、キー、親は写さない)
	 */
	public Drawable(Drawable source) {
		// Shares the same BitmapData object; ownBitmap stays false, so clearing this copy leaves
		// the source's bitmap loaded.
		bitmapData = source.bitmapData;
		rect = new RectF(source.rect);
		// Goes through setColor() so the layer paint is rebuilt for the copied color; alpha stays
		// 0.
		setColor(source.color);
	}

	/** 左上の位置 (新しい PointF) */
	public PointF P() {
		// A fresh PointF on each call, so callers may change it without moving the Drawable.
		return new PointF(rect.left, rect.top);
	}

	/**
	 * 左上を p に動かす (大きさは変えない)
	 */
	public void P(PointF p) {
		rect.offsetTo(p.x, p.y);
		// Resyncs parentPos to the parent's current position; when update() follows the parent
		// through this method, this is what stops the same parent move from being applied again on
		// the next frame.
		if (parent != null) {
			parentPos = parent.P();
		}
	}

	/** 今の矩形 (中身を変えれば動く) */
	public RectF R() {
		// Returned without copying: changing it moves or resizes the Drawable directly and skips
		// the parent resync that P(p) does.
		return rect;
	}

	public float X() {
		return rect.left;
	}

	public float Y() {
		return rect.top;
	}

	public float W() {
		return rect.width();
	}

	public float H() {
		return rect.height();
	}

	/**
	 * 点が矩形の内側にあるか (見えているかは問わない)
	 */
	public boolean collision(PointF p) {
		return MyCalc.collision(rect, p);
	}

	/** 透明度 (0 = 不透明、255 = 見えない) */
	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		// Clamps, so 300 becomes 255 (hidden) and -5 becomes 0, then rebuilds the layer paint.
		this.alpha = Math.max(0, Math.min(255, alpha));
		updateLayerPaint();
	}

	/**
	 * 画像に色を掛ける (0 で戻す)
	 */
	public void setColor(int color) {
		this.color = color;
		updateLayerPaint();
	}

	public Object getKey() {
		return key;
	}

	public void setKey(Object key) {
		this.key = key;
	}

	/**
	 * 親に付ける: 親が動いた分だけ update() で一緒に動き (位置は絶対座標のまま)、親が見えない間は描かれない
	 */
	public void setParent(Drawable parent) {
		this.parent = parent;
		// Records where the parent is now, so only moves made after this call are followed; null
		// detaches.
		parentPos = (parent != null) ? parent.P() : null;
	}

	/**
	 * モーションを替える (null で止める)
	 */
	public void setMotion(DrawableMotion motion) {
		this.motion = motion;
	}

	/**
	 * 今のモーションが終わったとき一度だけ呼ぶリスナー
	 */
	public void setListener(DrawableListener listener) {
		this.listener = listener;
	}

	/**
	 * エフェクトを替える (null で外す)
	 */
	public void setEffect(DrawableEffect effect) {
		this.effect = effect;
	}

	/**
	 * @return 画像 (無いとき、clear() の後は null)
	 */
	public BitmapData getBitmapData() {
		return bitmapData;
	}

	/**
	 * 1 フレーム進める: 親に付いて動き、モーションを進め (終わればリスナーを呼び)、エフェクトを更新する
	 */
	public void update() {
		if (parent != null) {
			PointF now = parent.P();
			// Moves by the parent's displacement since the last sync: a parent going from (10,0)
			// to (14,3) shifts this Drawable from (50,50) to (54,53).
			if (now.x != parentPos.x || now.y != parentPos.y) {
				P(new PointF(rect.left + now.x - parentPos.x, rect.top + now.y - parentPos.y));
			}
		}
		// The motion runs after the parent follow, so a motion that sets an absolute position
		// overrides the follow for this frame.
		if (motion != null && motion.update(this)) {
			endMotion();
		}
		if (effect != null) {
			effect.update(this);
		}
	}

	/**
	 * モーションを終える: モーションとリスナーを外してから、リスナーを呼ぶ (そこで次を設定できる)
	 */
	void endMotion() {
		// Reads the listener before clearing the fields, so the callback can install a new motion
		// and listener without them being wiped afterwards.
		DrawableListener ended = listener;
		motion = null;
		listener = null;
		if (ended != null) {
			ended.onMotionEnd();
		}
	}

	/**
	 * 画像、エフェクトの順に描く (見えないときは何も描かない)
	 */
	public void draw(Canvas canvas) {
		if (canvas == null || isHidden()) {
			return;
		}
		drawContents(canvas);
		if (effect != null) {
			effect.draw(canvas);
		}
	}

	/**
	 * エフェクトの下に描く中身 (画像)
	 */
	void drawContents(Canvas canvas) {
		if (bitmapData == null) {
			return;
		}
		boolean layer = beginLayer(canvas);
		bitmapData.draw(canvas, rect.left, rect.top);
		if (layer) {
			// Pops only a layer that beginLayer() actually saved, keeping save and restore
			// balanced.
			canvas.restore();
		}
	}

	/**
	 * 透明度か色があれば、矩形をそれを通して重ねる層にする
	 *
	 * @return 層を作ったとき true (後で canvas.restore())
	 */
	boolean beginLayer(Canvas canvas) {
		if (layerPaint == null) {
			return false;
		}
		canvas.saveLayer(rect, layerPaint);
		return true;
	}

	private void updateLayerPaint() {
		// With neither alpha nor color, no layer is used and the bitmap is drawn directly.
		if (alpha == 0 && color == 0) {
			layerPaint = null;
			return;
		}
		layerPaint = new Paint();
		// Inverts this class's convention: alpha 0 gives paint alpha 255 (opaque), and alpha 200
		// gives 55.
		layerPaint.setAlpha(255 - alpha);
		if (color != 0) {
			layerPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
		}
	}

	/**
	 * 見えないか: 透明度 255、点滅で消えている間、親が見えないとき
	 */
	boolean isHidden() {
		return alpha >= 255
				|| (motion != null && !motion.isVisible())
				|| (parent != null && parent.isHidden());
	}

	/**
	 * 画像 (自分で読み込んだものだけ)、モーション、リスナー、エフェクトを手放す
	 */
	public void clear() {
		// Only the instance that loaded the bitmap releases it; copies just drop their reference.
		if (bitmapData != null && ownBitmap) {
			bitmapData.clear();
		}
		// The rectangle, alpha, color and parent are kept; after this, draw() paints nothing.
		bitmapData = null;
		motion = null;
		listener = null;
		effect = null;
	}

}
