/*
 * Lays out a row of character cells side by side, built from the template cell. Each cell is
 * placed one template width to the right of the previous one, and the line's own area is as wide
 * as all of them together. getCollisionCell turns a point inside the line into the cell under it.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.drawable.api.DrawableCharaListApi;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.DrawableParts;

public class DrawableCharaCellLine extends DrawableParts {

    /**
     * Created when the first data item arrives, in data order, which is also left-to-right screen
     * order.
     */
    private List<DrawableCharaCell> cells = null;

    public DrawableCharaCellLine(List<GameDataChara> dList, GameStatus gStatus, boolean useLock, DrawableParts cell, DrawableCharaListApi api, AppSystem sys) {
        // The line spans template width times count; for example, width 80 with 3 entries gives a
        // 240-wide rectangle starting at the template's position.
        super(new RectF(cell.X(), cell.Y(), cell.X() + cell.W() * dList.size(), cell.Y() + cell.H()));

        float baseX = 0;
        for ( GameDataChara data : dList ) {
            if ( cells == null ) {
                cells = new ArrayList<DrawableCharaCell>();
            }

            DrawableCharaCell dCell = new DrawableCharaCell(data, gStatus, useLock, cell, api, sys);
            // The i-th cell sits at the template's X plus i times its width: 0, W, 2W and so on.
            dCell.P(MyCalc.addX(cell.P(), baseX));
            cells.add(dCell);

            baseX += cell.W();
        }

        for ( DrawableCharaCell dCell : cells ) {
            addPartDrawable(dCell);
        }
    }

    public List<DrawableCharaCell> getCells() {
        return cells;
    }

    /**
     * Checks the cells from left to right and returns the first whose area contains pos, or null
     * when the point falls on none.
     */
    public DrawableCharaCell getCollisionCell(PointF pos) {
        for ( DrawableCharaCell dCell : cells ) {
            boolean hit = dCell.collision(pos);
            if ( !hit ) continue;

            return dCell;
        }
        return null;
    }
}
