/*
 * Checks buying a stone pack from the stone list, where the purchase either fails or completes.
 * When unpaid, the billing flow ends with the failure message, and neither stones nor receipts
 * change. When paid, an anonymous Billing subclass is written into the activity's private billing
 * field by reflection before any taps. Its launchBillingFlow reports the SKU consumed at once.
 * tapFirstPack then walks both tests through the same menu path.
 */
package jp.co.lanrotra.gamedungeonquest5;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.lang.reflect.Field;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.iab.BillingFlowListener;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Buying stones in the stone list: unpaid through the billing stand-in, paid only by test code. */
public class BillingJobsTest extends PlayerSteps {

	/** Stone counter → ルナストーン → reads the explanation → taps the first pack (3 stones, 100). */
	private void tapFirstPack() throws Exception {
		tap(420, 100);
		waitMs(600);
		// Choice 0 of the three is ルナストーン; closeMessages then reads its explanation before the
		// pack tap.
		tap(240, selectorY(0, 3));
		waitMs(600);
		closeMessages();
		tap(240, 240);
	}

	@Test
	public void unpaidPurchaseShowsFailureAndCreditsNothing() throws Exception {
		openMap();
		int stones = material(SignalMaterial.ST_STONE);
		tapFirstPack();
		until("the purchase failure message shows", () -> shows("ちゅうだんしました"));
		assertEquals(stones, material(SignalMaterial.ST_STONE));
		// ST_RECEIPT stays 0 because no price is recorded for a failed purchase.
		assertEquals(0, material(SignalMaterial.ST_RECEIPT));
	}

	@Test
	public void paidPurchaseCreditsPackStonesAndPrice() throws Exception {
		openMap();
		Billing paid = new Billing() {
			@Override
			public void launchBillingFlow(Activity activity, SkuDetails details, BillingFlowListener listener) {
				// Reporting the SKU consumed at once makes the game credit the pack without any
				// store dialog.
				listener.onConsume(details.getSku());
			}
		};
		// The subclass is initialized before it is set, so it is ready when the first pack tap
		// calls launchBillingFlow.
		paid.initialize(activity.getApplication());
		Field billing = GameDungeonQuest5.class.getDeclaredField("billing");
		billing.setAccessible(true);
		billing.set(activity, paid);

		int stones = material(SignalMaterial.ST_STONE);
		tapFirstPack();
		until("the purchase message shows", () -> shows("こうにゅうしました"));
		assertEquals(stones + 3, material(SignalMaterial.ST_STONE));
		// ST_RECEIPT adds up the price paid, here the first pack's 100.
		assertEquals(100, material(SignalMaterial.ST_RECEIPT));
	}
}
