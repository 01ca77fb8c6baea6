/*
 * Lets view code initialize in-app billing and start a purchase flow for one item id, reporting to
 * a listener.
 */
package jp.game.contents.common.view.adapter;

import jp.game.contents.common.iab.BillingFlowListener;

/**
 * アプリ内課金アダプタ
 */
public interface IABAdapter {

	void billingInitialize();

	void billingFlowStart(String id, BillingFlowListener listener);

}
