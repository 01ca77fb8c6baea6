package jp.game.contents.common.signal;

/**
 * アニメーションシグナル: スプライトシート画像を名指す<br>
 * シートは DrawableAnimation に渡すアクション配列の 1 要素ごとに 1 行、コマは正方形
 * (コマの大きさ = 画像の高さ / 行数、コマ数 = 画像の幅 / コマの大きさ)。
 */
public interface ISignalAnimation {

	/**
	 * @return シート画像のファイル名 (アセット直下、拡張子付き)
	 */
	String Name();

}
