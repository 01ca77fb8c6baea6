package jp.game.contents.common.signal;

/**
 * 効果音シグナル
 */
public interface ISignalSound {

	/**
	 * @return 効果音ファイル名 (アセット直下、拡張子付き)
	 */
	String Name();

}
