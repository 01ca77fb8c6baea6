package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * モーション: Drawable.update() ごとに 1 フレーム進む
 */
public abstract class DrawableMotion {

	/** 進めたフレーム数 */
	protected int frame = 0;

	/**
	 * 1 フレーム進めて drawable を動かす
	 *
	 * @return 終わったとき true (終わらないモーションは常に false)
	 */
	public abstract boolean update(Drawable drawable);

	/**
	 * @return 表示する状態か (点滅で消えている間だけ false。Drawable の透明度は変えない)
	 */
	public boolean isVisible() {
		return true;
	}

}
