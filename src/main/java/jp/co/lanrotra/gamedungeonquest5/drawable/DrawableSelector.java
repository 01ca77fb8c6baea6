/*
 * Vertical menu of tappable text buttons over a translucent black background. Each addValue wraps
 * a label and an optional icon in a DrawableParts button whose key is its listener, then restacks
 * all buttons centered in the rect with move motions. tap() hits the first keyed button under the
 * point and animates it down and back up. It calls the button's listener only after both motions
 * end, and ignores taps meanwhile.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;

public class DrawableSelector extends DrawableParts {
    /**
     * Values of the form "<IMG>icon<IMG>label" give the icon name at index 1 and the label at
     * index 2 after splitting.
     */
    public final static String IMG="<IMG>";

    private final static int VALUE_TEXT_SIZE = 18;
    private final static int BG_COLOR = Color.argb(0xc0, 0x00, 0x00, 0x00);
    private final static int BTN_TAP_PUSH_YVALUE=4;

    private AppSystem mySystem=null;

    public DrawableSelector(RectF rect, AppSystem mySystem){
         super(rect);

        this.mySystem=mySystem;

        DrawableColorEffect effect = new DrawableColorEffect();
        effect.setColor(BG_COLOR);
        setEffect(effect);
    }

    public void clear() {
        super.clear();
    }

    public void addValue(String value, DrawableSelectorListener listener){
        addValue(value, Color.WHITE, false, listener);
    }

    /**
     * When isNewLayerAndClip is true, the label text is clipped and gets horizontal align 0
     * instead of 1.
     */
    public void addValue(String value, int color, boolean isNewLayerAndClip, DrawableSelectorListener listener){
        Drawable drawable=null;

        if(value.startsWith(IMG)){
            String[] images=value.split(IMG);

            drawable = IconUtil.getIcon( images[1],mySystem);
            value=images[2];
        }


        DrawableText text = TextUtil.generate(SignalImage.LIST,mySystem);
        // Starts centered on the selector rect; adjustValues then moves it only vertically.
        text.P(MyCalc.center(text.R(),rect));
        text.setText(value);
        text.setTextSize(VALUE_TEXT_SIZE);
        text.setTextColor(color);

        if(isNewLayerAndClip) {
            text.setTextClipFor(true, 0);
            text.setTextAlign(0, 1);
        }else{
            text.setTextAlign(1, 1);
        }

        DrawableParts button = new DrawableParts(text.R());

        button.addPartDrawable(text);

        button.setKey(listener);


        if (drawable!=null){
            // The icon sits half its width in from the label's left and is centered vertically.
            // The label is pushed right by twice the icon width: a 20-wide icon goes at x+10, with
            // a label text offset of 40.
            float offsetX=drawable.W()/2;
            float offsetY=(text.H()-drawable.H())/2;
            drawable.P(MyCalc.add(text.P(),new PointF(offsetX, offsetY)));
            button.addPartDrawable(drawable);

            text.setTextOffset(new PointF(offsetX*2+drawable.W(),0));
        }

        addPartDrawable(button);
        adjustValues(button.H());
    }

    private void adjustValues(float offsetY) {
        // All rows share the newest button's height for centering. A top of 100, a height of 400
        // and three 50-high rows give y = 100+(400-150)/2 = 225, then 275 and 325.
        float y= this.rect.top+(this.rect.height()-parts.size()*offsetY)/2;

        for(int index=0,size=parts.size();index<size;index++) {
            Drawable value=parts.get(index);
            // Every add reissues motions for all earlier buttons, so the whole list glides to its
            // new centered layout.
            value.setMotion(new DrawableMoveMotion(value.P(),MyCalc.setY(value.P(), y)));
            y+=value.H();
        }
    }

    protected boolean disableTap =false;
    public void tap(PointF pos){
        if(parts==null){return;}
        if(disableTap){return;}

        for(Drawable drawable:parts){
            // A button added with a null listener has a null key, so it never responds to taps.
            if(drawable.getKey()==null){continue;}
            if(!drawable.collision(pos)){continue;}

            tapOnBtn(drawable,(DrawableSelectorListener)drawable.getKey());
            break;
        }
    }

    private void tapOnBtn(Drawable drawable, DrawableSelectorListener listener) {
        final Drawable button = drawable;

        this.mySystem.audio().playSound(SignalAudioSound.SE_BUTTON);
        // Set before the animation starts, so repeated taps cannot trigger a second press until
        // the release motion ends.
        disableTap =true;
        button.setMotion(new DrawableMoveMotion(button.P(), MyCalc.addY(button.P(),BTN_TAP_PUSH_YVALUE)));
        button.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                button.setMotion(new DrawableMoveMotion(button.P(), MyCalc.addY(button.P(),-BTN_TAP_PUSH_YVALUE)));
                button.setListener(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        // Tapping is re-enabled before the listener runs.
                        disableTap=false;

                        if(listener==null){return;}

                        listener.onTap();
                    }
                });
            }
        });
    }

    public void update() {
        super.update();
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
