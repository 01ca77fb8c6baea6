/*
 * Lets view code send one analytics event with a category, action, label and numeric value.
 */
package jp.game.contents.common.view.adapter;

/**
 * 解析 (イベント送信) アダプタ
 */
public interface GASAdapter {

	void trackEvent(String category, String action, String label, long value);

}
