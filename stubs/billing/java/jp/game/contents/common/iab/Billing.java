package jp.game.contents.common.iab;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play billing service, which cannot run here. It lists every requested
 * product and always ends a purchase unpaid, through BillingFlowListener.onFail, so the game shows
 * its own "purchase interrupted" message and credits nothing. Callbacks arrive on the main thread,
 * after the caller has returned.
 */
public class Billing {

	private Handler handler = null;

	public Billing() {

	}

	public void initialize(Application application) {
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Answers onSuccess with one SkuDetails per requested product id.
	 */
	public void querySkuDetails(final List<String> skuIds, final QuerySkuDetailsResponseListener listener) {
		handler.post(new Runnable() {
			public void run() {
				List<SkuDetails> list = new ArrayList<SkuDetails>();
				try {
					for (String id : skuIds) {
						list.add(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\"}"));
					}
				} catch (Exception e) {
					listener.onFailed(e.toString());
					return;
				}
				listener.onSuccess(list);
			}
		});
	}

	/**
	 * No payment can be made here: the flow always ends as not purchased.
	 */
	public void launchBillingFlow(Activity activity, final SkuDetails skuDetails, final BillingFlowListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onFail("billing unavailable: " + skuDetails.getSku() + " not purchased");
			}
		});
	}
}
