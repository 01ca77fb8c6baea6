/*
 * Scrollable character list that shows entries five to a row. setup sorts the given data in place
 * by the mode chosen with setValueSort, groups it into DrawableCharaCellLine rows, hands them to
 * the base list's show and keeps a flat list of all the cells. The list also serves as the image
 * cache for its cells through DrawableCharaListApi, and clear releases the cached images. A tap
 * inside the area is resolved to a cell and passed to the callback given to setup, so setValueSort
 * and setFlgLockCharaMarking must be called before setup for their values to take effect.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.api.DrawableCharaListApi;
import jp.co.lanrotra.gamedungeonquest5.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableCharaList extends DrawableList implements DrawableCharaListApi {

    /**
     * Visible list area, used for the tap and drag check, for placing the caption and for
     * measuring how far the list has scrolled.
     */
    private RectF gArea = null;
    private List<GameDataChara> gDatas = null;
    private GameStatus gStatus = null;
    private DrawableListCallback gCallback = null;
    /**
     * Passed to every row as useLock, so locked characters are tinted and show their lock count.
     */
    private boolean flgLockCharaMarking = false;
    private DrawableText drawableCaption = null;
    /**
     * Sort mode read by the comparator: -1 sorts by lock, 2 by level descending, 3 by type, 4 by
     * signal id, and any other value by a stored sort value and then by id.
     */
    private int valueSort = 0;
    /**
     * Shared by all cells and keyed by enemy signal; it survives repeated setup calls until clear
     * is called.
     */
    private Map<SignalEnemy,Drawable> dCharaImageCache = null;
    private List<DrawableCharaCell> cells = null;

    public DrawableCharaList(SignalImage sListImage, RectF area, RectF window, SurfaceViewController ctr, SceneMgrController smc, DrawableMessageController dmc, DrawableSelectorController dsc) {
        super(sListImage, window, area, ctr, smc, dmc, dsc);

        this.gArea = area;
    }

    public void setFlgLockCharaMarking(boolean flgLockCharaMarking) {
        this.flgLockCharaMarking = flgLockCharaMarking;
    }

    /**
     * The caption is placed 16 px above the area's origin and is updated and drawn only while the
     * list is shown.
     */
    public void setDrawableCaption(String caption) {
        drawableCaption = TextUtil.generate(gArea, ctr.System());
        drawableCaption.P(MyCalc.addY(drawableCaption.P(), -16.0f));
        drawableCaption.setText(caption);
        drawableCaption.setTextSize(16);
        drawableCaption.setTextColor(0xffffffff);
        drawableCaption.setTextAlign(0, 0);
    }

    public void setValueSort(int type) {
        valueSort = type;
    }

    public void setup(final List<GameDataChara> dList, final GameStatus gStatus, final DrawableListCallback cb, final Context context) {

        // The caller's list itself is reordered by the sort below, not a copy of it.
        this.gDatas = dList;
        this.gStatus = gStatus;
        this.gCallback = cb;

        Collections.sort(gDatas, new Comparator<GameDataChara>() {

            @Override
            public int compare(GameDataChara v1, GameDataChara v2) {

                int ret1 = 0;
                int ret2 = 0;

                // Null entries go last, as the rows below skip them.
                if ( v1 == null || v2 == null ) {
                    return (v1 == null ? 1:0) - (v2 == null ? 1:0);
                }

                // -1: by lock
                if ( valueSort == -1 ) {
                    // In lock mode empty entries are not pushed to the end; all entries sort by
                    // ascending lock.
                    ret1 = v1.getLock();
                    ret2 = v2.getLock();
                }
                else {
                    // In every other mode empty entries come after filled ones, and two empty
                    // entries compare equal.
                    if ( v1.isEmpty() && v2.isEmpty() ) {
                        return 0;
                    }

                    if ( v1.isEmpty() ) {
                        return 1;
                    }

                    if ( v2.isEmpty() ) {
                        return -1;
                    }

                    switch ( valueSort ) {
                        case 2: {
                            int lv1 = v1.getLv();
                            int lv2 = v2.getLv();

                            // Descending level: v1 at Lv 5 and v2 at Lv 3 give 3-5 = -2, so v1
                            // comes first.
                            return (lv2 - lv1);
                        }

                        case 3: {
                            ret1 = v1.getSignal().Type();
                            ret2 = v2.getSignal().Type();
                            break;
                        }

                        case 4: {
                            ret1 = v1.getSignalId();
                            ret2 = v2.getSignalId();
                            break;
                        }

                        default: {
                            // The stored values are compared by sign rather than cast down from
                            // long, so large differences keep the right order; for example 3 and 7
                            // give -4, which returns -1. Ties fall back to id ascending.
                            long sv1 = GameSharedPreferences.loadCharaSortValue(v1.getKey(), context);
                            long sv2 = GameSharedPreferences.loadCharaSortValue(v2.getKey(), context);
                            long rv = sv1 - sv2;
                            if (rv != 0) {
                                return (rv > 0 ? 1:-1);
                            }
                            else {
                                ret1 = v1.getId();
                                ret2 = v2.getId();
                                break;
                            }
                        }
                    }
                }

                // Ascending order by the chosen field.
                return ret1-ret2;
            }
        });

        List<DrawableParts> lines = new ArrayList<DrawableParts>();

        cells = new ArrayList<DrawableCharaCell>();

        // Steps through the data in blocks of five; 12 entries give rows starting at 0, 5 and 10,
        // and the last row holds 2. Null entries are dropped, so a row can be shorter than five,
        // and a block of only nulls makes no line.
        for ( int lineStart=0; lineStart < gDatas.size(); lineStart += 5 ) {

            List<GameDataChara> lineList = null;
            for ( int chara = 0; chara < 5; chara++ ) {
                if( lineStart + chara >= gDatas.size() ) break;

                GameDataChara data = gDatas.get(lineStart + chara);
                if ( data != null ) {
                    if ( lineList == null ) {
                        lineList = new ArrayList<GameDataChara>();
                    }

                    lineList.add( data );
                }
            }

            if ( lineList != null ) {
                // dListImageCache, inherited from DrawableList, serves as the template cell for
                // every row, and this list is passed as the image cache.
                DrawableCharaCellLine dLine = new DrawableCharaCellLine(lineList, gStatus, flgLockCharaMarking, dListImageCache, this, ctr.System());
                lines.add(dLine);

                // The flat cell list keeps the sorted order across all rows.
                for ( DrawableCharaCell cell : dLine.getCells() ) {
                    cells.add(cell);
                }
            }
        }

        // 既にスクロールさせている場合、詰めすぎないようにする
        float pY = 0;
        if ( pList != null ) {
            // iY is negative once the list has scrolled above the area top; for example, a list
            // top of 80 with an area top of 200 keeps pY at -120.
            float iY = pList.R().top - gArea.top;
            if ( iY < 0 ) {
                pY = iY;
            }
        }

        show(lines);

        // スクロール実行
        if ( pY < 0 ) {
            // After update, the list rectangle is moved up by the saved offset, so rebuilding
            // keeps the earlier scroll position instead of jumping back to the top.
            update();
            pList.R().top += pY;
            pList.R().bottom += pY;
        }
    }

    /**
     * Clears any selection held by the base list.
     */
    public void setdown() {

        super.unselectPart();
    }

    public boolean isDragArea(PointF point) {

        return MyCalc.collision(gArea, point);
    }

    public List<DrawableCharaCell> getCells() {
        return cells;
    }

    // 継承
    @Override
    public boolean tap(PointF point) {
        // When the base list handles the tap, no cell is chosen and false is returned; taps
        // outside the area are ignored too.
        if ( super.tap(point) ) return false;

        if ( !isDragArea(point) ) return false;

        for ( DrawableParts part : pParts ) {
            boolean ret = part.collision(point);
            if ( ret ) {
                // Every part is cast to a line, which holds as long as only setup fills pParts.
                DrawableCharaCellLine line = (DrawableCharaCellLine) part;
                DrawableCharaCell cell = line.getCollisionCell(point);
                if ( cell == null ) continue;

                // gCallback comes from setup, so taps can be handled only after setup has run.
                gCallback.onSelected(cell);

                return true;
            }
        }

        return false;
    }

    // override-------------------------------------------------------------------------------

    @Override
    public void update() {
        super.update();

        // The caption is updated only while the list is shown, after the base list, and draw
        // follows the same rule.
        if ( !isShow() ) return;

        if ( drawableCaption != null ) {
            drawableCaption.update();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if ( !isShow() ) return;

        if ( drawableCaption != null ) {
            drawableCaption.draw(canvas);
        }
    }

    @Override
    public void clear() {
        super.clear();

        // Releases every cached image but keeps the map, so any later setCache adds entries to it.
        if ( dCharaImageCache != null ) {
            for ( Drawable dCharaImage : dCharaImageCache.values() ) {
                dCharaImage.clear();
            }
        }
    }

    /**
     * Selection hooks are left empty because cell taps go to gCallback from tap.
     */
    @Override
    protected void onSelectedPart(DrawableParts parts) {

    }

    @Override
    protected void onUnSelectedPart() {

    }

    // DrawableCharaListApi-----------------------------------------------------------------

    @Override
    public void setCache(SignalEnemy sImage, Drawable dImage) {
        // The map is created on first use, and putting the same signal again replaces the earlier
        // image.
        if ( dCharaImageCache == null ) {
            dCharaImageCache = new HashMap<SignalEnemy, Drawable>();
        }

        dCharaImageCache.put(sImage, dImage);
    }

    @Override
    public Drawable getCache(SignalEnemy sImage) {
        // Returns null before any image has been cached, which makes the cell load its own image.
        if ( dCharaImageCache == null ) return null;

        return dCharaImageCache.get(sImage);
    }
}
