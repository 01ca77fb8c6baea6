/*
 * Pages through entries from an iterator, stacking each as a line down the rect and adding the
 * next line only when the previous line's slide-in motion ends. A "<BR>" entry halts that chain,
 * shows a blinking marker and enables tapping. tap() then clears the page and resumes from the
 * same iterator, or reports the end once the iterator is empty. addMsgs(Iterator) must run before
 * tap(), which reads msgs.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.PointF;

import java.util.Iterator;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;

public class DrawableMessage extends DrawableParts {
    /**
     * Entries of the form "<IMG>name<IMG>text" split into an empty first element, the image name
     * and the text.
     */
    public final static String IMG="<IMG>";
    public final static String BR="<BR>";
    private final static String BR_STR= "▼";
    private final static int BR_STR_BLINK=16;

    private final static float MSG_TEXT_MARGIN = 12;
    private final static int MSG_TEXT_SIZE = 24;
    private final static PointF MSG_TEXT_OFFSET=new PointF(8,0);

    private AppSystem mySystem = null;
    private DrawableMessageListener myListener = null;

    public DrawableMessage(ISignalImage sImage, AppSystem mySystem){
        super(sImage, mySystem);
        this.mySystem = mySystem;
    }

    public void setListener(DrawableMessageListener listener){
        myListener = listener;
    }

    private Iterator<String> msgs = null;

    /**
     * Top of the next line inside rect. It is reset to MSG_TEXT_MARGIN, then raised by each line's
     * height plus the margin, e.g. 12, then 12+30+12 = 54 after a 30-high line.
     */
    private float msgTextOffsetY = 0;
    private boolean enableTap=false;

    public void clearMsgs(){
        msgTextOffsetY = MSG_TEXT_MARGIN;
        clearPartDrawables();
    }

    public void addMsgs(Iterator<String> msgs){
        this.msgs = msgs;

        clearMsgs();

        addMsgs();

    }
    /**
     * Takes one entry and passes itself as that line's motion-end callback, so the chain continues
     * until the iterator is empty or a "<BR>" entry arrives, which registers no callback.
     */
    private void addMsgs() {

        if (!msgs.hasNext()) {return;}

        String msg = msgs.next();
        addMsg(msg, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                addMsgs();
            }
        });

    }
    private void addMsg(String msg, DrawableListener listener) {
        if(msg.equals(BR)){
            enableTap=true;

            DrawableText text = TextUtil.generate(this.rect,mySystem);
            text.setText(BR_STR);
            text.setTextAlign(1, 0);
            text.setTextSize(MSG_TEXT_SIZE);
            // The marker sits at the cursor without advancing it, so it shows just under the last
            // line.
            text.setTextOffset(new PointF(0, msgTextOffsetY));
            text.setMotion(new DrawableBlinkMotion(BR_STR_BLINK));
            addPartDrawable(text);

            return;
        }

        float imageWidth = 0;
        if (msg.startsWith(IMG)) {
            String[] images = msg.split(IMG);

            Drawable image = new Drawable(images[1], null, mySystem);
            // Centers the image in a MSG_TEXT_SIZE square at the line's left; a 16-wide image gets
            // x = left + (24-16)/2 = left + 4.
            image.P(new PointF(rect.left + (MSG_TEXT_SIZE-image.W()) / 2, rect.top + msgTextOffsetY + (MSG_TEXT_SIZE-image.H()) / 2));
            image.setMotion(new DrawableMoveMotion(image.P(),
                MyCalc.add(image.P(),MSG_TEXT_OFFSET), 255, 0));
            addPartDrawable(image);

            msg = images[2];
            imageWidth = image.W();
        }

        DrawableText text = TextUtil.generate(this.rect,mySystem);
        text.setText(msg);
        text.setTextAlign(0, 0);
        text.setTextSize(MSG_TEXT_SIZE);
        text.setTextOffset(new PointF(imageWidth, msgTextOffsetY));
        text.setMotion(new DrawableMoveMotion(text.P(),
                MyCalc.add(text.P(),MSG_TEXT_OFFSET), 255, 0));
        // Only the text carries the callback, so the next line waits for this text's motion rather
        // than the image's.
        text.setListener(listener);

        msgTextOffsetY += text.getTextHeight();
        msgTextOffsetY += MSG_TEXT_MARGIN;

        addPartDrawable(text);

    }

    public void tap(){
        if(!enableTap){return;}


        this.mySystem.audio().playSound(SignalAudioSound.SE_BUTTON);

        // After the last page the flag stays set, so each further tap plays the sound and calls
        // onTapToMsgEnd again.
        if(msgs.hasNext()){
            enableTap=false;
            clearMsgs();
            addMsgs();
            if(myListener!=null) {
                myListener.onTap();
            }
        }else {
            if(myListener!=null) {
                myListener.onTapToMsgEnd();
            }

        }
     }
}
