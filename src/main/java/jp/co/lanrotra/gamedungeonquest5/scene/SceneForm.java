/*
 * Runs the screen where the player arranges the battle party: a party list and a full member list
 * are built from GameStatus, with a sort button, a back menu and a character detail popup on top.
 * Tapping a party cell selects it, and pCharaFrame's key holds that cell. Tapping another cell
 * then swaps the two characters through changeFormChara, which saves both through gStatus and
 * rebuilds both lists. While pCharaInfo is non-null the popup is open, and tap, drag, update and
 * draw all check it first. The member-list sort mode is kept in shared preferences and cycles 1 to
 * 4 through changeSort and setupSort.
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
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest5.game.GameActorEnemy;
import jp.co.lanrotra.gamedungeonquest5.game.GameActorInfoGenerator;
import jp.co.lanrotra.gamedungeonquest5.game.GameController;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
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
 * <PRE>
 * キャラ編成シーン
 * </PRE>
 */
public class SceneForm extends SceneBase {
    /* 各種情報 */
    private GameIcon gIcon = null;
    /**
     * Source of character and material data; every change to a character is written back through
     * setChara before the lists are rebuilt from it.
     */
    private GameStatus gStatus = null;
    private Drawable pMap = null;
    private DrawableStatus pStatus = null;
    private DrawableMenu pMenu = null;
    private DrawableText pSortBtn = null;
    /**
     * Party list; it is built with sort value -1 and is rebuilt after every swap or favourite
     * change.
     */
    private DrawableCharaList pCharaForm = null;
    private DrawableCharaList pCharaList = null;
    /**
     * Selection marker: its key is the selected party cell, or null when nothing is selected. Tap
     * routing and both list callbacks read it.
     */
    private DrawableParts pCharaFrame = null;
    private DrawableText pCharaFrameBtn = null;
    /**
     * Detail popup; non-null only between showCharaInfo and hideCharaInfo.
     */
    private DrawableParts pCharaInfo = null;
    /**
     * Favourite button attached to the current popup; it is recreated each time the popup is
     * shown.
     */
    private DrawableText pCharaInfoStar = null;

    /**
     * <PRE>
     * コンストラクタ
     * @param ctr    View制御クラス
     * @param mgr    Scene管理クラス
     * </PRE>
     */
    public SceneForm(SurfaceViewController ctr, SceneMgrController mgr) {
        super(ctr, mgr);
        // 各種情報生成
        gIcon = new GameIcon();
        // Puts the icon set into the system data cache under GameIcon.KEY, and also keeps it for
        // building detail popups.
        ctr.System().data().setCache(GameIcon.KEY, gIcon);
        gStatus = new GameStatus(ctr.System(), ctr.Context());
        // マップ生成
        pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
        // Positions the map with the window's CBPos for the map's rect; the status bar, menu and
        // lists are laid out from the map rect.
        pMap.P(ctr.Window().CBPos(pMap.R()));
        addDrawable(pMap);
        // ステータス生成
        pStatus = new DrawableStatus(pMap.R(), ctr.System());
        pStatus.setText("へんせい");
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setStoneBonus(ctr.System(), ctr.Context());
        pStatus.setCoin(gStatus.getMaterial(SignalMaterial.ST_COIN));
        addDrawable(pStatus);
        // メニュー生成
        pMenu = new DrawableMenu(pMap.R());
        pMenu.setupBack(ctr.System());
        addDrawable(pMenu);
        // ソートボタン生成
        pSortBtn = TextUtil.generate(SignalImage.BTN_MENU, ctr.System());
        // Places the sort button at the map's left-bottom; its label is filled in by setupSort
        // from the saved sort value.
        pSortBtn.P(MyCalc.leftBottom(pSortBtn.R(), pMap.R()));
        pSortBtn.setTextAlign(1, 1);
        pSortBtn.setTextSize(18);
        addDrawable(pSortBtn);
        setupSort();
        // バトルフォーム情報生成
        pCharaForm = new DrawableCharaList(
                SignalImage.LIST_CHARA_FORM
                , new RectF(0, 192, 480, 288)
                , pMap.R()
                , ctr
                , mgr
                , this
                , this
        );
        pCharaForm.setDrawableCaption("バトルメンバー");
        pCharaForm.setValueSort(-1);
        pCharaForm.setup(gStatus.getFormCharas(), gStatus, new CharaFormCallback(), ctr.Context());
        addDrawable(pCharaForm);
        // キャラリスト生成
        pCharaList = new DrawableCharaList(
                SignalImage.LIST_CHARA
                , new RectF(0, 336, 480, 720)
                , pMap.R()
                , ctr
                , mgr
                , this
                , this
        );
        // Counts only non-empty characters against the total, e.g. 30 characters with 5 empty
        // gives "25/30".
        pCharaList.setDrawableCaption(String.format("メンバーリスト %d/%d", gStatus.getCharas().size() - gStatus.getEmptyCharas().size(), gStatus.getCharas().size()));
        pCharaList.setFlgLockCharaMarking(true);
        // Applies the saved sort value before setup, so the member list is built in that order.
        pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context()));
        pCharaList.setup(gStatus.getCharas(), gStatus, new CharaListCallback(), ctr.Context());
        addDrawable(pCharaList);
        // キャラ枠生成
        pCharaFrame = new DrawableParts(SignalImage.FRAME_CHARA, ctr.System());
        pCharaFrameBtn = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
        // Centers the button on the frame's bottom edge, then moves it down by its own height
        // minus 8 pixels.
        pCharaFrameBtn.P(MyCalc.addY(MyCalc.centerBottom(pCharaFrameBtn.R(), pCharaFrame.R()), pCharaFrameBtn.H() - 8));
        pCharaFrameBtn.setText("ステータス");
        pCharaFrameBtn.setTextSize(16);
        pCharaFrameBtn.setTextAlign(1, 1);
        pCharaFrameBtn.setTextColor(Color.WHITE);
        // Making the button a part of the frame ties it to the frame's parent and alpha, which
        // showCharaFrame and hideCharaFrame change.
        pCharaFrameBtn.setParent(pCharaFrame);
        pCharaFrame.addPartDrawable(pCharaFrameBtn);
        addDrawable(pCharaFrame);
        // Starts with no selected cell.
        hideCharaFrame();
        // 初回ヘルプ
        if (!GameSharedPreferences.loadFlag(GameSharedPreferences.FLAG.HELP_FORM, ctr.Context())) {
            GameSharedPreferences.saveFlag(GameSharedPreferences.FLAG.HELP_FORM, true, ctr.Context());
            showMsg(MsgUtil.generateHelpAt(GameSharedPreferences.FLAG.HELP_FORM, pMap.R(), ctr.System()), new DefaultMessageListener());
        }
    }

    /**
     * <PRE>
     * キャッシュクリア
     * </PRE>
     */
    @Override
    public void clear() {
        super.clear();
        // The icon set stays cached under GameIcon.KEY, so its contents are released here.
        if (gIcon != null) {
            gIcon.clear();
        }
        // hideCharaInfo dereferences pCharaInfo, so it runs only while the popup is open.
        if (pCharaInfo != null) {
            hideCharaInfo();
        }
    }

    /**
     * <PRE>
     * タップ処理
     * @param pos       座標
     * @return boolean  true(終了) false(継続)
     * </PRE>
     */
    public boolean tap(PointF pos) {
        // The base scene handles taps first, and a true result there stops all routing below.
        if (super.tap(pos)) {
            return true;
        }

        // キャラ詳細
        if (pCharaInfo != null) {
            // While the popup is open, every tap is consumed: the favourite button toggles the
            // star, and any other tap closes the popup with a button sound.
            if (pCharaInfoStar != null && pCharaInfoStar.collision(pos)) {
                tapOnDrawable(pCharaInfoStar, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                    public void onMotionEnd() {
                        // Casts the popup's key to GameActorEnemy to reach the character data it
                        // shows.
                        changeCharaStar(((GameActorEnemy) pCharaInfo.getKey()).getData());
                    }
                });
                return true;
            }
            ctr.System().audio().playSound(SignalAudioSound.SE_BUTTON);
            hideCharaInfo();
            return true;
        }

        // キャラ枠
        if (pCharaFrame.getKey() != null && pCharaFrameBtn.collision(pos)) {
            tapOnDrawable(pCharaFrameBtn, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                public void onMotionEnd() {
                    showCharaInfo((GameDataChara) ((DrawableCharaCell) pCharaFrame.getKey()).getKey());
                }
            });
            return true;
        }

        // メニュー
        if (pMenu != null && pMenu.isCollisionBack(pos)) {
            // Checked after the popup and frame, so these cannot trigger while the popup is open.
            tapToMenuBack();
            return true;
        }

        // ソートボタン
        if (pSortBtn != null && pSortBtn.collision(pos)) {
            tapToSortBtn();
            return true;
        }

        // バトルフォーム
        if (pCharaForm != null && pCharaForm.tap(pos)) {
            return true;
        }
        // キャラリスト
        if (pCharaList != null && pCharaList.tap(pos)) {
            return true;
        }

        return false;
    }

    /**
     * <PRE>
     * メインへもどる
     * </PRE>
     */
    private void tapToMenuBack() {
        // Leaves the scene only after the button's tap motion finishes.
        tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                SceneForm.this.back();
            }
        });
    }

    /**
     * <PRE>
     * ソートボタン
     * </PRE>
     */
    private void tapToSortBtn() {
        tapOnDrawable(pSortBtn, SignalAudioSound.SE_BUTTON, new DrawableListener() {
            public void onMotionEnd() {
                // Clears the selection, advances the saved sort value, then rebuilds only the
                // member list with that value.
                hideCharaFrame();
                changeSort();
                pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context()));
                pCharaList.setup(
                        gStatus.getCharas()
                        , gStatus
                        , new CharaListCallback()
                        , ctr.Context()
                );
            }
        });
    }

    /**
     * <pre>
     * ドラッグ作業
     * </pre>
     *
     * @param pos  位置(現在)
     * @param beginPos 位置(開始)
     * @param start    開始通知
     * @param end      終了通知
     * @return boolean 常にfalse
     */
    public boolean drag(PointF pos, PointF beginPos, boolean start, boolean end) {
        // Every path returns false; the base scene is given the drag first.
        if (super.drag(pos, beginPos, start, end)) {
            return false;
        }
        // Drags are ignored while a message or selector is shown, and while the popup is open.
        if (isShowMsg() || isShowSelector()) {
            return false;
        }

        // キャラ詳細
        if (pCharaInfo != null) {
            return false;
        }

        // バトルフォーム
        if (pCharaForm != null && pCharaForm.isShow() && pCharaForm.isDragArea(pos)) {
            // Only the list whose drag area contains the current point scrolls, and the party list
            // wins if both match.
            pCharaForm.drag(pos, beginPos, start, end);
            return false;
        }
        // キャラリスト
        if (pCharaList != null && pCharaList.isShow() && pCharaList.isDragArea(pos)) {
            pCharaList.drag(pos, beginPos, start, end);
            return false;
        }

        return false;
    }

    /**
     * <PRE>
     * 戻るキー処理
     * @return boolean  true
     * </PRE>
     */
    @Override
    public boolean back() {
        // Both the hardware back key and the menu back button end up here and return to the main
        // scene.
        gotoMain();
        return true;
    }

    /**
     * <PRE>
     * 更新処理
     * </PRE>
     */
    @Override
    public void update() {
        super.update();
        // キャラ詳細
        if (pCharaInfo != null) {
            // The popup is not one of the scene's drawables, so it needs its own update and draw
            // calls.
            pCharaInfo.update();
        }
    }

    /**
     * <PRE>
     * 描画処理
     * @param canvas  Canvas
     * </PRE>
     */
    @Override
    public void draw(Canvas canvas) {
        // The popup is drawn after the scene's drawables but before the overlay, so it covers the
        // lists and the overlay stays on top.
        super.draw(canvas);

        // キャラ詳細
        if (pCharaInfo != null) {
            pCharaInfo.draw(canvas);
        }

        super.drawOverlay(canvas);
    }

    /**
     * <pre>
     * キャラフォーム変更
     * </pre>
     *
     * @param chara1 キャラの前
     * @param chara2 キャラの後
     */
    private boolean changeFormChara(GameDataChara chara1, GameDataChara chara2) {
        // 同じなら抜ける
        if (chara1.equals(chara2)) {
            // Returns false for the same character, so callers keep the current selection.
            return false;
        }
        // ロック状態変更
        int lock2 = chara2.getLock();
        // Swaps the two lock values, e.g. locks 2 and 0 become 0 and 2; the character objects
        // themselves stay in place.
        chara2.setLock(chara1.getLock());
        chara1.setLock(lock2);
        // キャラデータ保存
        gStatus.setChara(chara1);
        // Both characters are saved before the lists are rebuilt from gStatus, so the new data is
        // shown.
        gStatus.setChara(chara2);
        // リスト更新
        pCharaForm.setup(
                gStatus.getFormCharas()
                , gStatus
                , new CharaFormCallback()
                , ctr.Context()
        );
        pCharaList.setup(
                gStatus.getCharas()
                , gStatus
                , new CharaListCallback()
                , ctr.Context()
        );

        // True tells the callbacks to clear the selection.
        return true;
    }

    /**
     * <pre>
     * キャラ星変更
     * </pre>
     *
     * @param chara 変更対象
     */
    private void changeCharaStar(GameDataChara chara) {
        // Toggles the favourite flag, saves it, and rebuilds both lists.
        chara.setStar(!chara.getStar());
        // キャラデータ保存
        gStatus.setChara(chara);
        // リスト更新
        pCharaForm.setup(
                gStatus.getFormCharas()
                , gStatus
                , new CharaFormCallback()
                , ctr.Context()
        );
        pCharaList.setup(
                gStatus.getCharas()
                , gStatus
                , new CharaListCallback()
                , ctr.Context()
        );
        // キャラ詳細再読み込み
        hideCharaInfo();
        // Reopens the popup for the same character so the star colour shows the new state.
        showCharaInfo(chara);
    }

    /**
     * <PRE>
     * キャラ詳細を表示
     * @param chara  キャラデータ
     * </PRE>
     */
    private void showCharaInfo(GameDataChara chara) {
        // Empty slots open no popup, and pCharaInfo keeps its current value.
        if (chara.isEmpty()) {
            return;
        }

        // Drawable生成
        pCharaInfo = GameActorInfoGenerator.generate(
                new GameActorEnemy(
                        new GameController()
                        , 0
                        , ctr.System()
                        , gIcon
                        , chara
                        , new GameSkills(chara, gStatus))
                , gIcon
                , ctr.System()
        );
        // Centers the popup in the window.
        pCharaInfo.P(ctr.Window().CPos(pCharaInfo.R()));
        // お気に入りボタン
        pCharaInfoStar = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        // Anchors the button at the popup's right-bottom corner, then moves it down by its own
        // height.
        pCharaInfoStar.P(MyCalc.addY(MyCalc.rightBottom(pCharaInfoStar.R(), pCharaInfo.R()), pCharaInfoStar.H()));
        pCharaInfoStar.setText("★おきにいり");
        // Gold marks a favourite and gray a normal character.
        pCharaInfoStar.setTextColor(chara.getStar() ? ColorUtil.GOLD : Color.GRAY);
        pCharaInfoStar.setTextSize(16);
        pCharaInfoStar.setTextAlign(1, 1);
        // As a part of the popup, the button is updated and drawn with it.
        pCharaInfo.addPartDrawable(pCharaInfoStar);
    }

    /**
     * <PRE>
     * キャラ詳細を非表示
     * </PRE>
     */
    private void hideCharaInfo() {
        // ゲームキャラクター削除
        if (pCharaInfo.getKey() != null) {
            ((GameActorEnemy) pCharaInfo.getKey()).clear();
        }
        // Needs an open popup. It first releases the actor held as the key, then the popup, and
        // the null marks it closed.
        pCharaInfo.clear();
        pCharaInfo = null;
    }

    /**
     * <PRE>
     * キャラ枠を表示
     * @param chara 選択キャラ
     * </PRE>
     */
    private void showCharaFrame(DrawableCharaCell chara) {
        // Moves the frame onto the chosen cell, stores the cell as the selection and parents the
        // frame to it.
        pCharaFrame.P(chara.P());
        // Alpha is set to 0 here and restored to 0xFF in hideCharaFrame.
        pCharaFrame.setAlpha(0);
        pCharaFrameBtn.setAlpha(0);
        pCharaFrame.setKey(chara);
        pCharaFrame.setParent(chara);
    }

    /**
     * <PRE>
     * キャラ枠を非表示
     * </PRE>
     */
    private void hideCharaFrame() {
        pCharaFrame.setAlpha(0xFF);
        pCharaFrameBtn.setAlpha(0xFF);
        // A null key means no selection, which turns the status button off and switches the
        // callbacks back to select or show details.
        pCharaFrame.setKey(null);
    }

    /**
     * <pre>
     * ソート設定
     * </pre>
     */
    private void setupSort() {
        // Values 2, 3 and 4 have their own labels; 1, unset and any other value fall to the
        // default label.
        switch (GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context())) {
            case 2:
                pSortBtn.setText("↑LV");
                break;
            case 3:
                pSortBtn.setText("↓いろ");
                break;
            case 4:
                pSortBtn.setText("↓しゅぞく");
                break;
            default:
                pSortBtn.setText("↓しゅとく");
                break;
        }
    }

    /**
     * <pre>
     * ソート変更
     * </pre>
     */
    private void changeSort() {
        // Cycles 1 to 2 to 3 to 4, then back to 1; any value outside 1 to 3, including 4, saves 1.
        // For example, 3 saves 4, and the label becomes the tribe label.
        switch (GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context())) {
            case 1:
            case 2:
            case 3:
                GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_FORM, GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_FORM, ctr.Context()) + 1, ctr.Context());
                break;
            default:
                GameSharedPreferences.saveValue(GameSharedPreferences.VALUE.SORT_FORM, 1, ctr.Context());
                break;
        }
        // Refreshes the button label from the value just saved.
        setupSort();
    }

    /**
     * <pre>
     * キャラリストコールバック
     * </pre>
     */
    private class CharaListCallback implements DrawableListCallback {
        /**
         * In the member list, a tap with a party cell selected swaps that party member with the
         * tapped character; with nothing selected it opens the tapped character's details.
         */
        public void onSelected(Object cell) {
            final DrawableCharaCell cCell = (DrawableCharaCell) cell;
            tapOnDrawable(cCell, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                public void onMotionEnd() {
                    if (pCharaFrame.getKey() != null) {
                        if (changeFormChara((GameDataChara) ((DrawableCharaCell) pCharaFrame.getKey()).getKey(), (GameDataChara) cCell.getKey())) {
                            hideCharaFrame();
                        }
                    } else {
                        showCharaInfo((GameDataChara) cCell.getKey());
                    }
                }
            });
        }
        /**
         * Self-selection and cancel events need no action on this screen.
         */
        public void onSelectedSelf() {
        }
        public void onSelectedCancel() {
        }
    }

    /**
     * <pre>
     * バトルメンバーコールバック
     * </pre>
     */
    private class CharaFormCallback implements DrawableListCallback {
        /**
         * In the party list, the first tap selects a cell, tapping the same cell again deselects
         * it, and tapping another party cell swaps the two characters.
         */
        public void onSelected(Object cell) {
            final DrawableCharaCell cCell = (DrawableCharaCell) cell;
            tapOnDrawable(cCell, SignalAudioSound.SE_BUTTON, new DrawableListener() {
                public void onMotionEnd() {
                    if (pCharaFrame.getKey() == null) {
                        showCharaFrame(cCell);
                    } else {
                        // Compares the tapped cell object with the stored selected cell.
                        if (cCell.equals(pCharaFrame.getKey())) {
                            hideCharaFrame();
                        } else {
                            if (changeFormChara((GameDataChara) ((DrawableCharaCell) pCharaFrame.getKey()).getKey(), (GameDataChara) cCell.getKey())) {
                                hideCharaFrame();
                            }
                        }
                    }
                }
            });
        }
        /**
         * Self-selection and cancel events need no action on the party list either.
         */
        public void onSelectedSelf() {
        }
        public void onSelectedCancel() {
        }
    }

}
