/*
 * Wraps one map event as a text label for the material found by the event's name, with an optional
 * progress bar. The constructor builds the label once; GameMap calls updateAndDraw each frame with
 * the tile's destination rectangle.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.DrawableText;

@SuppressWarnings("unused")
public class GameMapChipEv {

	//マテリアル
	public SignalMaterial signal = null;

	// 表示
	public DrawableText drawable = null;


	/**
	 * コンストラクタ
	 * @param name マテリアルのモデル名
	 */
	public GameMapChipEv(String name, GameStatus status, AppSystem system) {

		// テキスト生成
		signal = SignalMaterial.findByModel(name);
		// The label shows the material's name and carries the material as its key.
		drawable = TextUtil.generate(signal.Model(), null, system);
		drawable.setText(signal.Name());

		// テキスト設定
		drawable.setTextSize(16);
		drawable.setTextAlign(1, 2);
		drawable.setTextOffset(new PointF(0, 16));
		drawable.setTextColor(Color.WHITE);
		drawable.setKey(signal);

		// 収集
		if (signal.Id() < SignalMaterial.TRIAL_0.Id()) {

			// 最大、現在アイテム
			int maxValue = SignalQuest.findByMap(signal).size();
			// Only materials with an id below TRIAL_0's get a bar; the maximum is the quest count
			// for the material, and the current count is capped at it.
			int nowValue = Math.min(status.getMaterial(signal), maxValue);

			// エフェクト：プログレスバー
			DrawableProgressLongBarEffect effect = new DrawableProgressLongBarEffect();
			effect.setRect(new Point(64, 6), 1f, 1);
			// The 64 by 6 bar is centred under the label: x is (W - 64) / 2, y is H + 24.
			effect.setRectPosition(0, 0, new Point((int)((drawable.W() - 64) / 2.0f), (int)(drawable.H() + 24)));
			effect.setValueColor(ColorUtil.YAMABUKI);
			effect.setMaxColor(Color.GRAY, Color.WHITE);
			effect.setMax(maxValue);
			effect.setValue(nowValue);
			drawable.setEffect(effect);
		}
	}

	
	/** 更新 */
	public void updateAndDraw(RectF drawTile, Canvas canvas) {
		if (drawable != null && drawTile != null && canvas != null) {
			// Each call re-anchors the label to the tile through MyCalc.centerBottom before
			// updating and drawing.
			drawable.P(MyCalc.centerBottom(drawable.R(), drawTile));  
			drawable.update();
			drawable.draw(canvas);
		}
	}
}
