package jp.game.contents.common.view.drawable.listener;

/**
 * モーション終了の通知
 */
public interface DrawableListener {

	/**
	 * Drawable のモーションが終わったとき一度だけ呼ばれる<br>
	 * 呼ばれる前にそのモーションとリスナーは外されているので、ここで同じ Drawable に次のモーションとリスナーを設定できる。
	 */
	void onMotionEnd();

}
