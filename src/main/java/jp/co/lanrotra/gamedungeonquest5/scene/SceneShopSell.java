/*
 * Builds a bulk-sell screen: the player's monsters from GameStatus fill a scrollable list, tapping
 * a non-empty cell toggles it, and each toggle recomputes sellCoin as the sum of the levels of all
 * enabled cells and shows it in pCoin. The sell button removes every enabled monster, adds
 * sellCoin to the coin material and replaces the scene with a fresh SceneShopSell, so the list and
 * the total start over. Cancel and the back key both go to SceneShop without changing anything.
 * Taps go to the base scene first, then the two buttons, then the list; drags reach the list only
 * inside its drag area.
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
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneShopSell extends SceneBase {

    //ゲーム
    private GameIcon gIcon = null;                 //ICON
    /**
     * Supplies the monster list and the coin count when the screen is built, and is the object the
     * sale writes through with removeChara and setMaterial.
     */
    private GameStatus gStatus = null;             //ステータス

    //画面パーツ
    private Drawable pMap = null;                  //全体MAP
    private DrawableStatus pStatus = null;         //ステータス

    //リスト
    private DrawableCharaList pCharaList = null;   //リスト

    //ボタン
    private DrawableText pCoin = null;             //獲得コイン
    private DrawableText pBtnExecute = null;       //売却ボタン
    private DrawableText pBtnCancel = null;        //キャンセルボタン

    //ステータス
    private int sellCoin = 0;

    /**
     * コンストラクタ
     */
    public SceneShopSell(SurfaceViewController ctr, SceneMgrController mgr) {
        //初期化
        super(ctr, mgr);

        //ゲーム情報生成
        this.gIcon = new GameIcon();
        // Stores this scene's icon set in the system data cache under GameIcon.KEY; clear()
        // releases it when the scene is discarded.
        this.ctr.System().data().setCache(
                GameIcon.KEY,
                this.gIcon
        );
        this.gStatus = new GameStatus(this.ctr.System(), this.ctr.Context());

        //初期化
        this.sellCoin = 0;

        //MAP
        this.pMap = new Drawable(SignalImage.MAP_SUB, this.ctr.System());
        // The map is placed before its rect is passed to the status bar and the list, which both
        // take it as their frame.
        this.pMap.P(this.ctr.Window().CBPos(this.pMap.R()));
        this.addDrawable(this.pMap);

        //ステータス
        this.pStatus = new DrawableStatus(this.pMap.R(), this.ctr.System());
        this.pStatus.setText("まとめてうる");
        this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
        this.pStatus.setStoneBonus(this.ctr.System(), this.ctr.Context());
        // Shows the coin count as loaded; after a sale it is refreshed from gStatus just before
        // the scene is replaced.
        this.pStatus.setCoin(this.gStatus.getMaterial(SignalMaterial.ST_COIN));
        this.addDrawable(this.pStatus);

        //リスト(メンバー)
        this.pCharaList = new DrawableCharaList(
                SignalImage.LIST_CHARA,
                new RectF(0.0f, 192.0f, 480.0f, 720.0f),
                this.pMap.R(),
                this.ctr,
                this.mgr,
                this,
                this
        );
        this.pCharaList.setDrawableCaption("うるモンスターをえらんでください");
        this.pCharaList.setFlgLockCharaMarking(true);
        // Uses the sort order saved under SORT_SHOP in shared preferences.
        this.pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, this.ctr.Context()));
        this.pCharaList.setup(
                this.gStatus.getCharas(),
                this.gStatus,
                new CharaListCallback(),
                this.ctr.Context()
        );
        this.addDrawable(this.pCharaList);

        //獲得コイン
        this.pCoin = TextUtil.generate(SignalMaterial.ST_COIN.Model(), null, this.ctr.System());
        this.pCoin.P(new PointF(0.0f, 144.0f));
        // %s on the int prints its plain decimal value, e.g. 17.
        this.pCoin.setText(String.format("%s", this.sellCoin));
        this.pCoin.setTextSize(16);
        this.pCoin.setTextAlign(0, 0);
        this.pCoin.setTextOffset(new PointF(24.0f, 0.0f));
        this.pCoin.setTextColor(Color.WHITE);
        this.addDrawable(this.pCoin);

        //ボタン
        this.pBtnExecute = TextUtil.generate(SignalImage.BTN_EXECUTE, this.ctr.System());
        this.pBtnExecute.P(this.ctr.Window().LBPos(this.pBtnExecute.R()));
        this.pBtnExecute.setText("うる");
        this.pBtnExecute.setTextSize(16);
        this.pBtnExecute.setTextAlign(1, 1);
        this.pBtnExecute.setTextColor(Color.GRAY);
        this.addDrawable(this.pBtnExecute);

        //ボタン
        this.pBtnCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, this.ctr.System());
        // Uses the same button image as the sell button, placed with RBPos instead of LBPos.
        this.pBtnCancel.P(this.ctr.Window().RBPos(this.pBtnCancel.R()));
        this.pBtnCancel.setText("キャンセル");
        this.pBtnCancel.setTextSize(16);
        this.pBtnCancel.setTextAlign(1, 1);
        this.pBtnCancel.setTextColor(Color.WHITE);
        this.addDrawable(this.pBtnCancel);
    }

    /**
     * 破棄
     */
    public void clear() {
        // Releases the base scene's drawables, then the icon set cached in the constructor.
        super.clear();
        if (null != this.gIcon) this.gIcon.clear();
    }

    /**
     * タップ時
     * @param pos 座標
     */
    public boolean tap(PointF pos) {
        // Anything the base scene consumes stops here, so neither the buttons nor the list see it.
        if (super.tap(pos)) return true;

        // Checks run in a fixed order: the sell button, then cancel, then the list; the first hit
        // returns true and skips the rest.
        if (null != this.pBtnExecute && this.pBtnExecute.collision(pos)) {
            tapOnDrawable(
                    this.pBtnExecute,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            // A grey button (nothing selected) sells nothing.
                            if (SceneShopSell.this.sellCoin <= 0) return;

                            //売却
                            for (DrawableCharaCell o : SceneShopSell.this.pCharaList.getCells()) {
                                // Sells exactly the enabled cells, the same set the callback
                                // summed into sellCoin, so the coins match the monsters removed.
                                if (!o.isEnable()) continue;
                                SceneShopSell.this.gStatus.removeChara((GameDataChara) o.getKey());
                            }

                            //コイン
                            SceneShopSell.this.gStatus.setMaterial(
                                    SignalMaterial.ST_COIN,
                                    SceneShopSell.this.gStatus.getMaterial(SignalMaterial.ST_COIN) + SceneShopSell.this.sellCoin
                            );
                            // The scene is rebuilt right after this, and the new instance reloads
                            // the list from a fresh GameStatus. Sold monsters therefore vanish,
                            // and sellCoin and the button colour reset.
                            SceneShopSell.this.pStatus.setCoin(SceneShopSell.this.gStatus.getMaterial(SignalMaterial.ST_COIN));

                            //SE
                            SceneShopSell.this.ctr.Audio().playSound(SignalAudioSound.SE_LEVELUP);

                            //リセット
                            SceneShopSell.this.mgr.setScene(new SceneShopSell(SceneShopSell.this.ctr, SceneShopSell.this.mgr));
                        }
                    }
            );
            return true;
        }

        // Leaves for SceneShop; any selection is dropped because nothing has been written to
        // gStatus yet.
        if (null != this.pBtnCancel && this.pBtnCancel.collision(pos)) {
            tapOnDrawable(
                    this.pBtnCancel,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //終了
                            SceneShopSell.this.mgr.setScene(new SceneShop(SceneShopSell.this.ctr, SceneShopSell.this.mgr));
                        }
                    }
            );
            return true;
        }

        // The list only gets taps that missed both buttons.
        if (null != this.pCharaList) {
            if (this.pCharaList.tap(pos)) return true;
        }

        // A tap that hit nothing is reported as not consumed.
        return false;
    }

    /**
     * ドラッグ
     * @param pos      現在座標
     * @param startPos 開始座標
     * @param start    ドラッグの最初の呼び出し
     * @param end      指を離したとき
     */
    public boolean drag(PointF pos, PointF startPos, boolean start, boolean end) {
        // Every path through drag returns false, even after the list has handled the drag.
        if (super.drag(pos, startPos, start, end)) return false;
        // While a message or selector is open, the list does not scroll.
        if (isShowMsg() || isShowSelector()) return false;

        // A hidden list receives no drags.
        if (null != this.pCharaList && this.pCharaList.isShow()) {
            // Only drags whose current position is inside the list's drag area are forwarded.
            if (this.pCharaList.isDragArea(pos)) this.pCharaList.drag(pos, startPos, start, end);
        }

        return false;
    }

    /**
     * BACK時の処理
     */
    public boolean back() {
        //終了
        this.mgr.setScene(new SceneShop(this.ctr, this.mgr));
        // Reports the back key as handled after switching to SceneShop, the same exit the cancel
        // button takes.
        return true;
    }

    /**
     * 毎アクション時処理
     */
    public void update() {
        super.update();
    }

    /**
     * 更新時処理
     */
    public void draw(Canvas canvas) {
        // The overlay is drawn last so it covers every drawable added in the constructor.
        super.draw(canvas);

        //暗幕
        super.drawOverlay(canvas);
    }

    /**
     * リストコールバック
     *
     */
    private class CharaListCallback implements DrawableListCallback {

        /**
         * 選択
         * @param obj オブジェクト
         */
        public void onSelected(Object obj) {
            // The list hands back the tapped cell as a plain Object; it is cast here and captured
            // for the listener below.
            final DrawableCharaCell charaCell = (DrawableCharaCell)obj;
            // The toggle and the new total run in onMotionEnd, after the tap motion on the cell
            // finishes, not at touch time.
            SceneShopSell.this.tapOnDrawable(
                    charaCell,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //空ならなにもしない
                            if (((GameDataChara)charaCell.getKey()).isEmpty()) return;

                            //選択
                            if (charaCell.isEnable()) {
                                // Toggling an enabled cell deselects it, so tapping the same
                                // monster twice leaves it unselected.
                                charaCell.disable();
                            }else{
                                charaCell.enable();
                            }

                            //合算
                            SceneShopSell.this.sellCoin = 0;
                            // Recounts over all cells instead of adding or subtracting one level,
                            // so the total cannot drift from the enabled set. With levels 5 and 12
                            // enabled it gives 17; disabling the 5 gives 12.
                            for (DrawableCharaCell o : SceneShopSell.this.pCharaList.getCells()) {
                                if (!o.isEnable()) continue;
                                SceneShopSell.this.sellCoin += ((GameDataChara) o.getKey()).getLv();
                            }

                            //コイン表示
                            SceneShopSell.this.pCoin.setText(String.format("%s", SceneShopSell.this.sellCoin));

                            //ボタンコントロール
                            if (SceneShopSell.this.sellCoin <= 0) {
                                // Grey means nothing to sell; tap() still lets the button be
                                // pressed, and its handler returns early.
                                SceneShopSell.this.pBtnExecute.setTextColor(Color.GRAY);
                            }else{
                                SceneShopSell.this.pBtnExecute.setTextColor(Color.WHITE);
                            }
                        }
                    }
            );
        }

        /**
         * onSelectedSelf and onSelectedCancel do nothing on this screen.
         */
        @Override
        public void onSelectedSelf() {
        }

        @Override
        public void onSelectedCancel() {
        }
    }
}
