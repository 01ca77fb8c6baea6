package jp.game.contents.common.iab;

/**
 * 課金フローリスナ
 */
public interface BillingFlowListener {

	/**
	 * @param errorMessage 失敗・キャンセルの理由
	 */
	void onFail(String errorMessage);

	/**
	 * @param productId 購入して消費した商品
	 */
	void onConsume(String productId);

}
