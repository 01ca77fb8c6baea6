package jp.game.contents.common.view.adapter;

/**
 * ゲームサービス (サインイン) アダプタ
 */
public interface GSVAdapter {

	void execBeginUserInitiatedSignIn();

}
