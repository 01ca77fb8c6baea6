/*
 * Shows one map's quests as a paged list, with a close button, left and right page buttons, a page
 * counter and a "recent quest" row that reopens the quest whose id is saved in preferences.
 * showList reads the player's progress and the quest table, builds rows only for the current page,
 * sets the page controls and the recent-quest row, then hands the rows to the base class through
 * show. Page taps change pageCur and call reShowList, which reruns showList with gMap and the
 * status fields it used before. update, draw and clear run the base class first, then each extra
 * text drawable in one fixed order.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

// 通常ステージ
public class DrawableListQuestNormal extends DrawableListQuest {

	// 定数
	private static final String CANCEL_STR = "とじる";
	/**
	 * Page counter text as current/total, for example "2/3".
	 */
	private static final String PAGEC_STR = "%d/%d";
	private static final String PAGEL_STR = "←";
	private static final String PAGER_STR = "→";
	/**
	 * Rows per page, so the sixth listed quest opens page 2.
	 */
	private static final int PAGE_PARTS_MAX = 5;

	private static final int TEXT_SIZE = 20;
	private static final int BG_COLOR = Color.argb(0xC0, 0x00, 0x00, 0x00);
	/**
	 * Region handed to the base class; the buttons below are placed from its area.
	 */
	private static final RectF AREA = new RectF(10.0f, 120.0f, 470.0f, 520.0f);
	/**
	 * Offsets added to the anchored bottom positions: cancel 140, page row 200, recent-quest row
	 * 80.
	 */
	private static final PointF CANCEL_OFFSET = new PointF(+0.0f, +140.0f);
	private static final PointF PAGE_OFFSET = new PointF(+0.0f, +200.0f);
	private static final PointF MEMORY_OFFSET = new PointF(+0.0f, +80.0f);

	// ワーク
	private SignalMaterial gMap = null;
	private DrawableText dCancel = null;
	private DrawableText dPageC = null;
	private DrawableText dPageL = null;
	private DrawableText dPageR = null;
	private DrawableText dMemory = null;
	private DrawableText dMemoryAp = null;
	private DrawableText dMemorySub = null;
	/**
	 * Page shown, counted from 1; it survives showList calls so paging persists, while pageMax is
	 * recounted on each call.
	 */
	private int pageCur = 0;
	private int pageMax = 0;

	public DrawableListQuestNormal(final RectF window, final SurfaceViewController ctr, final SceneMgrController sceneCtr,
			final DrawableMessageController msgCtr, final DrawableSelectorController selCtr) {

		super(SignalImage.LIST, window, AREA, ctr, sceneCtr, msgCtr, selCtr);

		DrawableText bd;

		bd = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		// Close button sits at the right-bottom anchor of the list area.
		bd.P(MyCalc.add(MyCalc.rightBottom(bd.R(), area), CANCEL_OFFSET));
		bd.setText(CANCEL_STR);
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		this.dCancel = bd;

		// Page
		this.pageCur = 1;
		this.pageMax = 1;
		bd = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		bd.P(MyCalc.add(MyCalc.centerBottom(bd.R(), area), PAGE_OFFSET));
		bd.setText(String.format(PAGEC_STR, this.pageCur, this.pageMax));
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		// 255 is the idle state; showList sets 0 on controls that apply, and tapOnBtn only accepts
		// page buttons at alpha 0 or below.
		bd.setAlpha(255);
		this.dPageC = bd;
		bd = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
		bd.P(MyCalc.add(MyCalc.leftBottom(bd.R(), area), PAGE_OFFSET));
		bd.setText(PAGEL_STR);
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		bd.setAlpha(255);
		this.dPageL = bd;
		bd = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
		bd.P(MyCalc.add(MyCalc.rightBottom(bd.R(), area), PAGE_OFFSET));
		bd.setText(PAGER_STR);
		bd.setTextAlign(1, 1);
		bd.setTextSize(TEXT_SIZE);
		bd.setAlpha(255);
		this.dPageR = bd;

        // Memory
		bd = TextUtil.generate(SignalImage.LIST, ctr.System());
		// Recent-quest row: name left-aligned here, AP right-aligned in dMemoryAp on the same
		// rect, caption in dMemorySub, both parented to this row.
		bd.P(MyCalc.add(MyCalc.centerBottom(bd.R(), area), MEMORY_OFFSET));
		bd.setColor(ColorUtil.YAMABUKI);
		bd.setText("");
		bd.setTextAlign(0, 1);
		bd.setTextOffset(new PointF(+14.0f, +0.0f));
		bd.setTextSize(TEXT_SIZE);
		this.dMemory = bd;
		bd = TextUtil.generate(this.dMemory.R(), ctr.System());
		bd.P(this.dMemory.P());
		bd.setText("");
		bd.setTextSize(TEXT_SIZE);
		bd.setTextAlign(2, 1);
		bd.setParent(this.dMemory);
		this.dMemoryAp = bd;
		bd = TextUtil.generate(this.dMemory.R(), ctr.System());
		bd.P(this.dMemory.P());
		bd.setText("さいきんいったクエスト");
		bd.setTextSize(TEXT_SIZE - 4);
		bd.setTextColor(ColorUtil.YAMABUKI);
		bd.setTextAlign(2, 0);
		bd.setTextOffset(new PointF(-8.0f, +6.0f));
		bd.setParent(this.dMemory);
		this.dMemorySub = bd;

        // Effect
		DrawableColorEffect ef = new DrawableColorEffect();
		ef.setColor(BG_COLOR);
		this.setEffect(ef);
	}

	/**
	 * Rebuilds the list for map and pageCur; gStatus, pStatus, mySystem and myContext go to the
	 * base class first.
	 */
	public void showList(final SignalMaterial map, final GameStatus gStatus, final DrawableStatus pStatus, final AppSystem mySystem, final Context myContext) {

		super.showList(gStatus, pStatus, mySystem, myContext);
		this.gMap = map;

		// Get player status
		int stageMax = gStatus.getMaterial(map) + 1;
		// Id of the last quest saved in preferences; it fills the recent-quest row only if that
		// quest is among the listed ones.
		int latestQuestId = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.QUEST_MEMORY, this.myContext);

		// Init paging
		this.pageMax = 1;

		// Init resources
		final List<DrawableParts> dListTmp = new ArrayList<DrawableParts>();
		GameQuest latestQ = null;

		// Create resources
		final List<SignalQuest> quests = SignalQuest.findByMap(this.gMap);
		int pageParts = 0;
		// Walks the map's quests from last to first, counting each listed quest toward a page.
		for (int i = quests.size() - 1; i >= 0; i--) {
			final SignalQuest sq = quests.get(i);
			if (sq.No() <= stageMax) {
				// Create memory
				if (sq.Id() == latestQuestId) {
					boolean isLatest = (sq.No() == stageMax);
					latestQ = new GameQuest(SignalQuest.findByID(sq.Id()), isLatest);
				}
				// Create paging
				pageParts += 1;
				// With 12 listed quests, counts 1 to 5 stay on page 1, the 6th raises pageMax to 2
				// and resets the count to 1, and the 11th raises it to 3, which holds two quests.
				if (pageParts > PAGE_PARTS_MAX) {
					this.pageMax += 1;
					pageParts = 1;
				}
				// View page
				if (this.pageCur == this.pageMax) {
					boolean isLatest = (sq.No() == stageMax);
					final GameQuest gq = new GameQuest(SignalQuest.findByID(sq.Id()), isLatest);
					
					DrawableParts dsp = new DrawableParts(this.dListImageCache);
					DrawableText bd;
					String str;
					// parts name
					bd = TextUtil.generate(dsp.R(), this.ctr.System());
					bd.P(dsp.P());
					bd.setText(gq.getSignal().Name());
					bd.setTextSize(TEXT_SIZE);
					bd.setTextAlign(0, 1);
					bd.setTextOffset(new PointF(+14.0f, +0.0f));
					dsp.addPartDrawable(bd);
					
					// parts ap
					if (gq.getSignal().Ap() > 0) {
						bd = TextUtil.generate(dsp.R(), this.ctr.System());
						bd.P(dsp.P());
						bd.setText("AP" + gq.getSignal().Ap() + " ");
						bd.setTextSize(TEXT_SIZE);
						bd.setTextAlign(2, 1);
						dsp.addPartDrawable(bd);
					}
					
					// parts desc
					str = gq.getSignal().Description();
					int color = ColorUtil.GOLD;
					int size = TEXT_SIZE - 6;
					// The latest unlocked quest gets a "NEW" prefix, a different color and a
					// larger size.
					if (gq.getLatest()) {
						str = "NEW " + str;
						color = ColorUtil.YAMABUKI;
						size = TEXT_SIZE - 4;
					}
					bd = TextUtil.generate(dsp.R(), this.ctr.System());
					bd.P(dsp.P());
					bd.setText(str);
					bd.setTextColor(color);
					bd.setTextSize(size);
					bd.setTextAlign(2, 0);
					bd.setTextOffset(new PointF(+2.0f, +0.0f));
					dsp.addPartDrawable(bd);
					
					// parts key
					dsp.setKey(gq);
					dListTmp.add(dsp);
				}
			}
		}

		// An empty current page on page 2 or later resets to page 1 and rebuilds. On page 1
		// nothing is shown, and the page controls and recent-quest row keep their previous state.
		if (dListTmp.size() <= 0) {
			if (this.pageCur > 1) {
	        	this.pageCur = 1;
	            reShowList();
	        }
			return;
		}

		// Page
		this.pageCur = (this.pageCur > this.pageMax) ? this.pageMax : this.pageCur;
		// The counter gets alpha 0 and fresh text only when there is more than one page.
		if (this.pageMax > 1) {
			this.dPageC.setAlpha(0);
			this.dPageC.setText(String.format(PAGEC_STR, this.pageCur, this.pageMax));
		} else {
			this.dPageC.setAlpha(255);
		}
		// Left is usable only past page 1.
		if (this.pageCur > 1) {
			this.dPageL.setAlpha(0);
		} else {
			this.dPageL.setAlpha(255);
		}
		// Right is usable only when later pages exist.
		if (this.pageMax > this.pageCur) {
			this.dPageR.setAlpha(0);
		} else {
			this.dPageR.setAlpha(255);
		}

        // Memory
		if (latestQ != null) {
			this.dMemoryAp.setText("AP" + latestQ.getSignal().Ap() + " ");
			this.dMemory.setText(latestQ.getSignal().Name());
			this.dMemory.setKey(latestQ);
		} else {
			this.dMemoryAp.setText("");
			this.dMemory.setText("");
			this.dMemory.setKey(null);
		}

		// 表示
		this.show(dListTmp);
	}
	
	/**
	 * Rebuilds with the same map and the status fields from the last showList.
	 */
	private void reShowList() {

		this.showList(this.gMap, this.gStatus, this.pStatus, this.mySystem, this.myContext);
		return;
	}

	/**
	 * Clears only the seven extra text drawables this class adds.
	 */
	@Override
	public void clear() {

		if (this.dCancel != null)
			this.dCancel.clear();
		if (this.dPageC != null)
			this.dPageC.clear();
		if (this.dPageL != null)
			this.dPageL.clear();
		if (this.dPageR != null)
			this.dPageR.clear();
		if (this.dMemory != null)
			this.dMemory.clear();
		if (this.dMemoryAp != null)
			this.dMemoryAp.clear();
		if (this.dMemorySub != null)
			this.dMemorySub.clear();
	}

	@Override
	public boolean tap(final PointF tap) {

		// Handlers are tried in this order, so a button overlapping a row wins. A tap the base
		// class consumes stops here.
		if (super.tap(tap)) /* Tap message */
			return true;
		if (tapOnBtn(tap))  /* Tap button */
			return true;
		if (tapOnMemory(tap))  /* Tap memory */
			return true;
		if (tapOnParts(tap))   /* Tap parts */
			return true;
		return false;
	}

	/**
	 * The first control hit wins; each action runs in onMotionEnd, after the tap motion finishes.
	 */
	private boolean tapOnBtn(final PointF tap) {

		if ((this.dCancel != null) && this.dCancel.collision(tap)) {
			tapOnDrawable(this.dCancel, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					DrawableListQuestNormal.this.hideList();
				}
			});
			return true;
		} else if ((this.dPageL != null) && this.dPageL.collision(tap) && (this.dPageL.getAlpha() <= 0)) {
			tapOnDrawable(this.dPageL, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					// Keeps pageCur at 1 or above, then rebuilds the list.
					DrawableListQuestNormal.this.pageCur = Math.max(1, DrawableListQuestNormal.this.pageCur - 1);
					DrawableListQuestNormal.this.reShowList();
				}
			});
			return true;
		} else if ((this.dPageR != null) && this.dPageR.collision(tap) && (this.dPageR.getAlpha() <= 0)) {
			tapOnDrawable(this.dPageR, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					// Keeps pageCur within pageMax, then rebuilds the list.
					DrawableListQuestNormal.this.pageCur = Math.min(DrawableListQuestNormal.this.pageMax, DrawableListQuestNormal.this.pageCur + 1);
					DrawableListQuestNormal.this.reShowList();
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Starts the recent quest only when the row holds a quest key.
	 */
	private boolean tapOnMemory(final PointF tap) {

		if ((this.dMemory != null) && (this.dMemory.getKey() != null) && this.dMemory.collision(tap)) {
			tapOnDrawable(this.dMemory, SignalAudioSound.SE_BUTTON, new DrawableListener() {

				@Override
				public void onMotionEnd() {
					// Checked again because a rebuild can clear the key before the motion ends.
					if (DrawableListQuestNormal.this.dMemory.getKey() == null)
						return;
					GameQuest gq = (GameQuest)DrawableListQuestNormal.this.dMemory.getKey();
					DrawableListQuestNormal.this.onSelectedQuest(gq);
				}
			});
			return true;
		}
		return false;
	}

	@Override
	public void update() {

		super.update();

		if (this.dCancel != null)
			this.dCancel.update();
		if (this.dPageC != null)
			this.dPageC.update();
		if (this.dPageL != null)
			this.dPageL.update();
		if (this.dPageR != null)
			this.dPageR.update();
		if (this.dMemory != null)
			this.dMemory.update();
		if (this.dMemoryAp != null)
			this.dMemoryAp.update();
		if (this.dMemorySub != null)
			this.dMemorySub.update();
		return;
	}

	/**
	 * Later drawables draw on top, so the AP text and caption paint over the recent-quest row.
	 */
	@Override
	public void draw(final Canvas canvas) {

		super.draw(canvas);

		if (this.dCancel != null)
			this.dCancel.draw(canvas);
		if (this.dPageC != null)
			this.dPageC.draw(canvas);
		if (this.dPageL != null)
			this.dPageL.draw(canvas);
		if (this.dPageR != null)
			this.dPageR.draw(canvas);
		if (this.dMemory != null)
			this.dMemory.draw(canvas);
		if (this.dMemoryAp != null)
			this.dMemoryAp.draw(canvas);
		if (this.dMemorySub != null)
			this.dMemorySub.draw(canvas);
		return;
	}
}
