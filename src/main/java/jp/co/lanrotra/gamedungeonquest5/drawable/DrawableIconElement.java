/*
 * Lays out element icons in a row from left to right, one for each depth from 10 down to 1 that
 * passes the bit test on ecc. From the sixth icon on, each is shifted back and down so the row
 * continues in a second staggered row.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;

public class DrawableIconElement extends DrawableParts {

    /**
     * Filled with the depth number to name the icon image.
     */
    private static final String iconName = "icon_ecc%d.png";

    public DrawableIconElement(RectF area) {
        super(area);
    }

    public void addIcon(int ecc, GameIcon icon, AppSystem sys) {

        int chain = 0;

        for ( int depth = 10; depth >= 1; depth-- ) {
            // Depth d is tested at bit position 10-d, so depth 10 is tested at position 0 and
            // depth 1 at position 9.
            if ( !CalcUtil.bitIs(10-depth, ecc) ) continue;

            Drawable dIcon = icon.get(String.format(iconName, depth), sys);
            dIcon.P(MyCalc.addX(P(), chain * dIcon.W()));
            // chain counts the icons placed so far; the sixth sits at 5W, minus 4.5W, so at 0.5W
            // and half a height lower.
            if ( ++chain > 5 ) {
                dIcon.P(MyCalc.add(dIcon.P(), new PointF(-dIcon.W()*4.5f, dIcon.H()*0.5f)));
            }

            addPartDrawable(dIcon);
        }

    }
}
