/*
 * Heads-up panel that owns separate text drawables for a status line, a sub line, a stone count,
 * an optional stone-bonus countdown, a coin count and an optional AP label. It updates and draws
 * each of them after its own super call. setAP creates the AP gauge effect and label on its first
 * call and shifts the existing children down 24 pixels to make room. setStoneBonus places a bonus
 * label to the left of the stone count; once an end time is set, update refreshes its countdown
 * whenever the counter created there reports enable().
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TypeUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.util.MyCounter;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;

public class DrawableStatus extends Drawable {
    private DrawableProgressBarEffect pDrawableAPGauge = null;
    private DrawableText pDrawableAP = null;
    private DrawableText pDrawable = null;
    private DrawableText pDrawableSub = null;

    private DrawableText pDrawableStone = null;
    private DrawableText pDrawableStoneBonus = null;
    private DrawableText pDrawableCoin = null;

    /**
     * Created only by setStoneBonus(AppSystem, Context); while it is null, update never refreshes
     * the countdown text.
     */
    private MyCounter stoneBonusCounter = null;
    private String stoneBonusTextFormat = null;
    /**
     * Epoch milliseconds, compared with Date.getTime(); zero or less disables the countdown.
     */
    private long stoneBonusEndTime = 0;

    public DrawableStatus(RectF rect, AppSystem system) {
        super(rect);

        //ステータスを描画
        pDrawable = TextUtil.generate(SignalImage.MAP_STATUS,system);
        pDrawable.setText("");
        pDrawable.setTextSize(20);
        pDrawable.setTextColor(Color.WHITE);
        pDrawable.setTextAlign(1, 1);

        // Uses the same rect as the main status text, offset 8 left and 6 down.
        pDrawableSub = TextUtil.generate(pDrawable.R(),system);
        pDrawableSub.setText("");
        pDrawableSub.setTextSize(16);
        pDrawableSub.setTextColor(ColorUtil.YAMABUKI);
        pDrawableSub.setTextAlign(2, 0);
        pDrawableSub.setTextOffset(new PointF(-8, 6));

        //宝石の描画
        pDrawableStone = TextUtil.generate(SignalImage.BTN_STONE, system);
        pDrawableStone.setText("");
        pDrawableStone.setTextColor(Color.WHITE);
        pDrawableStone.setTextSize(16);
        pDrawableStone.setTextAlign(0, 1);
        pDrawableStone.setTextOffset(new PointF(32,0));
        // Fixed start positions; the first call to setAP moves these down.
        pDrawableStone.P(new PointF(360,60));

        //コインの描画
        pDrawableCoin = TextUtil.generate(SignalMaterial.ST_COIN.Model(), null, system);
        pDrawableCoin.setText("");
        pDrawableCoin.setTextColor(Color.WHITE);
        pDrawableCoin.setTextSize(16);
        pDrawableCoin.setTextAlign(0, 1);
        pDrawableCoin.setTextOffset(new PointF(24,0));
        pDrawableCoin.P(new PointF(8,60));
        pDrawableCoin.setAlpha(255);
    }

    /**
     * Returns false when no stone drawable exists.
     */
    public boolean isCollisionStone(PointF pos){
        return (pDrawableStone!=null) && pDrawableStone.collision(pos);
    }

    public Drawable getDrawableStone(){
        return pDrawableStone;
    }

    public void setAP(int value,int max,AppSystem system){
        PointF offset = new PointF(8,4);
        PointF size=new PointF(480, 20);
        PointF margin=MyCalc.scale(size,-8);

        //APゲージ
        if(pDrawableAPGauge==null){
            // Runs only while the gauge is null, so the shift of offset.y+size.y = 4+20 = 24
            // happens once, on the first setAP call.
            if(pDrawable!=null) pDrawable.P(MyCalc.addY(pDrawable.P(), offset.y+size.y));
            if(pDrawableSub!=null) pDrawableSub.P(MyCalc.addY(pDrawableSub.P(), offset.y+size.y));
            if(pDrawableStone!=null) pDrawableStone.P(MyCalc.addY(pDrawableStone.P(), offset.y+size.y));
            if(pDrawableStoneBonus!=null) pDrawableStoneBonus.P(MyCalc.addY(pDrawableStoneBonus.P(), offset.y+size.y));
            if(pDrawableCoin!=null) pDrawableCoin.P(MyCalc.addY(pDrawableCoin.P(), offset.y+size.y));

            pDrawableAPGauge = new DrawableProgressBarEffect();
            pDrawableAPGauge.setRect(new Point((int)margin.x, (int)margin.y), 1, 1);
            pDrawableAPGauge.setRectPosition(0, 0, new Point(4, (int)offset.y));
            pDrawableAPGauge.setValueColor(Color.DKGRAY);
            pDrawableAPGauge.setMaxColor(Color.BLACK, Color.WHITE);
            setEffect(pDrawableAPGauge);
        }

        //APテキスト
        if(pDrawableAP==null){
            pDrawableAP=TextUtil.generate(new RectF(0,0,size.x, size.y),system);
            // Placed at this drawable's position plus (8,4), as that position stands on the first
            // call.
            pDrawableAP.P(MyCalc.add(this.P(),offset));
            pDrawableAP.setTextAlign(0, 0);
            pDrawableAP.setTextSize(12);
        }

        //値の設定
        pDrawableAPGauge.setValue(value);
        pDrawableAPGauge.setMax(max);
        pDrawableAP.setText(String.format(" AP %d/%d", value, max));
    }

    public void setText(String text){
        if(pDrawable==null){return;}

        pDrawable.setText(text);
    }

    public void setTextSub(String text){
        if(pDrawableSub==null){return;}

        pDrawableSub.setText(text);
    }

    public void setStone(int stone){
        if(pDrawableStone==null){return;}

        pDrawableStone.setText(String.format("x%d",stone));
    }

    /**
     * Sets up a live countdown. It creates a counter, reads the name format and end time from
     * GameStoneBonus, and adds a label positioned one stone width to the left of the stone count,
     * then fills in the text at once.
     */
    public void setStoneBonus(AppSystem system,Context context){
        if(pDrawable==null){return;}
        if(pDrawableStone==null){return;}

        stoneBonusCounter = new MyCounter(60);

        stoneBonusTextFormat=GameStoneBonus.getNameFormat(context);
        stoneBonusEndTime=GameStoneBonus.getEndTime(context);
        pDrawableStoneBonus = TextUtil.generate(pDrawableStone.R(),system);
        pDrawableStoneBonus.P(MyCalc.addX(pDrawableStone.P(),-pDrawableStone.W()));
        pDrawableStoneBonus.setText("");
        pDrawableStoneBonus.setTextSize(16);
        pDrawableStoneBonus.setTextAlign(2, 1);
        pDrawableStoneBonus.setTextColor(ColorUtil.YAMABUKI);

        updateStoneBonus();
    }

    /**
     * Shows fixed text without creating a counter or an end time. If an earlier setStoneBonus call
     * left an end time above zero, updateStoneBonus replaces this text with the countdown right
     * away.
     */
    public void setStoneBonus(String text,AppSystem system,Context context){
        if(pDrawable==null){return;}
        if(pDrawableStone==null){return;}
        if(text==null){return;}

        stoneBonusTextFormat=GameStoneBonus.getNameFormat(context);

        pDrawableStoneBonus = TextUtil.generate(pDrawableStone.R(),system);
        pDrawableStoneBonus.P(MyCalc.addX(pDrawableStone.P(),-pDrawableStone.W()));
        pDrawableStoneBonus.setText(text);
        pDrawableStoneBonus.setTextSize(16);
        pDrawableStoneBonus.setTextAlign(2, 1);
        pDrawableStoneBonus.setTextColor(ColorUtil.YAMABUKI);

        updateStoneBonus();
    }

    private void updateStoneBonus(){
        if(pDrawableStoneBonus==null){return;}
        if(stoneBonusTextFormat==null){return;}
        if(stoneBonusEndTime<=0){return;}

        long time= new Date().getTime();
        if(time<stoneBonusEndTime) {

            // Whole seconds left, truncated: 90,500 ms remaining gives 90.
            long remain=(stoneBonusEndTime-time)/1000;

            // The remaining-time string, built by TypeUtil with "あと" as its second argument, fills
            // the format taken from GameStoneBonus.
            pDrawableStoneBonus.setText(String.format(stoneBonusTextFormat, TypeUtil.getRemainTimeToStr(remain, "あと")));
        }else{
            // Once the end time passes, the label is blanked, while the counter keeps calling this
            // method.
            pDrawableStoneBonus.setText("");
        }


    }

    public void setCoin(int coin){
        if(pDrawableCoin==null){return;}

        pDrawableCoin.setText(String.format("x%d",coin));
        // Every setCoin sets the coin drawable's alpha to 0, replacing the 255 set in the
        // constructor.
        pDrawableCoin.setAlpha(0);
    }

    /**
     * Clears only the main, stone and coin texts; the sub, AP and bonus labels keep their state.
     */
    @Override
    public void clear() {
        super.clear();

        if (pDrawable != null) {
            pDrawable.clear();
        }

        if (pDrawableStone != null) {
            pDrawableStone.clear();
        }

        if (pDrawableCoin != null) {
            pDrawableCoin.clear();
        }
    }

    public void update() {
        super.update();

        if (pDrawableAP != null) {
            pDrawableAP.update();
        }
        if (pDrawable != null) {
            pDrawable.update();
        }
        if (pDrawableSub != null) {
            pDrawableSub.update();
        }
        if (pDrawableStone != null) {
            pDrawableStone.update();
        }
        // The counter advances on each update, and the countdown text is rebuilt only on updates
        // where enable() is true.
        if(stoneBonusCounter!=null){
            stoneBonusCounter.update();
            if(stoneBonusCounter.enable()){
                updateStoneBonus();
            }
        }
        if(pDrawableStoneBonus!=null){
            pDrawableStoneBonus.update();
        }
        if(pDrawableCoin!=null){
            pDrawableCoin.update();
        }
    }

    /**
     * Children are drawn after this drawable's own drawing, so they paint over it; the coin text
     * is drawn last.
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (pDrawableAP != null) {
            pDrawableAP.draw(canvas);
        }
        if (pDrawable != null) {
            pDrawable.draw(canvas);
        }
        if (pDrawableSub != null) {
            pDrawableSub.draw(canvas);
        }
        if (pDrawableStone != null) {
            pDrawableStone.draw(canvas);
        }
       if (pDrawableStoneBonus != null) {
            pDrawableStoneBonus.draw(canvas);
        }
        if (pDrawableCoin != null) {
            pDrawableCoin.draw(canvas);
        }
    }

}
