package jp.game.contents.common.signal;

/**
 * 画像シグナル
 */
public interface ISignalImage {

	/**
	 * @return 画像ファイル名 (アセット直下、拡張子付き)
	 */
	String Name();

}
