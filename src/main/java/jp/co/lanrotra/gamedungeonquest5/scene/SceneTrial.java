/*
 * Runs the trial map scene. The constructor builds the player status, a map named "trial", a
 * draggable map handle, a status overlay, a menu and two stone lists, then restores the last
 * scroll position from shared preferences. tap() dispatches in fixed priority: the base scene
 * first, then the status stone, the menu buttons, and finally map event chips. Each quest can be
 * started once per day by comparing a stored material value with TrialUtil.getTodayKey(); after
 * that, a stone buys a retry. Every exit to another scene first saves the map position, so a new
 * SceneTrial reopens where the player left off.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListStone;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableListStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameMap;
import jp.co.lanrotra.gamedungeonquest5.game.GameMapChipEv;
import jp.co.lanrotra.gamedungeonquest5.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TrialUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableDrag;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneTrial extends SceneBase {

    /**
     * Stored in the system data cache under GameIcon.KEY by the constructor, passed to the bonus
     * list, and cleared in clear().
     */
    private GameIcon gIcon = null;

    private GameStatus gStatus = null;
    private GameMap gMap = null;

    /**
     * Holds the map scroll state: its position P() sets gMap's viewport on each update and is what
     * saveMapPos persists.
     */
    private DrawableDrag pMap = null;

    private DrawableStatus pStatus = null;
    private DrawableMenu pMenu = null;

    private DrawableListStone pListStone = null;
    private DrawableListStoneBonus pListStoneBonus = null;

    public SceneTrial(SurfaceViewController controller, SceneMgrController sceneMgrController) {
        super(controller, sceneMgrController);

        // back() sets this value to 0 before leaving.
        setMainScene(1);

        // The preference flags can only switch audio off here; nothing in this scene switches it
        // back on.
        if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.MUSIC_OFF, ctr.Context())) {
            ctr.setMusicOff(true);
        }
        if (GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.SOUND_OFF, ctr.Context())) {
            ctr.setSoundOff(true);
        }

        gIcon = new GameIcon();
        ctr.System().data().setCache(GameIcon.KEY, gIcon);

        gStatus = new GameStatus(ctr.System(), ctr.Context());
        gMap = new GameMap("trial", gStatus, ctr.System(), ctr.Context());

        // gMap must exist before this line, since its view rect defines the draggable extent.
        pMap = new DrawableDrag(gMap.getViewRect());
        pMap.setEnableH(true);
        pMap.setEnableV(true);
        pMap.setDragArea(ctr.Window().R());
        // Runs after pMap is built and configured; loadMapPos returns without effect while pMap is
        // null.
        loadMapPos();

        pStatus = new DrawableStatus(ctr.Window().R(),ctr.System());
        pStatus.setText("しれんのトビラ");
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setStoneBonus(ctr.System(),ctr.Context());
        pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));
        pStatus.setAP(gStatus.getAp(), gStatus.getApMax(), ctr.System());
        // As an overlay, the status is drawn after regular drawables such as the menu, so it stays
        // on top.
        addOverlay(pStatus);

        pMenu = new DrawableMenu(ctr.Window().R());
        pMenu.setupForm(gStatus,ctr.System());
        pMenu.setupShop(ctr.System());
        pMenu.setupBack(ctr.System());
        addDrawable(pMenu);

        pListStone = new DrawableListStone(ctr.Window().R(),ctr,mgr,this,this);
        pListStoneBonus = new DrawableListStoneBonus(ctr.Window().R(),ctr,mgr,this,this);
        addList(pListStone);
        addList(pListStoneBonus);
    }

    public void clear() {
        super.clear();

        if (gIcon != null) {
            gIcon.clear();
        }
    }

    public boolean tap(PointF p) {
        // Whatever the base scene consumes, such as an open selector or list, blocks every hit
        // test below. If nothing is hit, the method returns false.
        if(super.tap(p)){
            return true;
        }

        if (pStatus != null && pStatus.isCollisionStone(p)) {
            tapToStatusStone();
            return true;
        }

        if (pMenu != null) {
            if(pMenu.isCollisionForm(p)){
                tapToMenuForm();
                return true;
            }else if(pMenu.isCollisionShop(p)){
                tapToMenuShop();
                return true;
            }else if(pMenu.isCollisionBack(p)){
                tapToMenuBack();
                return true;
            }
        }

        if (gMap != null) {
            // Returns the event chip under p or null. Map events are tested last, so the menu and
            // status take precedence where they overlap.
            final GameMapChipEv ev = gMap.tapOnEv(p);
            if (ev != null) {
                tapToQuest(ev.drawable);
                return true;
            }
        }

        return false;
    }

    private void tapToStatusStone() {

        // tapOnDrawable plays SE_BUTTON, and the action runs only in onMotionEnd, after the
        // drawable's tap motion finishes.
        tapOnDrawable(pStatus.getDrawableStone(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                showStoneSelector();
            }
        });
    }

    private void tapToMenuForm() {
        tapOnDrawable(pMenu.getDrawableForm(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                // Saving before the scene switch lets the next SceneTrial restore this scroll
                // position.
                saveMapPos(pMap.P());
                mgr.setScene(new SceneForm(ctr, mgr));
            }
        });
    }

    private void tapToMenuShop() {
        tapOnDrawable(pMenu.getDrawableShop(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                saveMapPos(pMap.P());
                mgr.setScene(new SceneShop(ctr, mgr));
            }
        });
    }

    private void tapToMenuBack() {
        tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                back();
            }
        });
    }

    private void tapToQuest(final DrawableText pQuest) {

        tapOnDrawable(pQuest, SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {

                // The tapped drawable's key must be a SignalMaterial. The base quest's id is the
                // key's id minus 1000, and the trial quest uses the key's id itself, e.g. key id
                // 1005 gives quests 5 and 1005.
                final SignalMaterial key = (SignalMaterial) pQuest.getKey();
                final int QuestMaterialValue = gStatus.getMaterial(key);
                final SignalQuest QuestSignal = SignalQuest.findByID(key.Id() - 1000);
                final SignalQuest TrialQuestSignal = SignalQuest.findByID(key.Id());

                final DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
                selector.addValue("1にち1かいだけちょうせんできます", ColorUtil.YAMABUKI, false, null);

                // A stored value below today's key means no start recorded today, so the free
                // attempt is offered. For example, stored 20 with today's key 21 offers it, while
                // stored 21 falls through to the retry branch.
                if (QuestMaterialValue < TrialUtil.getTodayKey()) {
                    selector.addValue("ちょうせんする", new DrawableSelectorListener() {
                        public void onTap() {
                            hideSelector();
                            saveMapPos(pMap.P());
                            // Because the stored value is below today's key here, Math.max always
                            // writes today's key. In the retry branch it keeps the stored value
                            // when that is larger.
                            gStatus.setMaterial(TrialQuestSignal.Map(), Math.max(QuestMaterialValue, TrialUtil.getTodayKey()));
                            mgr.setScene(new SceneGame(ctr, mgr, new GameQuest(QuestSignal, TrialQuestSignal,false)));
                        }
                    });
                } else {

                    selector.addValue(SignalMaterial.ST_STONE.Name()+"をつかってさいちょうせんできます", ColorUtil.YAMABUKI, false, null);
                    // The stone count is captured when the selector is built, and the retry writes
                    // StoneNum - 1 rather than re-reading it. With 0 stones, only the message and
                    // the close option appear.
                    final int StoneNum = gStatus.getMaterial(SignalMaterial.ST_STONE);
                    if (StoneNum > 0) {
                        selector.addValue("さいちょうせんする　のこり" + StoneNum + "こ", ColorUtil.GOLD, false,
                            new DrawableSelectorListener() {
                                public void onTap() {
                                    hideSelector();
                                    gStatus.setMaterial(SignalMaterial.ST_STONE, StoneNum - 1);
                                    // Refreshes the overlay count before leaving so the shown
                                    // stones match the deducted value.
                                    pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
                                    saveMapPos(pMap.P());
                                    gStatus.setMaterial(TrialQuestSignal.Map(), Math.max(QuestMaterialValue, TrialUtil.getTodayKey()));
                                    mgr.setScene(new SceneGame(ctr, mgr, new GameQuest(QuestSignal, TrialQuestSignal,false)));
                                }
                            });
                    }
                }

                // The close option is added on every path, so the selector can always be
                // dismissed.
                selector.addValue("とじる", new DrawableSelectorListener() {
                    public void onTap() {
                        hideSelector();
                    }
                });
                showSelector(selector);
            }
        });
    }

    public boolean drag(PointF pos, PointF startPos, boolean start, boolean end ) {

        // When the base scene handles the drag, the map does not scroll. The method returns false
        // in every case.
        if(super.drag(pos, startPos, start, end)){
            return false;
        }

        if(pMap != null){
            pMap.drag(pos, startPos, start, end);
        }

        return false;
    }

    public boolean back() {
        setMainScene(0);
        gotoMain();
        return true;
    }

    /**
     * AP updates first, then the map, so the viewport follows the latest drag before the base
     * scene updates.
     */
    public void update() {
        updateAp();
        updateMap();
        super.update();
    }

    private void updateAp() {
        if (gStatus == null) {
            return;
        }
        gStatus.updateAp(pStatus, ctr.System(), ctr.Context());
    }

    private void updateMap() {
        if (gMap != null && pMap != null) {
            gMap.update();
            pMap.update();
            // Runs after pMap.update() so the drawn viewport uses this frame's drag position.
            gMap.updateViewPort(pMap.P());
        }
    }

    public void draw(Canvas canvas) {

        // The map is drawn first so the drawables and then the overlays paint over it.
        drawMap(canvas);

        super.draw(canvas);

        super.drawOverlay(canvas);
    }

    private void drawMap(Canvas canvas) {
        if (gMap == null) {
            return;
        }

        gMap.draw(canvas);
    }

    private void showStoneSelector() {

        // Each option hides the selector before opening its list, so two panels are never shown at
        // once.
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());

        selector.addValue("ルナストーン", new DrawableSelectorListener() {
            public void onTap() {
                hideSelector();
                pListStone.showList(gStatus, pStatus);
            }
        });
        selector.addValue("ルナボーナス", new DrawableSelectorListener() {
            public void onTap() {
                hideSelector();
                // Each opening builds a fresh GameStoneBonus rather than reusing one.
                pListStoneBonus.showList(gIcon, gStatus, pStatus,new GameStoneBonus());
            }
        });
        selector.addValue("とじる", new DrawableSelectorListener() {
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(selector);
    }

    private void saveMapPos(PointF p) {
        // Every caller in this scene passes pMap.P(); a null result falls back to a position
        // derived from pMap's rect.
        if(p == null){
            p = ctr.Window().CPos(pMap.R());
        }
        // Coordinates are truncated to int when stored, so the restored position can differ from
        // the saved one by less than a pixel.
        GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.MAP_TRIAL_X,(int)p.x,ctr.Context());
        GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.MAP_TRIAL_Y,(int)p.y,ctr.Context());
    }

    private void loadMapPos() {
        if (pMap == null) {
            return;
        }
        float x = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.MAP_TRIAL_X, ctr.Context());
        float y = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.MAP_TRIAL_Y, ctr.Context());
        // Without a saved value, the position comes from whatever default loadValue returns.
        pMap.P(new PointF(x,y));
    }
}
