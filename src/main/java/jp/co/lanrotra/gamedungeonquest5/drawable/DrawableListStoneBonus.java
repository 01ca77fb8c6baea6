/*
 * Shows a modal list of stone bonuses over a dimmed background, with one row per entry in the
 * bonus list and a close button below the list area. showList builds each row from a name, a stone
 * icon and the stone cost. A row gets its BonusData as its key only when that bonus can start with
 * the player's current stone count; otherwise its text is grayed. Picking a keyed row opens a
 * confirm selector, and confirming subtracts the stones, updates the status display and closes the
 * list. showList must run before any selection, because the selection path reads the status
 * objects it stores.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus.BonusData;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableListStoneBonus extends DrawableList{

		/**
		 * Black at alpha 192 of 255, applied through the DrawableColorEffect in the constructor to
		 * dim what lies behind the list.
		 */
		private static final int BG_COLOR = Color.argb(192, 0, 0, 0);

		private static final RectF AREA = new RectF(10, 200, 470, 600);
		private static final PointF CANCEL_OFFSET = new PointF(0, 60);

		private static final String CANCEL_STR = "とじる";

		private static final int TEXT_SIZE = 20;


		/**
		 * These four fields are set by showList and read later by onSelectedPart and the confirm
		 * listener, so they are null until the list has been shown once.
		 */
		private GameIcon gIcon = null;
		private GameStatus gStatus = null;
		private DrawableStatus pStatus = null;
		private GameStoneBonus gBonus = null;

		private DrawableText dCancel = null;



	    public DrawableListStoneBonus(
	    		RectF rect,
	    		SurfaceViewController ctr,
	    		SceneMgrController ctrSceneMgr,
	    		DrawableMessageController ctrMessage,
	    		DrawableSelectorController ctrSelector)
	    {
	        super(SignalImage.LIST, rect, AREA, ctr, ctrSceneMgr, ctrMessage, ctrSelector);

	        // キャンセル
	        dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
	        // Aligns the close button to the bottom centre of this.area, then moves it 60 further
	        // down, so it sits below the list rows rather than on them.
	        dCancel.P(MyCalc.add(MyCalc.centerBottom(dCancel.R(), this.area), CANCEL_OFFSET));
	        dCancel.setText(CANCEL_STR);
	        dCancel.setTextAlign(1, 1);
	        dCancel.setTextSize(TEXT_SIZE);

	        DrawableColorEffect effect = new DrawableColorEffect();
	        effect.setColor(BG_COLOR);
	        this.setEffect(effect);
	    }


	    /**
	     * 表示
	     */
	    public void showList(
	    		GameIcon gIcon,
	    		GameStatus gStatus,
	    		DrawableStatus pStatus,
	    		GameStoneBonus gBonus)
	    {
	    	this.gIcon = gIcon;
	    	this.gStatus = gStatus;
	    	this.pStatus = pStatus;
	    	this.gBonus = gBonus;

	    	// パーツを登録
	    	List<DrawableParts> l = new ArrayList<DrawableParts>();
	    	DrawableParts p = null;
	    	DrawableText d = null;
	    	DrawableText dNum = null;

	    	// Builds one row per BonusData, in the order of BONUS_LIST.
	    	for(BonusData bd: gBonus.BONUS_LIST)
	    	{
	    		p = new DrawableParts(this.dListImageCache);

	    		d = TextUtil.generate(p.R(), this.ctr.System());
	    		d.P(p.P());
	    		// The leading space pads the name away from the row's left edge, since the text is
	    		// left-aligned.
	    		d.setText(" " + bd.getName());
	    		d.setTextAlign(0, 1);
	    		d.setTextSize(TEXT_SIZE);
	    		p.addPartDrawable(d);

	    		// アイコン表示
	    		Drawable stoneIcon = this.gIcon.get(SignalMaterial.ST_STONE.Model(), this.ctr.System());
	    		// Puts the icon 104 from the row's left edge plus its width and centres it
	    		// vertically; for example, a 60-high row and a 40-high icon give a y offset of 10.
	    		// The count text then starts 8 to the right of the icon.
	    		PointF iconOffset = new PointF(p.W() - 104, (p.H() - stoneIcon.H()) / 2);
	    		stoneIcon.P(MyCalc.add(p.P(), iconOffset));
	    		p.addPartDrawable(stoneIcon);

	    		dNum = TextUtil.generate(p.R(), this.ctr.System());
	    		dNum.P(MyCalc.addX(stoneIcon.P(), stoneIcon.W() + 8));
	    		dNum.setText("x" + bd.StoneNum + " ");
	    		dNum.setTextAlign(0, 0);
	    		dNum.setTextSize(TEXT_SIZE);
	    		p.addPartDrawable(dNum);


	    		// 使用可能か
	    		if(bd.isEnableStart(gStatus.getMaterial(SignalMaterial.ST_STONE), this.ctr.Context()))
	    		{
	    			// キーセット
	    			p.setKey(bd);
	    		}
	    		else
	    		{
	    			d.setTextColor(Color.GRAY);
	    			dNum.setTextColor(Color.GRAY);
	    		}

	    		l.add(p);
	    	}

			this.show(l);

	    }
	    /**
	     * 非表示
	     */
	    public void hideList()
	    {
	    	this.hide();
	    }


	   /**
	    * クリア
	    */
		@Override
		public void clear()
		{
			if(this.dCancel != null) this.dCancel.clear();
		}

		@Override
		public boolean tap(PointF p)
		{
			// When the base list handles the tap, this returns false without checking the close
			// button or the rows.
			if (super.tap(p)) return false;

	    	// The close button is checked before the rows, so a tap on it never selects a row.
	    	if(this.tapOnCancel(p)) return true;

	    	if(this.tapOnParts(p)) return true;

	    	return false;
		 }


		/**
		 * キャンセルをタップしたか
		 */
		private boolean tapOnCancel(PointF p)
		{
			if(this.dCancel == null) return false;

			// タップしたか
			if(this.dCancel.collision(p))
			{
				// The list is hidden in onMotionEnd, so it closes only after the button's tap
				// motion has finished.
				tapOnDrawable(this.dCancel, SignalAudioSound.SE_BUTTON, new DrawableListener(){
					@Override
					public void onMotionEnd()
					{
						hideList();
					}
				});

				return true;
			}

			return false;
		}

	    /**
	     * 選択処理
	     */
	 	@Override
	 	protected void onSelectedPart(DrawableParts p)
	 	{
	 		BonusData k = null;

	 		if(p.getKey() == null) return;

	 		k = (BonusData)p.getKey();

	 		// 使用可否チェック
	 		if(!k.isEnableStart(this.gStatus.getMaterial(SignalMaterial.ST_STONE), this.ctr.Context())) return;

	 			DrawableSelector s = new DrawableSelector(this.ctr.Window().R(), this.ctr.System());
	 			// The prompt shows the bonus cost and the stones currently held, before any
	 			// subtraction.
	 			s.addValue(String.format("ルナストーンを%dこつかう のこり%dこ", k.StoneNum, this.gStatus.getMaterial(SignalMaterial.ST_STONE)),
	 		 				new UseStoneACSelectorListener(k));
	 			s.addValue("つかわない",
	 		 				new UseStoneDCSelectorListener());

	 			this.ctrSelector.showSelector(s);
	 	}

	 	/**
	 	 * 選択-決定時のイベント
	 	 */
		private class UseStoneACSelectorListener implements DrawableSelectorListener
		{
			/**
			 * Each confirm listener holds its own BonusData, so confirming applies to the row that
			 * opened this selector.
			 */
			private final BonusData BonusData;

			public UseStoneACSelectorListener(BonusData k)
			{
				this.BonusData = k;
			}

	 		@Override
	 		public void onTap()
	 		{
	 			ctrSelector.hideSelector();

	 			// SE 再生
	 			ctr.playSound(SignalAudioSound.SE_LEVELUP);

	 			// 使用したのでフラグを更新
	 			this.BonusData.execStart(ctr.Context());

	 			// ステータスを更新
	 			int st = gStatus.getMaterial(SignalMaterial.ST_STONE) - this.BonusData.StoneNum;
	 			gStatus.setMaterial(SignalMaterial.ST_STONE, st);
	 			pStatus.setStone(st);
	 			pStatus.setStoneBonus(ctr.System(), ctr.Context());

	 			// リストを閉じる
	 			hideList();
	 		}
		}

	 	/**
	 	 * 選択-キャンセル時のイベント
	 	 */
		private class UseStoneDCSelectorListener implements DrawableSelectorListener
		{
	 		@Override
	 		public void onTap()
	 		{
	 			ctrSelector.hideSelector();

	 			// Declining only clears the row selection; the list stays open for another pick.
	 			unselectPart();
	 		}
		}

	    @Override
	    protected void onUnSelectedPart()	{	}

	    @Override
		public void drag(PointF sp, PointF ep, boolean isDown, boolean isMove)
	    {
			super.drag(sp, ep, isDown, isMove);
	    }

		@Override
		public void update()
		{
			super.update();

			if(this.dCancel != null) this.dCancel.update();
		}

	    @Override
		public void draw(Canvas canvas)
	    {
	    	super.draw(canvas);

	    	// The close button is drawn after the base list, so it appears on top of it.
	    	if(this.dCancel != null) this.dCancel.draw(canvas);
	    }
}
