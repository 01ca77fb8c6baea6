/*
 * Builds one character tile: the character image centred in the cell area, with caption, level,
 * type icon, skill dots, an optional lock count and a star mark added as parts on top. Empty data
 * gives a bare cell that carries only its key. Images come through the list API's cache: the first
 * cell for a signal loads the image and stores it, and later cells build their own drawable from
 * the cached one. enable and disable switch a blinking colour effect on and off, and isEnable
 * reports the current state.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.PointF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.drawable.api.DrawableCharaListApi;
import jp.co.lanrotra.gamedungeonquest5.drawable.effect.DrawableBlinkColorEffect;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class DrawableCharaCell extends DrawableParts {

    /**
     * Stays null for empty data, because the constructor returns before any image is made.
     */
    private Drawable pImage = null;
    /**
     * Created on the first enable call and reused by every later call, so toggling does not
     * allocate a new effect each time.
     */
    private DrawableBlinkColorEffect pEffect = null;
    private boolean enable = false;

    public DrawableCharaCell(GameDataChara data, GameStatus gStatus, boolean useLock, DrawableParts cell, DrawableCharaListApi api, AppSystem sys) {
        super( cell );

        // The key is set before the empty check, so a bare cell still carries its data object for
        // whoever receives the cell.
        setKey(data);

        if ( data.isEmpty() ) {
            return;
        }

        // The cache is keyed by the character's signal; on a hit a new Drawable is built from the
        // cached one, so this cell can position its image without moving the cached instance.
        pImage = api.getCache(data.getSignal());
        if ( pImage == null ) {
            pImage = new Drawable(data.getSignal(), sys);
            api.setCache(data.getSignal(), pImage);
        }
        else {
            pImage = new Drawable(pImage);
        }

        // Centres the image in the cell rectangle, which was taken from the template cell passed
        // to super.
        pImage.P(MyCalc.center(pImage.R(), R()));
        addPartDrawable( pImage );

        DrawableText caption = TextUtil.generate(R(), sys);
        caption.P(P());
        caption.setText(String.format("%s", data.getSignal().Caption()));
        caption.setTextSize(12);
        caption.setTextAlign(1, 2);
        caption.setTextOffset(new PointF(0,-6));
        caption.setTextColor(0xFFFFFFFF);
        addPartDrawable(caption);

        DrawableText level = TextUtil.generate(R(), sys);
        level.P(P());
        level.setText(String.format("LV%d", data.getLv()));
        level.setTextSize(12);
        level.setTextAlign(1, 0);
        level.setTextOffset(new PointF(0,4));
        // The level text turns SYU once the level reaches the rank; for example Lv 10 with rank 10
        // is SYU and Lv 9 is white.
        level.setTextColor(data.getLv() >= data.getRank() ? ColorUtil.SYU : 0xFFFFFFFF);
        addPartDrawable(level);

        Drawable type = new Drawable(GameUtil.getTypeImage(0, data.getSignal().Type()), sys);
        type.P(P());
        addPartDrawable(type);

        List<GameDataChara> skills = gStatus.getSkills(data.getKey());
        // The skill row is added only when the key has at least one skill; for example, three
        // skills show "●●●".
        if ( skills.size() > 0 ) {

            // one mark per skill
            String str = "";
            for ( int i = 0; i < skills.size(); i++ ) {
                str += "●";
            }

            DrawableText skill = TextUtil.generate(R(),sys);
            skill.P(P());
            skill.setText(str);
            skill.setTextSize(12);
            skill.setTextAlign(2, 2);
            skill.setTextOffset(new PointF(0,-18));
            skill.setTextColor(ColorUtil.GOLD);
            addPartDrawable(skill);
        }

        // Lock marking needs both the caller's flag and a positive lock; the whole cell is then
        // tinted YAMABUKI and "★n" shows the lock count.
        if ( useLock ) {
            if ( data.getLock() > 0 ) {
                setColor(ColorUtil.YAMABUKI);

                DrawableText lock = TextUtil.generate(R(), sys);
                lock.P(P());
                lock.setText(String.format("★%d", data.getLock()));
                lock.setTextSize(12);
                lock.setTextAlign(0, 0);
                lock.setTextColor(ColorUtil.YAMABUKI);
                lock.setTextOffset(new PointF(0,16));
                addPartDrawable(lock);
            }
        }

        if ( data.getStar() ) {
            DrawableText star = TextUtil.generate(R(),sys);
            star.P(P());
            star.setText("★");
            star.setTextSize(12);
            star.setTextAlign(2, 0);
            star.setTextColor(ColorUtil.GOLD);
            star.setTextOffset(new PointF(0,4));
            addPartDrawable(star);
        }
    }

    public boolean isEnable() {
        return enable ;
    }

    /**
     * isEnable reads the flag set here, and each call re-applies the same effect instance.
     */
    public void enable() {
        if ( pEffect == null ) {
            pEffect = new DrawableBlinkColorEffect();
            pEffect.setColor( ColorUtil.YAMABUKI );
        }
        setEffect(pEffect);
        enable = true;
    }

    /**
     * Removes the effect without discarding pEffect, so a later enable reuses it.
     */
    public void disable() {
        setEffect(null);
        enable = false;
    }
}
