/*
 * Shows one skill of one character in detail. The first button spends a medal, either to roll a
 * random hidden effect from a weighted table built in the constructor or to raise the current
 * hidden effect's level by one. The delete button, after confirmation, saves the character's skill
 * list without this skill; delete, close and the back key all return to the shop. The detail panel
 * is not registered with addDrawable, so update, draw and clear handle it directly. It is
 * regenerated after each medal use to show the new values.
 */
package jp.co.lanrotra.gamedungeonquest5.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest5.game.GameActor;
import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkillInfoGenerator;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkills;
import jp.co.lanrotra.gamedungeonquest5.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneShopSkillDetail extends SceneBase {

    //ゲーム
    private GameIcon gIcon = null;                 //ICON
    /**
     * Read for the medal count, and written through when a skill, its hidden effect or the
     * character's skill list changes.
     */
    private GameStatus gStatus = null;             //ステータス
    //画面パーツ
    private Drawable pMap = null;                  //全体MAP
    /**
     * Built by GameSkillInfoGenerator and kept out of the drawable list, so this scene updates,
     * draws and clears it itself; each medal use replaces it with a new instance.
     */
    private DrawableParts pSkillInfo = null;       //スキル詳細

    //ボタン
    private DrawableText pBtnEx = null;              //ひでんのタレ
    private DrawableText pBtnDelete = null;          //さくじょ
    private DrawableText pBtnCancel = null;          //とじる

    //スキル
    private GameSkill gSrcSkill = null;
    /**
     * Owner of the skill: its skill list is filtered on delete, and its data is passed back to
     * SceneShop on exit.
     */
    private GameActor gSrcChara = null;

    //かくしこうか（抽選範囲）
    private int exSkillsTotal = 0;
    /**
     * Lottery table with one entry per SignalSkill whose Ex() is above 0, in enum order, with
     * contiguous inclusive ranges; exSkillsTotal counts the integers they cover.
     */
    private List<ExSkill> exSkills = null;
    /**
     * Inclusive range S..E of roll values that selects Signal; it holds E - S + 1 = Ex() + 1
     * values.
     */
    private class ExSkill {
        public final SignalSkill Signal;
        public final int S;
        public final int E;
        public ExSkill(SignalSkill Signal, int S, int E) {
            this.Signal = Signal;
            this.S = S;
            this.E = E;
        }
    }

    /**
     * コンストラクタ
     * @param ctr
     * @param mgr
     */
    public SceneShopSkillDetail(
            GameSkill gSrcSkill,
            GameActor gSrcChara,
            SurfaceViewController ctr,
            SceneMgrController mgr
    ) {
        //初期化
        super(ctr, mgr);

        //ゲーム情報生成
        this.gIcon = new GameIcon();
        // Shares the icon set through the system data cache under GameIcon.KEY; the same instance
        // is handed to GameSkillInfoGenerator, and clear() releases it.
        this.ctr.System().data().setCache(
                GameIcon.KEY,
                this.gIcon
        );
        this.gStatus = new GameStatus(ctr.System(), ctr.Context());
        this.gSrcSkill = gSrcSkill;
        this.gSrcChara = gSrcChara;

        //MAP
        this.pMap = new Drawable(SignalImage.MAP_SUB, this.ctr.System());
        this.pMap.P(this.ctr.Window().CBPos(this.pMap.R()));
        this.addDrawable(this.pMap);

        //スキル詳細
        this.pSkillInfo = GameSkillInfoGenerator.generate(this.gSrcSkill, this.gIcon, this.ctr.System());
        // Centred in the window; its rect then anchors all three buttons, so it has to exist
        // before they are placed.
        this.pSkillInfo.P(this.ctr.Window().CPos(this.pSkillInfo.R()));

        //ボタン
        this.pBtnEx = TextUtil.generate(SignalImage.BTN_EXECUTE, this.ctr.System());
        // Sits at the panel's lower-left point, moved down by the button's own height.
        this.pBtnEx.P(MyCalc.addY(MyCalc.leftBottom(this.pBtnEx.R(), this.pSkillInfo.R()), this.pBtnEx.H()));
        this.pBtnEx.setText("ひでんのタレ");
        this.pBtnEx.setTextSize(16);
        this.pBtnEx.setTextAlign(1, 1);
        this.pBtnEx.setTextColor(Color.WHITE);
        this.addDrawable(this.pBtnEx);

        //ボタン
        this.pBtnDelete = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, this.ctr.System());
        // Starts from the panel's lower-right point, moved left by its own width and down by its
        // height. Because the close button uses the same image and the same point moved only down,
        // delete sits one button width to its left.
        this.pBtnDelete.P(MyCalc.add(MyCalc.rightBottom(this.pBtnDelete.R(), this.pSkillInfo.R()), new PointF(-this.pBtnDelete.W(), this.pBtnDelete.H())));
        this.pBtnDelete.setText("さくじょする");
        this.pBtnDelete.setTextSize(16);
        this.pBtnDelete.setTextAlign(1, 1);
        this.pBtnDelete.setTextColor(Color.WHITE);
        this.addDrawable(this.pBtnDelete);

        //ボタン
        this.pBtnCancel = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, this.ctr.System());
        this.pBtnCancel.P(MyCalc.addY(MyCalc.rightBottom(this.pBtnCancel.R(), this.pSkillInfo.R()), this.pBtnCancel.H()));
        this.pBtnCancel.setText("とじる");
        this.pBtnCancel.setTextSize(16);
        this.pBtnCancel.setTextAlign(1, 1);
        this.pBtnCancel.setTextColor(Color.WHITE);
        this.addDrawable(this.pBtnCancel);

        //ひでんのタレ
        this.exSkillsTotal = 0;
        this.exSkills = new ArrayList<>();
        for (SignalSkill o : SignalSkill.values()) {
            // Skills with Ex() of 0 or less never enter the table, so no roll can pick them.
            if (o.Ex() <= 0) continue;
            // Worked example: Ex values 2 then 3 give ranges 0..2 and 3..6. After each entry the
            // total advances by 1 + Ex, to 3 and then 7, so each range starts right after the
            // previous one ends.
            this.exSkills.add(new ExSkill(o, this.exSkillsTotal, this.exSkillsTotal + o.Ex()));
            this.exSkillsTotal += 1 + o.Ex();
        }
    }

    /**
     * 破棄
     */
    public void clear() {
        super.clear();
        // The panel is not in the drawable list, so it is cleared separately.
        if (null != this.gIcon) this.gIcon.clear();
        if (null != this.pSkillInfo) this.pSkillInfo.clear();
    }

    /**
     * タップ時
     * @param pos 座標
     */
    public boolean tap(PointF pos) {
        if (super.tap(pos)) return true;

        // Checks run in a fixed order: medal button, then delete, then close; the first hit
        // consumes the tap.
        if (null != this.pBtnEx && this.pBtnEx.collision(pos)) {
            tapOnDrawable(
                    this.pBtnEx,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //メダル
                            final int MedalNum = SceneShopSkillDetail.this.gStatus.getMaterial(SignalMaterial.ST_MEDAL);
                            // These values are read once, when the selector opens, and the option
                            // handlers reuse them, so the medal count written back is this
                            // snapshot minus one.
                            final int skillEx = SceneShopSkillDetail.this.gSrcSkill.getData().getSkillEx();
                            // A skillEx of 0 or less means no hidden effect yet. It decides
                            // between the add and change wording and whether level-up is offered.
                            final int ExSkillLv = SceneShopSkillDetail.this.gSrcSkill.getData().getSkillExLv();

                            //確認
                            DrawableSelector select = new DrawableSelector(
                                    SceneShopSkillDetail.this.ctr.Window().R(),
                                    SceneShopSkillDetail.this.ctr.System()
                            );
                            // With no medals, the selector shows only a notice line without a
                            // listener, plus Cancel.
                            if (MedalNum <= 0) {
                                select.addValue(
                                        SignalMaterial.ST_MEDAL.Name() + "がありません",
                                        ColorUtil.SYU,
                                        false,
                                        null
                                );
                            }else{
                                // Notice line showing the remaining medals; it has no listener, so
                                // only the entries after it act.
                                select.addValue(
                                        SignalMaterial.ST_MEDAL.Name() + "をつかう　のこり" + MedalNum + "こ",
                                        ColorUtil.YAMABUKI,
                                        false,
                                        null
                                );
                                select.addValue(
                                        ((skillEx <= 0) ? "かくしこうかをついか" : "かくしこうかをへんこう"),
                                        new DrawableSelectorListener() {
                                            // Rolls with CalcUtil.RndInt(exSkillsTotal) and takes
                                            // the first entry with S <= roll <= E; with ranges
                                            // 0..2 and 3..6, a roll of 4 picks the second. If no
                                            // entry matches, nothing is saved and no medal is
                                            // spent, but the panel is still rebuilt.
                                            @Override
                                            public void onTap() {
                                                //終了
                                                SceneShopSkillDetail.this.hideSelector();

                                                //ランダム値
                                                int RndPoint = CalcUtil.RndInt(SceneShopSkillDetail.this.exSkillsTotal);

                                                //結果値
                                                for (ExSkill o : SceneShopSkillDetail.this.exSkills) {
                                                    //点数外
                                                    if (o.S > RndPoint || o.E < RndPoint) continue;

                                                    //SE
                                                    SceneShopSkillDetail.this.ctr.Audio().playSound(SignalAudioSound.SE_LEVELUP);

                                                    //スキル更新
                                                    SceneShopSkillDetail.this.gSrcSkill.getData().setSkillEx(o.Signal.Id());
                                                    // A new or changed hidden effect always restarts at
                                                    // level 1, even when the roll repeats the current
                                                    // effect.
                                                    SceneShopSkillDetail.this.gSrcSkill.getData().setSkillExLv(1);

                                                    //セーブ
                                                    SceneShopSkillDetail.this.gStatus.setSkill(SceneShopSkillDetail.this.gSrcSkill.getData());

                                                    //メダル
                                                    SceneShopSkillDetail.this.gStatus.setMaterial(SignalMaterial.ST_MEDAL, MedalNum - 1);

                                                    //抜ける
                                                    break;
                                                }

                                                //スキル表示更新
                                                SceneShopSkillDetail.this.pSkillInfo.clear();
                                                // The old panel is cleared before it is replaced,
                                                // and the new one is recentred from its own rect.
                                                SceneShopSkillDetail.this.pSkillInfo = GameSkillInfoGenerator.generate(SceneShopSkillDetail.this.gSrcSkill, SceneShopSkillDetail.this.gIcon, SceneShopSkillDetail.this.ctr.System());
                                                SceneShopSkillDetail.this.pSkillInfo.P(SceneShopSkillDetail.this.ctr.Window().CPos(SceneShopSkillDetail.this.pSkillInfo.R()));
                                            }
                                        }
                                );
                                // Level-up is offered only when a hidden effect exists and its
                                // level is below 999, so 999 is the highest level reachable this
                                // way.
                                if (skillEx > 0 && ExSkillLv < 999) {
                                    select.addValue(
                                            "かくしこうかをレベルアップ",
                                            new DrawableSelectorListener() {
                                                @Override
                                                public void onTap() {
                                                    //終了
                                                    SceneShopSkillDetail.this.hideSelector();

                                                    //SE
                                                    SceneShopSkillDetail.this.ctr.Audio().playSound(SignalAudioSound.SE_LEVELUP);

                                                    //スキル更新
                                                    SceneShopSkillDetail.this.gSrcSkill.getData().setSkillExLv(ExSkillLv + 1);
                                                    // The level goes from the value read when the button
                                                    // was tapped to that value plus one and is saved at
                                                    // once; unlike the roll, this cannot miss, so a
                                                    // medal is spent every time.
                                                    SceneShopSkillDetail.this.gStatus.setSkill(SceneShopSkillDetail.this.gSrcSkill.getData());

                                                    //メダル
                                                    SceneShopSkillDetail.this.gStatus.setMaterial(SignalMaterial.ST_MEDAL, MedalNum - 1);

                                                    //スキル表示更新
                                                    SceneShopSkillDetail.this.pSkillInfo.clear();
                                                    SceneShopSkillDetail.this.pSkillInfo = GameSkillInfoGenerator.generate(SceneShopSkillDetail.this.gSrcSkill, SceneShopSkillDetail.this.gIcon, SceneShopSkillDetail.this.ctr.System());
                                                    SceneShopSkillDetail.this.pSkillInfo.P(SceneShopSkillDetail.this.ctr.Window().CPos(SceneShopSkillDetail.this.pSkillInfo.R()));
                                                }
                                            }
                                    );
                                }
                            }
                            // Cancel is added in every case, so the selector can be closed without
                            // spending a medal.
                            select.addValue(
                                    "キャンセル",
                                    new DrawableSelectorListener() {
                                        @Override
                                        public void onTap() {
                                            //終了
                                            SceneShopSkillDetail.this.hideSelector();
                                        }
                                    }
                            );
                            SceneShopSkillDetail.this.showSelector(select);
                        }
                    }
            );
            return true;
        }

        if (null != this.pBtnDelete && this.pBtnDelete.collision(pos)) {
            tapOnDrawable(
                    this.pBtnDelete,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //確認
                            DrawableSelector select = new DrawableSelector(
                                    SceneShopSkillDetail.this.ctr.Window().R(),
                                    SceneShopSkillDetail.this.ctr.System()
                            );
                            // Question line with no listener; only the two entries after it act.
                            select.addValue(
                                    "ほんとうにさくじょしますか？",
                                    ColorUtil.YAMABUKI,
                                    false,
                                    null
                            );
                            select.addValue(
                                    "さくじょする",
                                    new DrawableSelectorListener() {
                                        @Override
                                        public void onTap() {
                                            //スキル結果
                                            List<GameSkill> skills = new ArrayList<>();
                                            // Builds a new list holding every skill of the
                                            // character except those whose data key equals this
                                            // skill's key. That list is saved as a fresh
                                            // GameSkills under the character's key before leaving.
                                            for (GameSkill s : SceneShopSkillDetail.this.gSrcChara.getSkills().getDatas()) {
                                                if (s.getData().getKey() == SceneShopSkillDetail.this.gSrcSkill.getData().getKey()) continue;

                                                //更新
                                                skills.add(s);
                                            }

                                            //スキル更新
                                            SceneShopSkillDetail.this.gStatus.setSkills(
                                                    new GameSkills(
                                                            SceneShopSkillDetail.this.gSrcChara.getData(),
                                                            skills
                                                    ),
                                                    SceneShopSkillDetail.this.gSrcChara.getData().getKey()
                                            );

                                            //終了
                                            SceneShopSkillDetail.this.back();
                                        }
                                    }
                            );
                            select.addValue(
                                    "キャンセル",
                                    new DrawableSelectorListener() {
                                        @Override
                                        public void onTap() {
                                            //終了
                                            SceneShopSkillDetail.this.hideSelector();
                                        }
                                    }
                            );
                            SceneShopSkillDetail.this.showSelector(select);
                        }
                    }
            );
            return true;
        }

        if (null != this.pBtnCancel && this.pBtnCancel.collision(pos)) {
            tapOnDrawable(
                    this.pBtnCancel,
                    SignalAudioSound.SE_BUTTON,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            //終了
                            SceneShopSkillDetail.this.back();
                        }
                    }
            );
            return true;
        }

        // Taps that miss all three buttons are not consumed.
        return false;
    }

    /**
     * BACK時の処理
     */
    public boolean back() {
        //終了
        this.mgr.setScene(new SceneShop(this.gSrcChara.getData(), this.ctr, this.mgr));
        // Goes to SceneShop with the character's data and reports the back key as handled; delete
        // and close both end here too.
        return true;
    }

    /**
     * 毎アクション時処理
     */
    public void update() {
        // The panel is outside the drawable list, so it is updated here after the base drawables.
        super.update();

        //スキル詳細
        if (null != this.pSkillInfo) this.pSkillInfo.update();
    }

    /**
     * 更新時処理
     */
    public void draw(Canvas canvas) {
        // Draw order is base drawables, then the panel, then the overlay on top of both.
        super.draw(canvas);

        //スキル詳細
        if (null != this.pSkillInfo) this.pSkillInfo.draw(canvas);

        //暗幕
        super.drawOverlay(canvas);
    }
}
