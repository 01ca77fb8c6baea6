/*
 * Grid of command tiles, two rows of five, drawn over a panel image. The constructor prepares six
 * type templates, and generateCommand builds a tile from one of them and slides it from a start
 * point to the right of its slot into the slot. tapCommand finds the connected tiles of the tapped
 * type, empties their slots and returns the type and count as a GameCommand. reposCommand then
 * slides the remaining tiles left within each row to fill the gaps and spawns new tiles in the
 * empty slots at the end. initCommand must run once after construction to fill the grid.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest5.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest5.util.GameUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;

public class DrawableCommand extends Drawable {

    /**
     * TNUM is the number of command types, and YNUM by XNUM is the grid size.
     */
    private static final int TNUM = 6;
    private static final int YNUM = 2;
    private static final int XNUM = 5;

    /**
     * SX and SY give a tile's start offset from the panel origin, PX and PY the resting offset of
     * slot 0, and PPX and PPY the gap between tiles.
     */
    private static final float SX = 476.0f;
    private static final float SY = 12.0f;

    private static final float PX = 6.0f;
    private static final float PY = 12.0f;

    private static final float PPX = 12.0f;
    private static final float PPY = 8.0f;

    /**
     * Slot index is row * XNUM + column, and null marks an empty slot.
     */
    private DrawableParts[] commands = null;

    private Drawable dCommandType1 = null;
    private Drawable dCommandType2 = null;
    private Drawable dCommandType3 = null;
    private Drawable dCommandType4 = null;
    private Drawable dCommandType5 = null;
    private Drawable dCommandType6 = null;

    public DrawableCommand(ISignalImage sImage, AppSystem sys) {
        super(sImage, sys);

        if ( commands == null ) {
            // Holds XNUM * YNUM = 10 slots.
            commands = new DrawableParts[XNUM * YNUM];
        }

        if ( dCommandType1 == null ) {
            dCommandType1 = new Drawable(GameUtil.getTypeImage(1, 0), sys);
        }

        if ( dCommandType2 == null ) {
            dCommandType2 = new Drawable(GameUtil.getTypeImage(1, 1), sys);
        }

        if ( dCommandType3 == null ) {
            dCommandType3 = new Drawable(GameUtil.getTypeImage(1, 2), sys);
        }

        if ( dCommandType4 == null ) {
            dCommandType4 = new Drawable(GameUtil.getTypeImage(1, 3), sys);
        }

        if ( dCommandType5 == null ) {
            dCommandType5 = new Drawable(GameUtil.getTypeImage(1, 4), sys);
        }

        if ( dCommandType6 == null ) {
            dCommandType6 = new Drawable(GameUtil.getTypeImage(1, 5), sys);
        }
   }

    /**
     * Fills only empty slots, each with a random type from 0 to 5, so calling it again leaves
     * existing tiles in place.
     */
    public void initCommand(AppSystem sys) {

        Random rnd = new Random();

        for ( int i = 0; i < commands.length; i++ ) {
            if ( commands[i] == null ) {
                commands[i] = generateCommand(i, rnd.nextInt(TNUM), sys);
            }
        }
    }

    public void reposCommand(AppSystem sys) {

        Random rnd = new Random();

        for ( int i = 0; i < commands.length; i++ ) {
            // For each empty slot the nearest tile to its right in the same row moves in; the
            // search stops at the row boundary. For example, if slots 1 and 2 are emptied, tile 3
            // moves to 1 and tile 4 to 2, and slots 3 and 4 get new tiles.
            if ( commands[i] == null ) {
                for ( int j = i+1; j < commands.length; j++ ) {
                    if ( (i/XNUM) != (j/XNUM) ) {
                        break;
                    }

                    if ( commands[j] == null ) continue;

                    // The target position uses the moved tile's own size with the gap, the same
                    // formula generateCommand uses.
                    float xbs = (commands[j].W() + PPX) * (i % XNUM);
                    float ybs = (commands[j].H() + PPY) * (i / XNUM);

                    float x1 = X() + PX + xbs;
                    float y1 = Y() + PY + ybs;

                    commands[i] = commands[j];
                    commands[j] = null;

                    // The tile slides from where it is now to slot i's resting position.
                    commands[i].setMotion(new DrawableMoveMotion(commands[i].P(), new PointF(x1,y1)));
                    break;
                }

                if ( commands[i] == null ) {
                    commands[i] = generateCommand(i, rnd.nextInt(TNUM), sys);
                }
            }
        }
    }

    private DrawableParts generateCommand(int idx, int type, AppSystem sys) {

        Drawable command = null;

        // Types 1 to 5 use templates 2 to 6, and any other value, including 0, uses template 1.
        switch ( type ) {
            case 1: {
                command = new Drawable(dCommandType2);
                break;
            }

            case 2: {
                command = new Drawable(dCommandType3);
                break;
            }

            case 3: {
                command = new Drawable(dCommandType4);
                break;
            }

            case 4: {
                command = new Drawable(dCommandType5);
                break;
            }

            case 5: {
                command = new Drawable(dCommandType6);
                break;
            }

            default: {
                command = new Drawable(dCommandType1);
                break;
            }
        }

        // For idx 7 (column 2, row 1), xbs is (W+12)*2 and ybs is (H+8)*1; the tile rests at
        // X+6+xbs and starts at X+476+xbs.
        float xbs = (command.W() + PPX) * (idx % XNUM);
        float ybs = (command.H() + PPY) * (idx / XNUM);

        float x1 = X() + PX + xbs;
        float y1 = Y() + PY + ybs;
        float x2 = X() + SX + xbs;
        float y2 = Y() + SY + ybs;

        command.P(new PointF(x2, y2));
        // The wrapper takes the tile's rectangle at its start position and carries the motion; its
        // key records the type that tapCommand and addChain read.
        DrawableParts commandParts = new DrawableParts(command.R());
        commandParts.setMotion(new DrawableMoveMotion(command.P(), new PointF(x1,y1)));
        commandParts.setKey(type);
        commandParts.addPartDrawable(command);

        return commandParts;
    }

    /**
     * Returns null when no tile is hit; otherwise the matched slots stay empty until reposCommand
     * runs.
     */
    public GameCommand tapCommand(PointF pos) {

        if ( commands == null ) return null;

        for ( int idx = 0; idx < commands.length; idx++ ) {

            if ( commands[idx] == null ) continue;

            boolean tapped = commands[idx].collision(pos);
            if ( !tapped ) continue;

            // タップしたコマンド種別
            int cmdType = (int)commands[idx].getKey();

            // 連鎖しているコマンドを探索する
            List<Integer> iList = searchChainIndexs(idx, cmdType);
            for ( int i : iList ) {
                commands[i] = null;
            }

            // The count is the chain size; for example, three connected tiles of type 2 give
            // GameCommand(2, 3).
            return new GameCommand(cmdType, iList.size());
        }

        return null;
    }

    /**
     * Collects the tapped index and every same-type tile reachable from it through left, right, up
     * and down neighbours.
     */
    private List<Integer> searchChainIndexs(int idx, int type) {

        List<Integer> list = new ArrayList<Integer>();
        addChain(idx, list, type);

        return list;
    }

    /**
     * Stops on an out-of-range index, an empty slot, an index already in the list, or a different
     * type; the list check is what keeps the recursion from cycling.
     */
    private boolean addChain(int idx, List<Integer> list, int type) {

        if ( idx <= -1 || idx >= commands.length ) {
            return false;
        }

        if ( commands[idx] == null ) {
            return false;
        }

        if ( list.contains(idx) ) {
            return false;
        }

        int cmdType = (int)commands[idx].getKey();
        if ( type != cmdType ) {
            return false;
        }

        list.add(idx);

        // Up and down are ±5, one row of XNUM; the column flags keep idx-1 and idx+1 from wrapping
        // into another row, so idx 5 does not reach idx 4.
        int[] neighbours = new int[]{ idx-1, idx+1, idx-5, idx+5 };
        boolean isFirstColumn = idx%XNUM == 0;
        boolean isFinalColumn = idx%XNUM == 4;
        boolean isFirstLine = idx/XNUM == 0;
        // With YNUM at 2, row 1 is the last row, so it has no neighbour below.
        boolean isFinallLine = idx/XNUM == 1;

        if (   (!isFirstColumn && addChain(neighbours[0], list, type))
                || (!isFinalColumn && addChain(neighbours[1], list, type))
                || (!isFirstLine && addChain(neighbours[2], list, type))
                || (!isFinallLine && addChain(neighbours[3], list, type)) ) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void clear() {
        // Releases the six templates as well as the panel image.
        super.clear();

        if ( dCommandType1 != null ) {
            dCommandType1.clear();
        }

        if ( dCommandType2 != null ) {
            dCommandType2.clear();
        }

        if ( dCommandType3 != null ) {
            dCommandType3.clear();
        }

        if ( dCommandType4 != null ) {
            dCommandType4.clear();
        }

        if ( dCommandType5 != null ) {
            dCommandType5.clear();
        }

        if ( dCommandType6 != null ) {
            dCommandType6.clear();
        }
    }

    @Override
    public void update() {
        // Updates the panel first and then every tile that is present; draw does the same, so
        // tiles appear on top of the panel.
        super.update();

        if ( commands != null ) {
            for ( DrawableParts command : commands ) {
                if ( command != null ) {
                    command.update();
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if ( commands != null ) {
            for ( DrawableParts command : commands ) {
                if ( command != null ) {
                    command.draw(canvas);
                }
            }
        }
    }
}
