package jp.game.contents.common.view.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * シーン: SurfaceViewMain が毎フレーム update() と draw() を呼び、タッチとキーを渡す<br>
 * 座標はすべてシーン画面の座標。
 */
public abstract class Scene {

	public abstract void update();

	public abstract void draw(Canvas canvas);

	/**
	 * @param p 指を離した位置
	 * @return 処理したとき true
	 */
	public abstract boolean tap(PointF p);

	/**
	 * @param pos 今の位置
	 * @param startPos 指を置いた位置
	 * @param start ドラッグの最初の呼び出し
	 * @param end 指を離したとき
	 * @return 処理したとき true
	 */
	public abstract boolean drag(PointF pos, PointF startPos, boolean start, boolean end);

	/**
	 * @return 戻るキーを処理したとき true
	 */
	public abstract boolean back();

	/**
	 * シーンを終える (入れ替えられたとき、ビューの解放時)
	 */
	public abstract void clear();

}
