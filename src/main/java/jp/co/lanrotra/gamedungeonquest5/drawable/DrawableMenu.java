/*
 * Menu bar drawable that can hold five text buttons: form, shop, config, back and sell, plus a
 * member-count label over the form button. Each setup method creates its button once and places it
 * against the menu rect: form at the left bottom, shop and sell at the centre bottom, config and
 * back at the right bottom. So setting up both buttons of a pair puts them in the same spot.
 * Callers set up the buttons a screen needs, then route taps through the isCollision methods.
 * clear, update and draw forward to each button that exists and skip the rest.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * メニュー用の Drawable クラス
 *
 */
public class DrawableMenu extends Drawable{

	private static final String FORM_TEXT = "へんせい";
	private static final String SHOP_TEXT = "ごうせい";
	private static final String CONFIG_TEXT = "オプション";
	private static final String BACK_TEXT = "もどる";
	private static final String SELL_TEXT = "まとめてうる";

	private static final int TEXT_SIZE = 18;

	private DrawableText dForm = null;
	private DrawableText dFormExtra = null;
	private DrawableText dShop = null;
	private DrawableText dConfig = null;
	private DrawableText dBack = null;
	private DrawableText dSell = null;

	// コンストラクタ
	public DrawableMenu(RectF rect)
    {
        super(rect);
    }

	/**
	 * 編成用パーツを作る
	 */
	public void setupForm(GameStatus gStatus, AppSystem system)
	{
		// Created only on the first call; later calls keep the first position and text.
		if(this.dForm == null)
		{
			// 編成ボタン
			this.dForm = TextUtil.generate(SignalImage.BTN_MENU, system);
			this.dForm.P(MyCalc.leftBottom(this.dForm.R(), this.rect));
			this.dForm.setTextAlign(1, 1);
			this.dForm.setTextSize(TEXT_SIZE);
			this.dForm.setText(FORM_TEXT);
		}

		if(this.dFormExtra == null)
		{
			// The label uses the form button's rectangle, so it lies over that button, left and
			// top aligned and offset by (8,-16). dForm is always set by the block above, so this
			// line has a rectangle to copy.
			this.dFormExtra = TextUtil.generate(this.dForm.R(), system);
			this.dFormExtra.setTextAlign(0, 0);
			this.dFormExtra.setTextSize(TEXT_SIZE - 2);
			// Shows filled slots over total slots; for example, 6 slots with 2 empty give "メンバーリスト
			// 4/6".
			this.dFormExtra.setText(String.format("メンバーリスト %d/%d",
					gStatus.getCharas().size() - gStatus.getEmptyCharas().size(),
					gStatus.getCharas().size()));
			// White while any slot is empty, and ColorUtil.SYU when every slot is filled.
			this.dFormExtra.setTextColor(gStatus.getEmptyCharas().size() > 0 ? Color.WHITE : ColorUtil.SYU);
			this.dFormExtra.setTextOffset(new PointF(8, -16));
		}
	}

	/**
	 * Refreshes only the count text, not its colour, and does nothing before setupForm has created
	 * the label.
	 */
	public void updateForm(GameStatus gStatus, AppSystem system)
	{
		if(this.dFormExtra != null)
		{
			this.dFormExtra.setText(String.format("メンバーリスト %d/%d",
					gStatus.getCharas().size() - gStatus.getEmptyCharas().size(),
					gStatus.getCharas().size()));
		}
	}

	/**
	 * 合成用パーツを作る
	 */
	public void setupShop(AppSystem system)
	{
		if(this.dShop == null)
		{
			// 合成ボタン
			this.dShop = TextUtil.generate(SignalImage.BTN_MENU, system);
			this.dShop.P(MyCalc.centerBottom(this.dShop.R(), this.rect));
			this.dShop.setTextAlign(1, 1);
			this.dShop.setTextSize(TEXT_SIZE);
			this.dShop.setText(SHOP_TEXT);
		}
	}

	/**
	 * コンフィグ用パーツを作る
	 */
	public void setupConfig(AppSystem system)
	{
		if(this.dConfig == null)
		{
			// オプション
			this.dConfig = TextUtil.generate(SignalImage.BTN_MENU, system);
			// Same right-bottom position as the back button, so only one of the two should be set
			// up for a screen.
			this.dConfig.P(MyCalc.rightBottom(this.dConfig.R(), this.rect));
			this.dConfig.setTextAlign(1, 1);
			this.dConfig.setTextSize(TEXT_SIZE);
			this.dConfig.setText(CONFIG_TEXT);
		}
	}

	/**
	 * 戻る用パーツを作る
	 */
	public void setupBack(AppSystem system)
	{
		if(this.dBack == null)
		{
			// もどる
			this.dBack = TextUtil.generate(SignalImage.BTN_MENU, system);
			this.dBack.P(MyCalc.rightBottom(this.dBack.R(), this.rect));
			this.dBack.setTextAlign(1, 1);
			this.dBack.setTextSize(TEXT_SIZE);
			this.dBack.setText(BACK_TEXT);
		}
	}

	/**
	 * まとめてうる用パーツを作る
	 */
	public void setupSell(AppSystem system)
	{
		if(this.dSell == null)
		{
			// まとめてうる
			this.dSell = TextUtil.generate(SignalImage.BTN_MENU, system);
			// Same centre-bottom position as the shop button.
			this.dSell.P(MyCalc.centerBottom(this.dSell.R(), this.rect));
			this.dSell.setTextAlign(1, 1);
			this.dSell.setTextSize(TEXT_SIZE);
			this.dSell.setText(SELL_TEXT);
		}
	}

	/**
	 * 編成パーツを選択しているか
	 */
	public boolean isCollisionForm(PointF p)
	{
		// A button that was never set up never collides, so taps fall through to the caller's
		// other checks.
		if(this.dForm == null) return false;

		return this.dForm.collision(p);
	}

	/**
	 * 合成用に作成したパーツを選択しているか
	 */
	public boolean isCollisionShop(PointF p)
	{
		if(this.dShop == null) return false;

		return this.dShop.collision(p);
	}

	/**
	 * コンフィグで作成したパーツを選択しているか
	 */
	public boolean isCollisionConfig(PointF p)
	{
		if(this.dConfig == null) return false;

		return this.dConfig.collision(p);
	}

	/**
	 * 戻るで作成したパーツを選択しているか
	 */
	public boolean isCollisionBack(PointF p)
	{
		if(this.dBack == null) return false;

		return this.dBack.collision(p);
	}

	/**
	 * まとめてうるで作成したパーツを選択しているか
	 */
	public boolean isCollisionSell(PointF p)
	{
		if(this.dSell == null) return false;

		return this.dSell.collision(p);
	}

	/**
	 * 編成パーツを取得
	 */
	public Drawable getDrawableForm()
	{
		// Returns null until setupForm has run; the other getters likewise return null for buttons
		// that were never set up.
		return this.dForm;
	}

	/**
	 * 合成パーツを取得
	 */
	public Drawable getDrawableShop()
	{
		return this.dShop;
	}

	/**
	 * コンフィグパーツを取得
	 */
	public Drawable getDrawableConfig()
	{
		return this.dConfig;
	}

	/**
	 * もどるパーツを取得
	 */
	public Drawable getDrawableBack()
	{
		return this.dBack;
	}

	/**
	 * うるボタンを取得
	 */
	public Drawable getDrawableSell()
	{
		return this.dSell;
	}


	// クリア
	@Override
	public void clear()
	{
		super.clear();

		if(this.dForm != null) this.dForm.clear();
		if(this.dFormExtra != null) this.dFormExtra.clear();
		if(this.dShop != null) this.dShop.clear();
		if(this.dConfig != null) this.dConfig.clear();
		if(this.dBack != null) this.dBack.clear();
		if(this.dSell != null) this.dSell.clear();
	}

	// 更新
	@Override
	public void update()
    {
    	super.update();

    	if(this.dForm != null) this.dForm.update();
    	if(this.dFormExtra != null) this.dFormExtra.update();
    	if(this.dShop != null) this.dShop.update();
    	if(this.dConfig != null) this.dConfig.update();
    	if(this.dBack != null) this.dBack.update();
    	if(this.dSell != null) this.dSell.update();
    }

    //描画
	@Override
	public void draw(Canvas canvas)
    {
        super.draw(canvas);

        if(this.dForm != null) this.dForm.draw(canvas);
        // The label is drawn after the form button, so its text appears on top of the button
        // image.
        if(this.dFormExtra != null) this.dFormExtra.draw(canvas);
        if(this.dShop != null) this.dShop.draw(canvas);
        if(this.dConfig != null) this.dConfig.draw(canvas);
        if(this.dBack != null) this.dBack.draw(canvas);
        if(this.dSell != null) this.dSell.draw(canvas);
    }
}
