/*
 * Callback for a product-detail query: the details on success, an error text otherwise.
 */
package jp.game.contents.common.iab;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * 商品情報取得リスナ
 */
public interface QuerySkuDetailsResponseListener {

	void onSuccess(List<SkuDetails> skuDetailsList);

	void onFailed(String error);

}
