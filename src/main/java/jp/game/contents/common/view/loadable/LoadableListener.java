/*
 * Callback pair telling the caller whether a load succeeded or failed.
 */
package jp.game.contents.common.view.loadable;

/**
 * 読み込み結果リスナ (UI スレッドで呼ばれる)
 */
public interface LoadableListener {

	void onLoadSuccess();

	void onLoadFailed();

}
