package jp.game.contents.common.view.loadable;

import jp.game.contents.common.system.AppSystem;

/**
 * 読み込み処理 (SurfaceViewController.load() が UI スレッド以外で実行する)
 */
public abstract class Loadable {

	/**
	 * 読み込む
	 *
	 * @param system
	 * @return 成功したとき true
	 */
	public abstract boolean load(AppSystem system);

}
