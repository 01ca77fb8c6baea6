/*
 * Runs a shop scene that merges a fixed source character with other characters the player picks
 * from a list. Each enabled cell in pCharaList counts as a selected material, and every change to
 * the selection calls showComposeInfo. That method rebuilds gComposeInfo from scratch: it folds
 * each selected character into the source's data and skills and adds up a coin cost.
 * updateStateDrawable then recolours the coin text and the execute button from that preview.
 * Executing removes the selected characters, stores the merged result, deducts the coins and
 * reopens this scene with the result as the new source; cancel and back return to SceneShop
 * without writing anything.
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
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.drawable.callback.DrawableListCallback;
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
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
* シーン名 : SceneShopCompose
* 処理概要 : シーンクラス
**/
public class SceneShopCompose extends SceneBase
{
    /**
     * インナークラス定義 - 合成情報（仮置きデータ）
     */
    private class ComposeInfo
    {
        /**
         * Merged character; it starts as gSrcData and is replaced by the result of
         * CharaUtil.composeCharas for each selected cell.
         */
        public GameDataChara        data;
        /**
         * Merged skills; they start as gSrcSkills and are folded with each selected cell's skills
         * through SkillUtil.composeSkills.
         */
        public GameSkills           skills;
        /**
         * Coin balance read when the preview was built; executeCompose writes selfCoin - needCoin
         * back as the new balance.
         */
        public int                  selfCoin = 0;
        /**
         * Sum of the selected levels plus the source bonus; zero means nothing counted as
         * selected, and the execute button refuses to run while it is zero or below.
         */
        public int                  needCoin = 0;
        /**
         * True once any selected character is locked (getLock() > 0) or starred; execution then
         * goes through the confirmation dialog.
         */
        public boolean              caution = false;
    }

    /**
     * インナークラス定義 - 一覧選択時
     */
    private class CharaListCallback implements DrawableListCallback
    {
        /**
         * The object passed is cast to DrawableCharaCell, so the list must deliver its cells here.
         */
        @Override
        public void onSelected(Object o)
        {
            final DrawableCharaCell cell = (DrawableCharaCell)o;

            // The selection change runs only after the tap motion on the cell finishes.
            tapOnDrawable(cell, SignalAudioSound.SE_BUTTON, new DrawableListener()
            {
                @Override
                public void onMotionEnd()
                {
                    // メットキーチェック
                    GameDataChara data = (GameDataChara)(cell.getKey());
                    // Empty placeholder cells cannot be selected.
                    if (data.isEmpty() == true)
                    {
                        return;
                    }

                    // 合成元キャラチェック
                    if (data.getKey() == gSrcData.getKey())
                    {
                        // Reached when the tapped cell holds the source character (same key); it
                        // cannot be used as its own material, so its selection is left unchanged.
                        return;
                    }

                    // A cell's enabled flag is the selection state, and showComposeInfo and
                    // executeCompose both read it.
                    if (cell.isEnable() == true)    { cell.disable(); }
                    else                            { cell.enable(); }

                    // Recomputed after every toggle, so deselecting a cell needs no separate
                    // handling.
                    showComposeInfo();
                }
            });
        }

        @Override
        public void onSelectedSelf() {}

        @Override
        public void onSelectedCancel() {}
    }

    /* 各所ゲームデータクラス */
    private GameIcon                gIcon = null;
    /**
     * Supplies the character list, coin balance and skills, and receives every write made by
     * executeCompose.
     */
    private GameStatus              gStatus = null;

    /* ドロワブルパーツクラス */
    private Drawable                pMap = null;
    /**
     * The enabled flags of its cells hold the current material selection.
     */
    private DrawableCharaList       pCharaList = null;
    /**
     * Never passed to addDrawable; update, draw and clear handle it by hand, and showComposeInfo
     * replaces it on each preview.
     */
    private DrawableParts           pCharaInfo = null;

    /* その他ローカル変数 */
    private DrawableText            pCoin = null;
    /**
     * Its text is white only while the preview has a positive cost the balance can cover;
     * otherwise it is grey.
     */
    private DrawableText            pBtnExecute = null;
    private DrawableText            pBtnSelect = null;
    private DrawableText            pBtnCancel = null;

    /**
     * Source character; it stays fixed for the life of the scene, and every preview starts again
     * from it.
     */
    private GameDataChara           gSrcData = null;
    private GameSkills              gSrcSkills = null;

    /**
     * Stays null until the first selection change, and the execute tap is ignored while it is
     * null.
     */
    private ComposeInfo             gComposeInfo = null;

    /**
     * data is the source character, which the list is built around and into which the selected
     * characters are merged.
     */
    public SceneShopCompose(GameDataChara data, SurfaceViewController ctr, SceneMgrController mgr)
    {
        super(ctr, mgr);

        // ゲームデータクラス生成
        gIcon               = new GameIcon();
        ctr.System().data().setCache(GameIcon.KEY, gIcon);

        gStatus             = new GameStatus(ctr.System(),ctr.Context());

        gSrcData = data;
        // Skills of the source are built once here and reused as the start of every preview.
        gSrcSkills = new GameSkills(gSrcData, gStatus);

        // Starts with no preview, so execution stays blocked until the player selects something.
        gComposeInfo = null;

        // マップ背景画像生成
        pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
        pMap.P(ctr.Window().CBPos(pMap.R()));
        addDrawable(pMap);

        // キャラ一覧
        pCharaList = new DrawableCharaList(SignalImage.LIST_CHARA, new RectF(0.0f, 496.0f, 480.0f, 720.0f), pMap.R(), ctr, mgr, this, this);
        pCharaList.setFlgLockCharaMarking(true);
        // The list's sort order is restored from the preference stored under SORT_SHOP.
        pCharaList.setValueSort(GameSharedPreferences.loadValue(GameSharedPreferences.VALUE.SORT_SHOP, ctr.Context()));
        // The list is built for the source character, and taps on its cells go to
        // CharaListCallback.
        pCharaList.setup(gStatus.getCharas(data), gStatus, new CharaListCallback(), ctr.Context());
        addDrawable(pCharaList);

        // キャラ詳細
        pCharaInfo = GameActorInfoGenerator.generate(gActor(gSrcData, gSrcSkills), gIcon, ctr.System());
        // Moved 32 down from the window position computed for its rect; showComposeInfo uses the
        // same offset so the panel does not jump.
        pCharaInfo.P(MyCalc.addY(ctr.Window().CTPos(pCharaInfo.R()), 32.0f));

        // コイン
        pCoin = TextUtil.generate(SignalMaterial.ST_COIN.Model(), null, ctr.System());
        // The coin text sits 16 above the info panel's position.
        pCoin.P(MyCalc.addY(pCharaInfo.P(), -16.0f));
        // Shows the plain balance until a preview exists; after that updateStateDrawable sets this
        // text.
        pCoin.setText(String.format("%d", gStatus.getMaterial(SignalMaterial.ST_COIN)));
        pCoin.setTextSize(16);
        pCoin.setTextAlign(0, 0);
        pCoin.setTextOffset(new PointF(24.0f, 0.0f));
        pCoin.setTextColor(Color.WHITE);
        addDrawable(pCoin);

        // ボタン生成
        pBtnExecute = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        pBtnExecute.P(ctr.Window().LBPos(pBtnExecute.R()));
        pBtnExecute.setText("ごうせいする");
        pBtnExecute.setTextSize(16);
        pBtnExecute.setTextAlign(1, 1);
        // Grey marks the button as unavailable.
        pBtnExecute.setTextColor(Color.GRAY);
        addDrawable(pBtnExecute);

        pBtnSelect = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
        // Both small buttons use the same image, so moving this one left by its own width places
        // it beside the cancel button at the right-bottom position.
        pBtnSelect.P(MyCalc.addX(ctr.Window().RBPos(pBtnSelect.R()), -pBtnSelect.W()));
        pBtnSelect.setText("まとめて");
        pBtnSelect.setTextSize(16);
        pBtnSelect.setTextAlign(1, 1);
        pBtnSelect.setTextColor(Color.WHITE);
        addDrawable(pBtnSelect);

        pBtnCancel = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
        pBtnCancel.P(ctr.Window().RBPos(pBtnCancel.R()));
        pBtnCancel.setText("キャンセル");
        pBtnCancel.setTextSize(16);
        pBtnCancel.setTextAlign(1, 1);
        pBtnCancel.setTextColor(Color.WHITE);
        addDrawable(pBtnCancel);

        // gComposeInfo is still null here, so this returns at once and the initial texts and
        // colours stay as set above.
        updateStateDrawable();
    }

    /**
     * Builds a fresh actor around the given data and skills on each call; the info panel holds it
     * as its key and clear releases it.
     */
    private GameActorEnemy gActor(GameDataChara data, GameSkills skills)
    {
        return new GameActorEnemy(
                new GameController(),
                0,
                ctr.System(),
                gIcon,
                data,
                skills);
    }

    /*******************************************************************************************************************
     * 解放
     * @return void
     ******************************************************************************************************************/
    @Override
    public void clear()
    {
        // pCharaInfo is never passed to addDrawable, so after the base cleanup this method clears
        // it and its actor key itself.
        super.clear();

        // ゲームデータクラス
        if (gIcon != null)          { gIcon.clear(); }

        // ドロワブルパーツクラス
        if (pCharaInfo != null)
        {
            // The actor built by gActor is cleared before the panel that refers to it.
            if (pCharaInfo.getKey() != null)    { ((GameActorEnemy)(pCharaInfo.getKey())).clear(); }

            pCharaInfo.clear();
        }
    }

    /*******************************************************************************************************************
     * 操作（タップ）
     * @param absPos [In] タップ座標
     * @return 操作有無
     ******************************************************************************************************************/
    @Override
    public boolean tap(PointF absPos)
    {
        // ベース処理
        if (super.tap(absPos) == true)
        {
            // A tap the base scene handled goes no further, so the buttons and the list do not
            // also react to it.
            return true;
        }

        // 固定ボタン
        if ((pBtnExecute != null) && (pBtnExecute.collision(absPos)))
        {
            tapOnDrawable(pBtnExecute, SignalAudioSound.SE_BUTTON, new DrawableListener()
            {
                // Locked or starred materials lead to a confirmation dialog first; otherwise the
                // merge runs at once.
                @Override
                public void onMotionEnd()
                {
                    // 選択OKチェック
                    if ((gComposeInfo == null) || (gComposeInfo.needCoin <= 0) || (gComposeInfo.selfCoin < gComposeInfo.needCoin))
                    {
                        // Ignored with no preview, with zero cost, or when coins fall short; for
                        // example selfCoin 50 and needCoin 60 return here.
                        return;
                    }

                    // 特定メット含み注意
                    if (gComposeInfo.caution == true)   { showExecuteCompose(); }
                    else                                { executeCompose(); }
                }
            });

            // The tap is consumed even when the action is refused, so it never reaches the list
            // below.
            return true;
        }
        if ((pBtnSelect != null) && (pBtnSelect.collision(absPos)))
        {
            tapOnDrawable(pBtnSelect, SignalAudioSound.SE_BUTTON, new DrawableListener()
            {
                @Override
                public void onMotionEnd()
                {
                    // Opens the bulk-selection menu; its choices only add selections.
                    showSelect();
                }
            });

            return true;
        }
        if ((pBtnCancel != null) && (pBtnCancel.collision(absPos)))
        {
            tapOnDrawable(pBtnCancel, SignalAudioSound.SE_BUTTON, new DrawableListener()
            {
                @Override
                public void onMotionEnd()
                {
                    // Leaves without touching gStatus, so the current selection and preview are
                    // thrown away.
                    mgr.setScene(new SceneShop(ctr, mgr));
                }
            });

            return true;
        }

        // キャラ一覧
        if ((pCharaList != null) && (pCharaList.tap(absPos) == true))
        {
            return true;
        }

        return false;
    }

    /*******************************************************************************************************************
     * 操作（スワイプ）
     *  ※全シーン共通処理
     * @param pos      [In] 現在座標
     * @param startPos [In] 開始座標
     * @param isInit [In] 初回
     * @param isEnd  [In] 最後
     * @return 操作有無
     ******************************************************************************************************************/
    @Override
    public boolean drag(PointF pos, PointF startPos, boolean isInit, boolean isEnd)
    {
        // ベース処理
        if (super.drag(pos, startPos, isInit, isEnd) == true)
        {
            // drag returns false on every path, including when the base scene handled the gesture.
            return false;
        }

        // メッセージ表示中・メニュー表示中の場合は何もしない
        if ((isShowMsg() == true) || (isShowSelector() == true))
        {
            // Dragging the list is blocked while a message or a selector is on screen.
            return false;
        }

        // キャラ一覧
        if ((pCharaList != null) && (pCharaList.isShow() == true) && (pCharaList.isDragArea(pos) == true))
        {
            // A drag is forwarded only while the list is visible and its current position is inside
            // the list's drag area.
            pCharaList.drag(pos, startPos, isInit, isEnd);
        }

        return false;
    }

    /*******************************************************************************************************************
     * 操作（ボタン）
     * @return 操作有無
     ******************************************************************************************************************/
    @Override
    public boolean back()
    {
        // シーン遷移
        mgr.setScene(new SceneShop(ctr, mgr));
        // The back button acts like the cancel button.
        return true;
    }

    /*******************************************************************************************************************
     * 更新
     * @return void
     ******************************************************************************************************************/
    @Override
    public void update()
    {
        super.update();

        // The info panel is updated here because it is not among the scene's registered drawables.
        if (pCharaInfo != null)     { pCharaInfo.update(); }
    }

    /*******************************************************************************************************************
     * 描画
     * @param c [Out] Canvas
     * @return void
     ******************************************************************************************************************/
    @Override
    public void draw(Canvas c)
    {
        super.draw(c);

        // Drawn after the scene's drawables and before the overlay, so messages and selectors
        // cover the panel.
        if (pCharaInfo != null)     { pCharaInfo.draw(c); }

        super.drawOverlay(c);
    }

    /*******************************************************************************************************************
     * 選択
     * @return void
     ******************************************************************************************************************/
    private void showSelect()
    {
        // ドロワブル生成
        final DrawableSelector dSelect = new DrawableSelector(ctr.Window().R(), ctr.System());
        // Enables every non-empty, unlocked, unstarred cell; already enabled cells stay enabled,
        // since the loop never disables any.
        dSelect.addValue("おきにいりとバトルメンバーいがいすべて", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                // The menu is hidden before the cells change, and the preview is rebuilt once
                // after the loop.
                hideSelector();

                // メット一覧
                for(DrawableCharaCell cell : pCharaList.getCells())
                {
                    // 空セルチェック
                    if (cell.getKey() == null)
                    {
                        continue;
                    }

                    // メットキーチェック
                    GameDataChara key = (GameDataChara)(cell.getKey());
                    if (key.isEmpty() == true)
                    {
                        continue;
                    }

                    // ロック中
                    if (key.getLock() > 0)
                    {
                        continue;
                    }

                    // お気に入りメット
                    if (key.getStar() == true)
                    {
                        continue;
                    }

                    // 選択
                    cell.enable();
                }

                // 合成情報更新
                showComposeInfo();
            }
        });

        // Like the first choice, but a cell is enabled only when the first entry of its signal's
        // Kind() equals the source's.
        dSelect.addValue("おなじしゅぞくすべて", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                hideSelector();

                // メット一覧
                for(DrawableCharaCell cell : pCharaList.getCells())
                {
                    // 空セルチェック
                    if (cell.getKey() == null)
                    {
                        continue;
                    }

                    // メットキーチェック
                    GameDataChara key = (GameDataChara)(cell.getKey());
                    if (key.isEmpty() == true)
                    {
                        continue;
                    }

                    // ロック中
                    if (key.getLock() > 0)
                    {
                        continue;
                    }

                    // お気に入りメット
                    if (key.getStar() == true)
                    {
                        continue;
                    }

                    // 上位信号チェック
                    if (gSrcData.getSignal().Kind()[0] != key.getSignal().Kind()[0])
                    {
                        continue;
                    }

                    // 選択
                    cell.enable();
                }

                // 合成情報更新
                showComposeInfo();
            }
        });

        // Like the first choice, but a cell is enabled only when at least one of its skills has a
        // signal Id equal to one of the source's skills.
        dSelect.addValue("おなじスキルもちすべて", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                hideSelector();

                // メット一覧
                for(DrawableCharaCell cell : pCharaList.getCells())
                {
                    // 空セルチェック
                    if (cell.getKey() == null)
                    {
                        continue;
                    }

                    // メットキーチェック
                    GameDataChara key = (GameDataChara)(cell.getKey());
                    if (key.isEmpty() == true)
                    {
                        continue;
                    }

                    // ロック中
                    if (key.getLock() > 0)
                    {
                        continue;
                    }

                    // お気に入りメット
                    if (key.getStar() == true)
                    {
                        continue;
                    }

                    // スキルデータ
                    GameSkills skills = new GameSkills(key, gStatus);

                    // 対象スキル検索
                    boolean isSkill = false;

                    // Both loops stop at the first matching Id, because one shared skill is
                    // enough.
                    for(GameSkill item1 : skills.getDatas())
                    {
                        for(GameSkill item2 : gSrcSkills.getDatas())
                        {
                            if (item1.getSignal().Id() == item2.getSignal().Id())
                            {
                                isSkill = true;
                                break;
                            }
                        }

                        if (isSkill == true)
                        {
                            break;
                        }
                    }

                    // 対象スキルが無い場合
                    if (isSkill == false)
                    {
                        continue;
                    }

                    // 選択
                    cell.enable();
                }

                // 合成情報更新
                showComposeInfo();
            }
        });

        // Closes the menu and leaves the selection unchanged.
        dSelect.addValue("とじる", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                hideSelector();
            }
        });

        // 選択ドロワブル表示
        showSelector(dSelect);
    }

    /*******************************************************************************************************************
     * 実行 - 確認
     * @return void
     ******************************************************************************************************************/
    private void showExecuteCompose()
    {
        // ドロワブル生成
        final DrawableSelector dSelect = new DrawableSelector(ctr.Window().R(), ctr.System());
        // Warning line added with no listener, shown above the two choices.
        dSelect.addValue("おきにいりやバトルメンバーがごうせいされますがよろしいですか?", ColorUtil.YAMABUKI, true, null);
        dSelect.addValue("ごうせいする", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                hideSelector();
                // The dialog is hidden before the merge, which then replaces the whole scene.
                executeCompose();
            }
        });

        dSelect.addValue("キャンセル", new DrawableSelectorListener()
        {
            @Override
            public void onTap()
            {
                hideSelector();
            }
        });

        // 選択ドロワブル表示
        showSelector(dSelect);
    }

    /*******************************************************************************************************************
     * 実行
     * @return void
     ******************************************************************************************************************/
    private void executeCompose()
    {
        // 消滅メット削除
        for(DrawableCharaCell cell : pCharaList.getCells())
        {
            // 対象外
            if (cell.isEnable() == false)
            {
                // The enabled cells are the same ones the current gComposeInfo was built from,
                // because every toggle rebuilds the preview.
                continue;
            }

            // 削除
            gStatus.removeChara((GameDataChara)(cell.getKey()));
        }

        // メット＆スキルデータ設定
        gStatus.setChara(gComposeInfo.data);
        // Skills are stored under the merged character's key.
        gStatus.setSkills(gComposeInfo.skills, gComposeInfo.data.getKey());

        // コイン消費
        gStatus.setMaterial(SignalMaterial.ST_COIN, gComposeInfo.selfCoin - gComposeInfo.needCoin);

        // 効果音
        ctr.Audio().playSound(SignalAudioSound.SE_LEVELUP);

        // シーン再表示
        mgr.setScene(new SceneShopCompose(gComposeInfo.data, ctr, mgr));
    }

    /*******************************************************************************************************************
     * 情報更新
     * @return void
     ******************************************************************************************************************/
    private void showComposeInfo()
    {
        // 合成仮情報生成
        gComposeInfo                = new ComposeInfo();
        // Every rebuild folds from the original source, so the result depends only on the cells
        // enabled now.
        gComposeInfo.data           = gSrcData;
        gComposeInfo.skills         = gSrcSkills;
        gComposeInfo.needCoin       = 0;
        gComposeInfo.selfCoin       = gStatus.getMaterial(SignalMaterial.ST_COIN);

        for(DrawableCharaCell cell : pCharaList.getCells())
        {
            // 対象外
            if (cell.isEnable() == false)
            {
                continue;
            }

            // メットデータ
            GameDataChara  data1    = (GameDataChara)(cell.getKey());
            // Skills are built for each selected character so they can be merged.
            GameSkills  skills1     = new GameSkills(data1, gStatus);

            // 合成
            gComposeInfo.data       = CharaUtil.composeCharas(gComposeInfo.data, data1);
            // composeSkills is given the data already merged in this step.
            gComposeInfo.skills     = SkillUtil.composeSkills(gComposeInfo.skills, skills1, gComposeInfo.data);
            // Each selected character adds its own level to the cost.
            gComposeInfo.needCoin   += data1.getLv();
            // Once set, caution stays true for the rest of the loop.
            gComposeInfo.caution    |= (data1.getLock() > 0) | data1.getStar();
        }

        // 合成元レベル分のコイン加算 - 最大1000000
        if (gComposeInfo.needCoin > 0)
        {
            // The source bonus is its level squared, capped at 1000000, and is added only when the
            // selected levels sum above zero; for example selected levels 10 and 5 with source
            // level 20 give 15 + 400 = 415.
            gComposeInfo.needCoin   += Math.min(1000000, gSrcData.getLv() * gSrcData.getLv());
        }

        // キャラパーツ更新
        if (pCharaInfo != null)
        {
            // The old panel and its actor are released before the new panel replaces them.
            if (pCharaInfo.getKey() != null)    { ((GameActorEnemy)(pCharaInfo.getKey())).clear(); }

            pCharaInfo.clear();
        }

        // Built with both actors, the source and the merged preview, so the panel can show them
        // together.
        pCharaInfo = GameActorInfoGenerator.generate(
                gActor(gSrcData, gSrcSkills),
                gActor(gComposeInfo.data, gComposeInfo.skills),
                gIcon,
                ctr.System());

        pCharaInfo.P(MyCalc.addY(ctr.Window().CTPos(pCharaInfo.R()), 32.0f));

        // Refreshes the coin text and the execute button colour for the new cost.
        updateStateDrawable();
    }

    /*******************************************************************************************************************
     * ステータス更新
     * @return void
     ******************************************************************************************************************/
    private void updateStateDrawable()
    {
        // Before the first preview the texts set in the constructor are kept.
        if (gComposeInfo == null)
        {
            return;
        }

        // 選択無し
        if (gComposeInfo.needCoin <= 0)
        {
            // With nothing selected only the balance is shown, and the execute button goes back to
            // grey.
            pCoin.setText(String.format("%d", gComposeInfo.selfCoin));
            pCoin.setTextColor(Color.WHITE);

            pBtnExecute.setTextColor(Color.GRAY);

            return;
        }

        // コイン充足・不足
        if (gComposeInfo.selfCoin >= gComposeInfo.needCoin)
        {
            // Shows "balance - cost", for example "500 - 415", in white, and the execute button
            // turns white.
            pCoin.setText(String.format("%d - %d", gComposeInfo.selfCoin, gComposeInfo.needCoin));
            pCoin.setTextColor(Color.WHITE);

            pBtnExecute.setTextColor(Color.WHITE);
        }
        else
        {
            // Same text in ColorUtil.SYU when the balance is below the cost, and the execute
            // button stays grey.
            pCoin.setText(String.format("%d - %d", gComposeInfo.selfCoin, gComposeInfo.needCoin));
            pCoin.setTextColor(ColorUtil.SYU);

            pBtnExecute.setTextColor(Color.GRAY);
        }
    }

}
