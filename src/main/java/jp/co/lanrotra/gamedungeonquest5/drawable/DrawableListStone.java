/*
 * Lists the stone purchase items and, while the review reward is unclaimed, one review entry; each
 * row's key is a product id. Choosing a product starts in-app billing through the controller's
 * adapter, and on consumption buyStoneListener adds stones and the receipt total to GameStatus,
 * then copies the stone count to DrawableStatus. Choosing the review entry closes the list, grants
 * one stone, sets the review flag and opens the id as a URI. showList must run before any
 * selection, because the save methods use the gStatus and pStatus it stores.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStone;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

// ストーン購入
public class DrawableListStone extends DrawableList {

	// 定数
	private static final String CANCEL_STR = "とじる";
	private static final int TEXT_SIZE = 20;
	private static final int BG_COLOR = Color.argb(0xC0, 0x00, 0x00, 0x00);
	/**
	 * List region handed to the base class; the close button is placed from its area.
	 */
	private static final RectF AREA = new RectF(10.0f, 200.0f, 470.0f, 600.0f);
	private static final PointF CANCEL_OFFSET = new PointF(+0.0f, +60.0f);

	// ワーク
	private GameStatus gStatus = null;
	private DrawableStatus pStatus = null;
	private DrawableText dCancel = null;

	public DrawableListStone(final RectF window, final SurfaceViewController ctr, final SceneMgrController sceneCtr,
			final DrawableMessageController msgCtr, final DrawableSelectorController selCtr) {

		super(SignalImage.LIST, window, AREA, ctr, sceneCtr, msgCtr, selCtr);

		DrawableText bd;

		bd = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		// Close button sits 60 below the centre-bottom anchor of the list area.
		bd.P(MyCalc.add(MyCalc.centerBottom(bd.R(), area), CANCEL_OFFSET));
		bd.setText(CANCEL_STR);
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		this.dCancel = bd;

        // Effect
		DrawableColorEffect ef = new DrawableColorEffect();
		ef.setColor(BG_COLOR);
		this.setEffect(ef);
	}

	public void showList(final GameStatus gStatus, final DrawableStatus pStatus) {

		this.gStatus = gStatus;
		this.pStatus = pStatus;

		// Create resources
		String[] productIds = GameStone.getBuyStoneIds();
		final List<DrawableParts> dListTmp = new ArrayList<DrawableParts>();

		// Create resources
		for (String id : productIds) {
			DrawableParts dsp = new DrawableParts(this.dListImageCache);
			DrawableText bd;
			// parts name
			bd = TextUtil.generate(dsp.R(), this.ctr.System());
			bd.P(dsp.P());
			bd.setText(" " + GameStone.getBuyStoneListName(id));
			bd.setTextAlign(0, 1);
			bd.setTextSize(TEXT_SIZE);
			dsp.addPartDrawable(bd);
			// parts key
			dsp.setKey(id);
			dListTmp.add(dsp);
		}

		// Create resources
		if (this.gStatus.getMaterial(SignalMaterial.ST_REVIEW) == 0) {
			String id = GameStone.getBuyStoneIdForReview();
			DrawableParts dsp = new DrawableParts(this.dListImageCache);
			DrawableText bd;
			// parts name
			bd = TextUtil.generate(dsp.R(), this.ctr.System());
			bd.P(dsp.P());
			bd.setText(" " + GameStone.getBuyStoneListName(id));
			bd.setTextAlign(0, 1);
			bd.setTextSize(TEXT_SIZE);
			dsp.addPartDrawable(bd);
			// parts key
			dsp.setKey(id);
			dListTmp.add(dsp);
		}

		// 表示
		this.show(dListTmp);

		// 説明
		this.ctrMessage.showMsg(MsgUtil.generateBuyStone(this.ctr.Window().R(), this.ctr.System()), new DrawableMessageListener() {

			@Override
			public void onTap() {
		    }

			@Override
			public void onTapToMsgEnd() {
				DrawableListStone.this.ctrMessage.hideMsg();
			}
		});
	}

	public void hideList() {

		this.hide();
	}

	@Override
	public void clear() {

		if (this.dCancel != null)
			this.dCancel.clear();
	}

	@Override
	public boolean tap(final PointF tap) {

		// A tap the base class consumes returns false here, and cancel and rows are not tried.
		if (super.tap(tap)) /* Tap message */
			return false;
		if (tapOnCancel(tap))  /* Tap cancel */
			return true;
		if (tapOnParts(tap))  /* Tap parts */
			return true;
		return false;
	}

	private boolean tapOnCancel(final PointF tap) {

		if (this.dCancel == null)
			return false;

		if (this.dCancel.collision(tap)) {
			tapOnDrawable(this.dCancel, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					DrawableListStone.this.hideList();
				}
			});
			return true;
		}
		return false;
	}

	@Override
	protected void onSelectedPart(final DrawableParts dList) {

		// Rows without a key are ignored.
		if (dList.getKey() == null)
			return;

		String id = (String)dList.getKey();

		// The review id is checked first, and that same string is parsed as the URI to open.
		if (GameStone.getBuyStoneIdForReview().equals(id)) {
			// Listを閉じる
			this.hideList();
			// レビュー記入のお願い
			this.saveBuyStoneForReview();
			// Open url
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
			this.ctr.Activity().startActivity(intent);
		} else {
			// Do IAB billing flow
			this.ctr.getIabAdapter().billingFlowStart(id, this.buyStoneListener);
		}
	}

	@Override
	protected void onUnSelectedPart() {

	}

	@Override
	public void drag(final PointF start, final PointF dragstart, final boolean start_bit, final boolean dragstart_bit) {

		super.drag(start, dragstart, start_bit, dragstart_bit);
	}

	@Override
	public void update() {

		super.update();

		if (this.dCancel != null)
			this.dCancel.update();
		return;
	}

	@Override
	public void draw(final Canvas canvas) {

		super.draw(canvas);

		if (this.dCancel != null)
			this.dCancel.draw(canvas);
		return;
	}

	// ItemBuyリスナ
	private BillingFlowListener buyStoneListener = new BillingFlowListener() {

		// Logs the error and shows a failure message; ending it unselects the row so another can
		// be picked.
		public void onFail(String errorMessage) {

			AppLog.p(errorMessage);

			// エラーメッセージを表示
			ctrMessage.showMsg(MsgUtil.generateBuyStoneFailed(ctr.Window().R(), ctr.System()), new DrawableMessageListener() {
				@Override
				public void onTapToMsgEnd() {
					DrawableListStone.this.unselectPart();
					DrawableListStone.this.ctrMessage.hideMsg();
				}

				@Override
				public void onTap() {
				}
			});
		};

	    // Credits only an id found among the purchasable ids, stopping at the first match; any
	    // other id changes nothing.
	    public void onConsume(String productId) {

			for (String id : GameStone.getBuyStoneIds()) {
				if (productId.equals(id)) {
					// 購入反映
					saveBuyStone(id);
					// Finishを表示
					ctrMessage.showMsg(MsgUtil.generateBuyStoneFinish(GameStone.getBuyStoneNum(id),
							ctr.Window().R(), ctr.System()), new DrawableMessageListener() {
						@Override
						public void onTapToMsgEnd() {
							// パーツ選択を解除
							DrawableListStone.this.unselectPart();
							// メッセージを閉じる
							DrawableListStone.this.ctrMessage.hideMsg();
						}

						@Override
						public void onTap() {

						}
					});
					break;
				}
			}
	    }
	};

	// 課金
	private void buyStoneDoneDebug(String productId) {

		for (String id : GameStone.getBuyStoneIds()) {
			if (productId.equals(id)) {
				// 購入反映
				saveBuyStone(id);
				// Finishを表示
				ctrMessage.showMsg(MsgUtil.generateBuyStoneFinish(GameStone.getBuyStoneNum(id),
						ctr.Window().R(), ctr.System()), new DrawableMessageListener() {
					@Override
					public void onTapToMsgEnd() {
						// パーツ選択を解除
						DrawableListStone.this.unselectPart();
						// メッセージを閉じる
						DrawableListStone.this.ctrMessage.hideMsg();
					}

					@Override
					public void onTap() {

					}
				});
				break;
			}
		}
	}

	// 課金
	private void saveBuyStone(final String productId) {

		int value;

		// 保存
		int num = GameStone.getBuyStoneNum(productId);
		int cost = GameStone.getBuyStoneCost(productId);

		value = this.gStatus.getMaterial(SignalMaterial.ST_STONE) + num;
		this.gStatus.setMaterial(SignalMaterial.ST_STONE, value);

		value = this.gStatus.getMaterial(SignalMaterial.ST_RECEIPT) + cost;
		this.gStatus.setMaterial(SignalMaterial.ST_RECEIPT, value);

		// 反映
		this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
	}

	// レビュー記入
	private void saveBuyStoneForReview() {

		int value;

		// 保存
		int num = 1;

		value = this.gStatus.getMaterial(SignalMaterial.ST_STONE) + num;
		this.gStatus.setMaterial(SignalMaterial.ST_STONE, value);

		// 反映
		this.gStatus.setMaterial(SignalMaterial.ST_REVIEW, 1);
		this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
	}
}
