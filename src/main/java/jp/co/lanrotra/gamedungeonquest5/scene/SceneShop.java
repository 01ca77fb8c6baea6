/*
 * Runs the shop screen where the player picks a monster to compose or sell. The scene builds a
 * background, a status bar, a menu, a sort button and a monster list, and adds them with
 * addDrawable. Tapping a list cell opens an info panel with four buttons. That panel and its
 * buttons are kept outside addDrawable, so update, draw and clear drive them by hand, and tap
 * gives them priority. The five panel fields are set together in showCharaInfo and nulled together
 * in hideCharaInfo. The sort order is stored in shared preferences, and changing it rebuilds the
 * list.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableCharaCell;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableCharaList;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameActorEnemy;
import jp.co.lanrotra.gamedungeonquest5.game.GameActorInfoGenerator;
import jp.co.lanrotra.gamedungeonquest5.game.GameController;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkills;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ショップ画面(合成・売却選択)
 *
 * @see SceneMgrController
 * @see SceneBase
 */
public class SceneShop extends SceneBase {
    /** ゲームアイコン */
    private GameIcon gIcon = null;
    /** ゲームステータス */
    private GameStatus gStatus = null;

    /** 背景 */
    private Drawable pMap = null;
    /** ステータス */
    private DrawableStatus pStatus = null;
    /** メニュー */
    private DrawableMenu pMenu = null;
    /** ソートボタン */
    private DrawableText pSortBtn = null;

    /** キャラリスト */
    private DrawableCharaList pCharaList = null;
    /** キャラ情報 */
    private DrawableParts pCharaInfo = null;
    /** キャラ情報:実行 */
    private DrawableText pCharaInfoBtnExecute = null;
    /** キャラ情報:売却 */
    private DrawableText pCharaInfoBtnSell = null;
    /** キャラ情報:スキル詳細 */
    private DrawableText pCharaInfoBtnSkillDetail = null;
    /** キャラ情報:キャンセル */
    private DrawableText pCharaInfoBtnCancel = null;

    /**
     * コンストラクタ
     *
     * @param data   最初に情報を表示するキャラデータ(null可)
     * @param ctrApp SurfaceViewController
     * @param mgrApp SceneMgrController
     */
    public SceneShop(GameDataChara data, SurfaceViewController ctrApp, SceneMgrController mgrApp) {
        // ctr and mgr, used throughout this class, are inherited from SceneBase, so the super call
        // must come before any use of them.
        super(ctrApp, mgrApp);

        // アイコン作成
        gIcon = new GameIcon();
        // The icon is registered in the system data cache under GameIcon.KEY, so code that looks
        // up that key gets this instance; clear() releases it.
        ctr.System().data().setCache(GameIcon.KEY, gIcon);

        // ゲームステータス作成
        gStatus = new GameStatus(ctr.System(), ctr.Context());

        // 背景
        pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
        // The background is placed first because the status bar, menu, sort button and list are
        // all laid out from pMap.R().
        pMap.P(ctr.Window().CBPos(pMap.R()));
        addDrawable(pMap);

        // ステータス
        pStatus = new DrawableStatus(pMap.R(), ctr.System());
        pStatus.setText("ごうせい");
        // The status bar shows the stone and coin materials read from gStatus; showSell refreshes
        // the coin count after a sale.
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setStoneBonus(ctr.System(), ctr.Context());
        pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));
        addDrawable(pStatus);

        // メニュー
        pMenu = new DrawableMenu(pMap.R());
        // Only the back and sell entries are set up, matching the isCollisionBack and
        // isCollisionSell checks in tap().
        pMenu.setupBack(ctr.System());
        pMenu.setupSell(ctr.System());
        addDrawable(pMenu);

        // ソート
        pSortBtn = TextUtil.generate(SignalImage.BTN_MENU, ctr.System());
        // The sort button sits at the bottom-left of the background. Its label is set by
        // setupSort, which must run after the button exists.
        pSortBtn.P(MyCalc.leftBottom(pSortBtn.R(), pMap.R()));
        pSortBtn.setTextAlign(1, 1);
        pSortBtn.setTextSize(18);
        addDrawable(pSortBtn);
        setupSort();

        // キャラリスト
        pCharaList = new DrawableCharaList(SignalImage.LIST_CHARA, new RectF(0, 192, 480, 720), pMap.R(), ctr, mgr, this, this);
        // The list covers the fixed rect x 0..480, y 192..720. Selecting a cell reaches
        // CharaListCallback, which opens the info panel.
        pCharaList.setDrawableCaption("ごうせいするモンスターをえらんでください");
        pCharaList.setFlgLockCharaMarking(true);
        // The saved sort value must be set before setup so the list is built in that order;
        // tapToSortBtn repeats the same pair of calls.
        pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context()));
        pCharaList.setup(gStatus.getCharas(), gStatus, new CharaListCallback(), ctr.Context());
        addDrawable(pCharaList);

        // 初回ヘルプ
        if (!GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.HELP_SHOP, ctr.Context())) {
            // The flag is saved before the help is shown, so the help appears only on the first
            // visit.
            GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.HELP_SHOP, true, ctr.Context());

            showMsg(MsgUtil.generateHelpAt(GameSharedPreferences.FLAG.HELP_SHOP, pMap.R(), ctr.System())
                  , new DefaultMessageListener());
        }

        // キャラ指定
        if (data != null) {
            // When the caller passes a chara, its panel opens at once; showCharaInfo does nothing
            // for empty data.
            showCharaInfo(data);
        }
    }

    /**
     * コンストラクタ
     *
     * @param ctrApp SurfaceViewController
     * @param mgrApp SceneMgrController
     */
    public SceneShop(SurfaceViewController ctrApp, SceneMgrController mgrApp) {
        this(null, ctrApp, mgrApp);
    }

    /**
     * 解放処理
     */
    @Override
    public void clear() {
        // hideCharaInfo both clears and nulls the panel and its four buttons.
        super.clear();

        if (gIcon != null) {
            gIcon.clear();
        }

        if (pCharaInfo != null) {
            hideCharaInfo();
        }
        if (pCharaInfoBtnExecute != null) {
            pCharaInfoBtnExecute.clear();
        }
        if (pCharaInfoBtnSkillDetail != null) {
            pCharaInfoBtnSkillDetail.clear();
        }
        if (pCharaInfoBtnSell != null) {
            pCharaInfoBtnSell.clear();
        }
        if (pCharaInfoBtnCancel != null) {
            pCharaInfoBtnCancel.clear();
        }
    }

    /**
     * タッチ
     *
     * @param ptTouch タッチ座標
     *
     * @return 描画消費
     */
    @Override
    public boolean tap(PointF ptTouch) {
        // The base class gets the first chance at the tap; if it consumes the tap, nothing in this
        // scene reacts.
        if (super.tap(ptTouch)) {
            return true;
        }

        // The panel buttons are checked first. Each action runs in onMotionEnd after the button's
        // tap motion, and reads the shown actor back through pCharaInfo.getKey().
        if (pCharaInfoBtnExecute != null && pCharaInfoBtnExecute.collision(ptTouch)) {
            tapOnDrawable(pCharaInfoBtnExecute, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // The compose scene receives the chara data of the actor shown in the panel.
                    mgr.setScene(new SceneShopCompose(((GameActor) pCharaInfo.getKey()).getData(), ctr, mgr));
                }
            });
            return true;
        }
        if (pCharaInfoBtnSkillDetail != null && pCharaInfoBtnSkillDetail.collision(ptTouch)) {
            tapOnDrawable(pCharaInfoBtnSkillDetail, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    showSkillDetail((GameActor) pCharaInfo.getKey());
                }
            });
            return true;
        }
        if (pCharaInfoBtnSell != null && pCharaInfoBtnSell.collision(ptTouch)) {
            tapOnDrawable(pCharaInfoBtnSell, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    showSell(((GameActor) pCharaInfo.getKey()).getData());
                }
            });
            return true;
        }
        if (pCharaInfoBtnCancel != null && pCharaInfoBtnCancel.collision(ptTouch)) {
            tapOnDrawable(pCharaInfoBtnCancel, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    hideCharaInfo();
                }
            });
            return true;
        }
        
        // While the panel is open, a tap outside its four buttons plays the button sound and
        // closes the panel. So the menu, sort button and list cannot be reached until the panel is
        // gone.
        if (pCharaInfo != null) {
            ctr.System().audio().playSound(SignalAudioSound.SE_BUTTON);

            hideCharaInfo();
            return true;
        }

        if (pMenu != null) {
            if (pMenu.isCollisionBack(ptTouch)) {
                tapToMenuBack();
                return true;
            }
            if (pMenu.isCollisionSell(ptTouch)) {
                tapToMenuSell();
                return true;
            }
        }

        if (pSortBtn != null && pSortBtn.collision(ptTouch)) {
            tapToSortBtn();
            return true;
        }

        // The list is tried last; a tap it does not consume falls through as unhandled.
        if (pCharaList != null && pCharaList.tap(ptTouch)) {
            return true;
        }

        return false;
    }

    /**
     * タッチ：メニュー戻るボタン
     */
    private void tapToMenuBack() {
        tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                back();
            }
        });
    }

    /**
     * タッチ：メニューうるボタン
     */
    private void tapToMenuSell() {
        tapOnDrawable(pMenu.getDrawableSell(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // Selling from the menu opens SceneShopSell, unlike the panel's sell button, which
                // sells the shown monster in place.
                mgr.setScene(new SceneShopSell(ctr, mgr));
            }
        });
    }

    /**
     * タッチ：ソートボタン
     */
    private void tapToSortBtn() {
        tapOnDrawable(pSortBtn, SignalAudioSound.SE_BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // changeSort saves the next sort value first; the list then reloads that value and
                // rebuilds from gStatus.getCharas().
                changeSort();

                pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context()));
                pCharaList.setup(gStatus.getCharas(), gStatus, new CharaListCallback(), ctr.Context());
            }
        });
    }

    /**
     * タッチ：ドラッグ
     *
     * @param pos      現在座標
     * @param startPos 開始座標
     * @param isStart ドラッグ開始か
     * @param isEnd   ドラッグ完了か
     *
     * @return 描画消費
     */
    @Override
    public boolean drag(PointF pos, PointF startPos, boolean isStart, boolean isEnd) {
        // Every path of this method returns false.
        if (super.drag(pos, startPos, isStart, isEnd)) {
            return false;
        }

        // Drags are ignored while a message or selector is shown.
        if (isShowMsg() || isShowSelector()) {
            return false;
        }

        // Drags are ignored while the info panel is open, as taps are.
        if (pCharaInfo != null) {
            return false;
        }
        // Only drags whose current position is inside the list's drag area reach the list.
        if (pCharaList != null && pCharaList.isShow() && pCharaList.isDragArea(pos)) {
            // The list's own result is discarded; this method still returns false.
            pCharaList.drag(pos, startPos, isStart, isEnd);
            return false;
        }
        return false;
    }

    /**
     * 戻る
     *
     * @return 戻る処理を実行したか true:実行 false:未実行
     */
    @Override
    public boolean back() {
        // Back always leads to the main scene and reports that it was handled.
        gotoMain();

        return true;
    }

    /**
     * 更新
     */
    @Override
    public void update() {
        super.update();

        // The panel and its buttons are not registered through addDrawable, so they must be
        // updated here each frame.
        if (pCharaInfo != null) {
            pCharaInfo.update();
        }

        if (pCharaInfoBtnExecute != null) {
            pCharaInfoBtnExecute.update();
        }
        if (pCharaInfoBtnSkillDetail != null) {
            pCharaInfoBtnSkillDetail.update();
        }
        if (pCharaInfoBtnSell != null) {
            pCharaInfoBtnSell.update();
        }
        if (pCharaInfoBtnCancel != null) {
            pCharaInfoBtnCancel.update();
        }
    }

    /**
     * 描画
     *
     * @param canvas Canvas
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The draw order is base drawables, then the panel, then its buttons, then the overlay, so
        // the overlay appears above the open panel.
        if (pCharaInfo != null) {
            pCharaInfo.draw(canvas);
        }

        if (pCharaInfoBtnExecute != null) {
            pCharaInfoBtnExecute.draw(canvas);
        }
        if (pCharaInfoBtnSkillDetail != null) {
            pCharaInfoBtnSkillDetail.draw(canvas);
        }
        if (pCharaInfoBtnSell != null) {
            pCharaInfoBtnSell.draw(canvas);
        }
        if (pCharaInfoBtnCancel != null) {
            pCharaInfoBtnCancel.draw(canvas);
        }

        super.drawOverlay(canvas);
    }

    /**
     * キャラ情報：表示
     *
     * @param data キャラデータ
     */
    private void showCharaInfo(GameDataChara data) {
        // For empty data no panel opens, and the panel fields keep their previous values.
        if (data.isEmpty())
            return;

        // モンスター
        pCharaInfo = GameActorInfoGenerator.generate(new GameActorEnemy(new GameController(), 0, ctr.System()
                                                                      , gIcon, data, new GameSkills(data, gStatus)), gIcon, ctr.System());
        // The panel is placed with CPos from its own rect. Its key is the enemy actor built just
        // above, with a new GameController and skills derived from data and gStatus; the tap
        // handlers and hideCharaInfo read that actor back.
        pCharaInfo.P(ctr.Window().CPos(pCharaInfo.R()));

        // 実行
        pCharaInfoBtnExecute = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        // The buttons form two rows under the panel. Execute and skill detail are offset by one
        // button height, at the left and right corners. Sell and cancel are offset by two heights,
        // in the same two corners.
        pCharaInfoBtnExecute.P(MyCalc.addY(MyCalc.leftBottom(pCharaInfoBtnExecute.R(), pCharaInfo.R())
                                         , pCharaInfoBtnExecute.H()));
        pCharaInfoBtnExecute.setText("ごうせいする");
        pCharaInfoBtnExecute.setTextSize(16);
        pCharaInfoBtnExecute.setTextAlign(1, 1);
        pCharaInfoBtnExecute.setTextColor(Color.WHITE);

        // スキル詳細
        pCharaInfoBtnSkillDetail = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        pCharaInfoBtnSkillDetail.P(MyCalc.addY(MyCalc.rightBottom(pCharaInfoBtnSkillDetail.R(), pCharaInfo.R())
                                             , pCharaInfoBtnSkillDetail.H()));
        pCharaInfoBtnSkillDetail.setText("スキルしょうさい");
        pCharaInfoBtnSkillDetail.setTextSize(16);
        pCharaInfoBtnSkillDetail.setTextAlign(1, 1);
        pCharaInfoBtnSkillDetail.setTextColor(Color.WHITE);

        // 売却
        pCharaInfoBtnSell = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        pCharaInfoBtnSell.P(MyCalc.addY(MyCalc.leftBottom(pCharaInfoBtnSell.R(), pCharaInfo.R())
                                      , pCharaInfoBtnSell.H() * 2));
        pCharaInfoBtnSell.setText("うる");
        pCharaInfoBtnSell.setTextSize(16);
        pCharaInfoBtnSell.setTextAlign(1, 1);
        pCharaInfoBtnSell.setTextColor(Color.WHITE);

        // キャンセル
        pCharaInfoBtnCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        pCharaInfoBtnCancel.P(MyCalc.addY(MyCalc.rightBottom(pCharaInfoBtnCancel.R(), pCharaInfo.R())
                                        , pCharaInfoBtnCancel.H() * 2));
        pCharaInfoBtnCancel.setText("キャンセル");
        pCharaInfoBtnCancel.setTextSize(16);
        pCharaInfoBtnCancel.setTextAlign(1, 1);
        pCharaInfoBtnCancel.setTextColor(Color.WHITE);
    }

    /**
     * キャラ情報：非表示
     */
    private void hideCharaInfo() {
        // Callers must only call this while the panel and all four buttons exist; showCharaInfo
        // sets them together. The actor held as the key is cleared before the panel itself.
        if (pCharaInfo.getKey() != null) {
            ((GameActorEnemy) pCharaInfo.getKey()).clear();
        }
        pCharaInfo.clear();
        // A null pCharaInfo is what tap, drag, update and draw treat as "panel closed".
        pCharaInfo = null;

        pCharaInfoBtnExecute.clear();
        pCharaInfoBtnExecute = null;
        pCharaInfoBtnSkillDetail.clear();
        pCharaInfoBtnSkillDetail = null;
        pCharaInfoBtnSell.clear();
        pCharaInfoBtnSell = null;
        pCharaInfoBtnCancel.clear();
        pCharaInfoBtnCancel = null;
    }

    /**
     * スキル詳細：表示
     */
    private void showSkillDetail(final GameActor data) {
        // The selector fills the window. Its first entry is a header drawn in YAMABUKI, added with
        // false and no listener.
        DrawableSelector pSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
        pSelector.addValue("スキルしょうさい", ColorUtil.YAMABUKI, false, null);
        for (final GameSkill skill : data.getSkills().getDatas()) {
            // Each label reads name, " LV", level, "/", description; for example, a level 3 skill
            // shows "<name> LV3/<description>". Tapping it opens SceneShopSkillDetail for that
            // skill and actor.
            String valName = skill.getViewName() + " LV" + skill.getData().getLv() + "/" + skill.getDescription();
            pSelector.addValue(valName, Color.WHITE, true, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    mgr.setScene(new SceneShopSkillDetail(skill, data, ctr, mgr));
                }
            });
        }
        // The final close entry only hides the selector and leaves the info panel open.
        pSelector.addValue("とじる", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(pSelector);
    }

    /**
     * 売却：表示
     *
     * @param data キャラデータ
     */
    private void showSell(final GameDataChara data) {
        // The sale price equals the chara's level; a level 12 monster offers "コイン12まいでうる" and adds
        // 12 coins.
        final int SellCoin = data.getLv();

        DrawableSelector pSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
        pSelector.addValue(String.format("コイン%dまいでうる", SellCoin), new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();

                // The steps run in this order. The chara is removed and the coins are added. The
                // status bar shows the new total. The panel closes, and the list is rebuilt from
                // the updated charas so the sold monster disappears.
                gStatus.removeChara(data);
                gStatus.setMaterial(SignalMaterial.ST_COIN, gStatus.getMaterial(SignalMaterial.ST_COIN) + SellCoin);
                pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));

                hideCharaInfo();
                pCharaList.setup(gStatus.getCharas(), gStatus, new CharaListCallback(), ctr.Context());
            }
        });
        pSelector.addValue("うらない", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(pSelector);
    }

    /**
     * ソートの設定処理
     */
    private void setupSort() {
        // Stored values 2, 3 and 4 have their own labels; 1 and any other value, such as an unset
        // one, get the default label.
        switch (GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context())) {
            default: pSortBtn.setText("↓しゅとく"); break;
            case 2: pSortBtn.setText("↑LV"); break;
            case 3: pSortBtn.setText("↓いろ"); break;
            case 4: pSortBtn.setText("↓しゅぞく"); break;
        }
    }

    /**
     * ソートの変更処理
     */
    private void changeSort() {
        // The order cycles 1→2→3→4→1. Any value outside 1..3 resets to 1; for example, a stored 3
        // becomes 4, and setupSort then shows "↓しゅぞく".
        int loadValue = GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context());
        switch (loadValue) {
            case 1:
            case 2:
            case 3:
                GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_SHOP
                                              , loadValue + 1
                                              , ctr.Context());
                break;
            default:
                GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_SHOP, 1, ctr.Context());
                break;
        }

        setupSort();
    }

    /**
     * 【独自定義】キャラリストコールバック
     */
    private class CharaListCallback implements DrawableListCallback {
        /**
         * 選択時の処理
         *
         * @param obj 描画
         */
        @Override
        public void onSelected(final Object obj) {
            // The selected object is cast to DrawableCharaCell. Its key is the GameDataChara
            // handed to showCharaInfo after the cell's tap motion ends.
            final DrawableCharaCell Cell = (DrawableCharaCell) obj;

            tapOnDrawable(Cell, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    showCharaInfo((GameDataChara) Cell.getKey());
                }
            });
        }

        /**
         * 非選択時の処理
         */
        @Override
        public void onSelectedCancel() {
        }

        /**
         * 選択変更の処理
         */
        @Override
        public void onSelectedSelf() {
        }
    }
}
