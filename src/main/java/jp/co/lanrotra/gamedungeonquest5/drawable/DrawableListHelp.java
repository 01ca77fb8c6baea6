/*
 * Modal help menu: one row per help topic, each keyed by its 1-based topic number, over a window
 * dimmed by a colour effect, with a close button below the rows. Tapping a topic opens its pages
 * through the message controller, and reading to the end unselects the row so another topic can be
 * chosen. The close button runs the shared press and hides the list when the press ends.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

// ヘルプ
public class DrawableListHelp extends DrawableList {

	// 定数
	private static final String CANCEL_STR = "とじる";
	private static final int TEXT_SIZE = 20;
	/**
	 * Black at alpha 0xC0 (192 of 255), laid over the list's window rect.
	 */
	private static final int BG_COLOR = Color.argb(0xC0, 0x00, 0x00, 0x00);
	/**
	 * Six of the twelve topics fit; a drag scrolls the rest. Cancel sits 60 below its bottom
	 * centre.
	 */
	private static final RectF AREA = new RectF(10.0f, 120.0f, 470.0f, 600.0f);
	private static final PointF CANCEL_OFFSET = new PointF(+0.0f, +60.0f);

	// ワーク
	private DrawableText dCancel = null;

	public DrawableListHelp(final RectF window, final SurfaceViewController ctr, final SceneMgrController sceneCtr,
			final DrawableMessageController msgCtr, final DrawableSelectorController selCtr) {

		// The list image is the row template, and AREA becomes the base class's area field, which
		// the cancel placement below reads.
		super(SignalImage.LIST, window, AREA, ctr, sceneCtr, msgCtr, selCtr);

		DrawableText bd;

		bd = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		// area is set by the super call, so this placement must come after it.
		bd.P(MyCalc.add(MyCalc.centerBottom(bd.R(), area), CANCEL_OFFSET));
		bd.setText(CANCEL_STR);
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		this.dCancel = bd;

        // Effect
		DrawableColorEffect ef = new DrawableColorEffect();
		ef.setColor(BG_COLOR);
		// This effect on the window rect is what dims the scene behind the list.
		this.setEffect(ef);
	}

	/**
	 * One row per MsgUtil.HELP title, keyed by its 1-based help number.
	 */
	public void showList() {

		final List<DrawableParts> dListTmp = new ArrayList<DrawableParts>();

		for (int i = 0; i < MsgUtil.HELP.length; i++) {
			// Each row is a new part built from the template at (0,0); show() later moves it to
			// its slot in the stack.
			DrawableParts dsp = new DrawableParts(this.dListImageCache);
			DrawableText bd;
			// parts name
			bd = TextUtil.generate(dsp.R(), this.ctr.System());
			bd.P(dsp.P());
			bd.setText(" " + MsgUtil.HELP[i]);
			bd.setTextAlign(0, 1);
			bd.setTextSize(TEXT_SIZE);
			dsp.addPartDrawable(bd);
			// parts key
			dsp.setKey(Integer.valueOf(i + 1));
			dListTmp.add(dsp);
		}

		// 表示
		this.show(dListTmp);
	}

	public void hideList() {

		this.hide();
	}

	@Override
	public void clear() {

		super.clear();

		if (this.dCancel != null)
			this.dCancel.clear();
	}

	@Override
	public boolean tap(final PointF tap) {

		// True here means a shown message or selector already got the tap, or a press is running,
		// so nothing below may act on it.
		if (super.tap(tap)) /* Tap message */
			return false;
		// The cancel button is checked before the rows, so a tap on it never reaches tapOnParts.
		if (tapOnCancel(tap))  /* Tap cancel */
			return true;
		if (tapOnParts(tap))  /* Tap parts */
			return true;
		return false;
	}

	private boolean tapOnCancel(final PointF tap) {

		if ((this.dCancel != null) && this.dCancel.collision(tap)) {
			tapOnDrawable(this.dCancel, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					// Runs only after the press has finished.
					DrawableListHelp.this.hideList();
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Shows the topic's pages; closing them makes the topic choosable again.
	 */
	@Override
	protected void onSelectedPart(final DrawableParts part) {

		// Unboxes the Integer key set in showList.
		int msgnum = (Integer)part.getKey();

		this.ctrMessage.showMsg(MsgUtil.generateHelpAt(msgnum, this.ctr.Window().R(), this.ctr.System()), new DrawableMessageListener() {

			@Override
			public void onTap() {
			}

			@Override
			public void onTapToMsgEnd() {
				// Hiding the message and unselecting clears pSelected, which tapOnParts needs
				// before any row can be chosen again.
				DrawableListHelp.this.ctrMessage.hideMsg();
				DrawableListHelp.this.unselectPart();
			}
		});
	}

	@Override
	protected void onUnSelectedPart() {

	}

	@Override
	public void update() {

		super.update();

		// super.update steps the list's press, which moves dCancel while it is pressed.
		if (this.dCancel != null)
			this.dCancel.update();
	}

	@Override
	public void draw(final Canvas canvas) {

		super.draw(canvas);

		// Drawn after super.draw, whose clip to area has been restored, so the button is not
		// clipped.
		if (this.dCancel != null)
			this.dCancel.draw(canvas);
	}
}
