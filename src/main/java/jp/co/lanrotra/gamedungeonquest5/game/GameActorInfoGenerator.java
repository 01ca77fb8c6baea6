package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableIconElement;
import jp.co.lanrotra.gamedungeonquest5.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

/*
 * ゲーム　情報　ジェネレータ
 */
public class GameActorInfoGenerator {

    /*
     * 生成
     * */
    public static DrawableParts generate(GameActor actor , GameIcon icon , AppSystem system){
        // Without a second actor nothing is compared. No "+n" or "EXP+" labels are added, and the
        // skill flags are read as they already stand.
        return generate(actor, null, icon, system);
    }

    /*
     * 生成(新アクターとの比較)
     * */
    public static DrawableParts generate(GameActor actor , GameActor newActor , GameIcon icon , AppSystem system){

        //シグナル
        SignalEnemy signal = actor.getSignal();

        //親パーツ
        DrawableParts parts = new DrawableParts(SignalImage.LIST_CHARA_INFO, system);

        //画像　モデル
        Drawable drawableModel = new Drawable(signal, system);

        //画像　モデル
        drawableModel.P(new PointF(4, 8));

        //パーツ  追加
        parts.addPartDrawable(drawableModel);

        //画像　タイプ
        Drawable drawableType = new Drawable(GameUtil.getTypeImage(0, signal.Type()), system);

        //画像　タイプ
        drawableType.P(new PointF(72, 8));

        //パーツ  追加
        parts.addPartDrawable(drawableType);

        //ドロワブルテキスト　生成
        DrawableText drawableCaption = TextUtil.generate(parts.R(), system);

        //テキスト　キャプション
        drawableCaption.setText(signal.Caption());

        //テキスト　サイズ
        drawableCaption.setTextSize(16);

        //テキスト　セット
        drawableCaption.setTextAlign(0, 0);

        //テキスト　カラー
        drawableCaption.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableCaption.setTextOffset(new PointF(88, 8));

        //パーツ  追加
        parts.addPartDrawable(drawableCaption);

        //経験値バー
        DrawableProgressLongBarEffect exp = new DrawableProgressLongBarEffect();

        //経験値バー　サイズ
        exp.setRect(new Point(180, 12), 1F, 1);

        //経験値バー　オフセット
        exp.setRectPosition(0, 0, new Point(260, 10));

        //経験値バー　カラー
        exp.setValueColor(ColorUtil.ASAGI);

        //経験値バー　カラー
        exp.setMaxColor(Color.BLACK, Color.WHITE);

        //新アクターあり
        if (newActor != null) {
            // With a comparison actor, the experience bar uses the new actor's level threshold and
            // experience. The LV text below still shows the old level, with the gain added as "
            // +n".
            exp.setMax(CharaUtil.lvUpExp(newActor.getLv()));
            // Experience is read from the new actor's data, so the bar matches the post-change
            // state.
            exp.setValue(newActor.getData().getExp());

        //現在のアクター
        } else {
            // With no comparison, the bar measures the current experience against the threshold
            // for the current level.
            exp.setMax(CharaUtil.lvUpExp(actor.getLv()));
            exp.setValue(actor.getData().getExp());
        }

        //経験値バー　セット
        drawableCaption.setEffect(exp);

        //ドロワブルテキスト　生成
        DrawableText drawableLv = TextUtil.generate(parts.R(), system);

        //テキスト　LV
        drawableLv.setText(" LV" + actor.getLv());

        //テキスト　サイズ
        drawableLv.setTextSize(12);

        //テキスト　セット
        drawableLv.setTextAlign(0, 0);

        //テキスト　カラー
        drawableLv.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableLv.setTextOffset(new PointF(260, 10));

        //パーツ  追加
        parts.addPartDrawable(drawableLv);

        //レベルアップ
        if (newActor != null && newActor.getLv() > actor.getLv()) {

            //ドロワブルテキスト　生成
            DrawableText drawableLvNew = TextUtil.generate(parts.R(), system);

            //テキスト　レベル増加
            drawableLvNew.setText(" +" + (newActor.getLv() - actor.getLv()));

            //テキスト　サイズ
            drawableLvNew.setTextSize(12);

            //テキスト　セット
            drawableLvNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableLvNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableLvNew.setTextOffset(new PointF(260 + drawableLv.getTextWidth(), 10));

            //パーツ  追加
            parts.addPartDrawable(drawableLvNew);

        //経験値増加
        } else  if (newActor != null && newActor.getData().getExp() > actor.getData().getExp()) {

            //ドロワブルテキスト　生成
            DrawableText drawableLvNew = TextUtil.generate(parts.R(), system);

            //テキスト　経験値
            drawableLvNew.setText(" EXP+" + (newActor.getData().getExp() - actor.getData().getExp()));

            //テキスト　サイズ
            drawableLvNew.setTextSize(10);

            //テキスト　セット
            drawableLvNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableLvNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableLvNew.setTextOffset(new PointF(260 + drawableLv.getTextWidth(), 12));

            //パーツ  追加
            parts.addPartDrawable(drawableLvNew);
        }

        //ＨＰ
        DrawableProgressLongBarEffect vit = new DrawableProgressLongBarEffect();

        //ＨＰ　サイズ
        vit.setRect(new Point(368, 12), 1F, 1);

        //ＨＰ　オフセット
        vit.setRectPosition(0, 0, new Point(0, 23));

        //ＨＰ　カラー
        vit.setValueColor(ColorUtil.SYU);

        //ＨＰ　カラー
        vit.setMaxColor(Color.GRAY, Color.WHITE);

        //ＨＰ　MAX
        vit.setMax(actor.getVitMx());

        //ＨＰ　VALUE
        vit.setValue(actor.getVitCr());

        //ＨＰ　エフェクトセット
        drawableType.setEffect(vit);

        //ドロワブルテキスト　生成
        DrawableText drawableVit = TextUtil.generate(parts.R(), system);

        //テキスト　HP
        drawableVit.setText(" HP" + actor.getVitCr());

        //テキスト　サイズ
        drawableVit.setTextSize(14);

        //テキスト　セット
        drawableVit.setTextAlign(0, 0);

        //テキスト　カラー
        drawableVit.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableVit.setTextOffset(new PointF(72, 29));

        //パーツ  追加
        parts.addPartDrawable(drawableVit);

        //レベルアップ
        if (newActor != null && newActor.getVitCr() > actor.getVitCr()) {

            //ドロワブルテキスト　生成
            DrawableText drawableVitNew = TextUtil.generate(parts.R(), system);

            //テキスト　HP増加
            drawableVitNew.setText(" +" + (int)(newActor.getVitCr() - actor.getVitCr()));

            //テキスト　サイズ
            drawableVitNew.setTextSize(14);

            //テキスト　セット
            drawableVitNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableVitNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableVitNew.setTextOffset(new PointF(72 + drawableVit.getTextWidth(), 29));

            //パーツ  追加
            parts.addPartDrawable(drawableVitNew);

        }

        //ドロワブルテキスト　生成
        DrawableText drawableAtk = TextUtil.generate(parts.R(), system);

        //テキスト　攻撃力
        drawableAtk.setText(String.format("こうげき %d", (long)actor.getAtk()));

        //テキスト　サイズ
        drawableAtk.setTextSize(16);

        //テキスト　セット
        drawableAtk.setTextAlign(0, 0);

        //テキスト　カラー
        drawableAtk.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableAtk.setTextOffset(new PointF(72, 50));

        //パーツ  追加
        parts.addPartDrawable(drawableAtk);

        //レベルアップ
        if (newActor != null && newActor.getAtk() > actor.getAtk()) {

            //ドロワブルテキスト　生成
            DrawableText drawableAtkNew = TextUtil.generate(parts.R(), system);

            //テキスト　攻撃力増加
            drawableAtkNew.setText(" +" + (int)(newActor.getAtk() - actor.getAtk()));

            //テキスト　サイズ
            drawableAtkNew.setTextSize(16);

            //テキスト　セット
            drawableAtkNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableAtkNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableAtkNew.setTextOffset(new PointF(72 + drawableAtk.getTextWidth(), 50));

            //パーツ  追加
            parts.addPartDrawable(drawableAtkNew);
        }

        //ドロワブルテキスト　生成
        DrawableText drawableDef = TextUtil.generate(parts.R(), system);

        //テキスト　守備力
        drawableDef.setText(String.format("ぼうぎょ %d", (long)actor.getDef()));

        //テキスト　サイズ
        drawableDef.setTextSize(16);

        //テキスト　セット
        drawableDef.setTextAlign(0, 0);

        //テキスト　カラー
        drawableDef.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableDef.setTextOffset(new PointF(72, 71));

        //パーツ  追加
        parts.addPartDrawable(drawableDef);

        //レベルアップ
        if (newActor != null && newActor.getDef() > actor.getDef()) {

            //ドロワブルテキスト　生成
            DrawableText drawableDefNew = TextUtil.generate(parts.R(), system);

            //テキスト　守備力増加
            drawableDefNew.setText(" +" + (int)(newActor.getDef() - actor.getDef()));

            //テキスト　サイズ
            drawableDefNew.setTextSize(16);

            //テキスト　セット
            drawableDefNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableDefNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableDefNew.setTextOffset(new PointF(72 + drawableDef.getTextWidth(), 71));

            //パーツ  追加
            parts.addPartDrawable(drawableDefNew);

        }

        //ドロワブルテキスト　生成
        DrawableText drawableKind = TextUtil.generate(parts.R(), system);

        //テキスト　種類
        drawableKind.setText(signal.KindName());

        //テキスト　サイズ
        drawableKind.setTextSize(16);

        //テキスト　セット
        drawableKind.setTextAlign(0, 0);

        //テキスト　カラー
        drawableKind.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableKind.setTextOffset(new PointF(20, 100));

        //パーツ  追加
        parts.addPartDrawable(drawableKind);

        //ドロワブルテキスト　生成
        DrawableText drawableRank = TextUtil.generate(parts.R(), system);

        //テキスト　ランク
        drawableRank.setText(String.format("MAXLV %d", actor.getData().getRank()));

        //テキスト　サイズ
        drawableRank.setTextSize(14);

        //テキスト　セット
        drawableRank.setTextAlign(0, 0);

        //テキスト　カラー
        drawableRank.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableRank.setTextOffset(new PointF(20, 130));

        //パーツ  追加
        parts.addPartDrawable(drawableRank);

        //レベルアップ
        if (newActor != null && newActor.getData().getRank() > actor.getData().getRank()) {

            //ドロワブルテキスト　生成
            DrawableText drawableRankNew = TextUtil.generate(parts.R(), system);

            //テキスト　ランク増加
            drawableRankNew.setText(" +" + (newActor.getData().getRank() - actor.getData().getRank()));

            //テキスト　サイズ
            drawableRankNew.setTextSize(16);

            //テキスト　セット
            drawableRankNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableRankNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableRankNew.setTextOffset(new PointF(20 + drawableRank.getTextWidth(), 130));

            //パーツ  追加
            parts.addPartDrawable(drawableRankNew);

        }

        //ドロワブルテキスト　生成
        DrawableText drawableSpd = TextUtil.generate(parts.R(), system);

        //テキスト　速さ
        drawableSpd.setText(String.format("SPEED %d", (long)actor.getSpd()));

        //テキスト　サイズ
        drawableSpd.setTextSize(14);

        //テキスト　セット
        drawableSpd.setTextAlign(0, 0);

        //テキスト　カラー
        drawableSpd.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableSpd.setTextOffset(new PointF(20, 159));

        //パーツ  追加
        parts.addPartDrawable(drawableSpd);

        //レベルアップ
        if (newActor != null && newActor.getSpd() > actor.getSpd()) {

            //ドロワブルテキスト　生成
            DrawableText drawableSpdNew = TextUtil.generate(parts.R(), system);

            //テキスト　速さ増加
            drawableSpdNew.setText(" +" + (int)(newActor.getSpd() - actor.getSpd()));

            //テキスト　サイズ
            drawableSpdNew.setTextSize(14);

            //テキスト　セット
            drawableSpdNew.setTextAlign(0, 0);

            //テキスト　カラー
            drawableSpdNew.setTextColor(ColorUtil.GOLD);

            //テキスト　オフセット
            drawableSpdNew.setTextOffset(new PointF(20 + drawableSpd.getTextWidth(), 159));

            //パーツ  追加
            parts.addPartDrawable(drawableSpdNew);

        }

        //ドロワブルテキスト　生成
        DrawableText drawableAccTitle = TextUtil.generate(parts.R(), system);

        //テキスト　属性
        drawableAccTitle.setText("ぞくせい");

        //テキスト　サイズ
        drawableAccTitle.setTextSize(14);

        //テキスト　セット
        drawableAccTitle.setTextAlign(0, 0);

        //テキスト　カラー
        drawableAccTitle.setTextColor(Color.WHITE);

        //テキスト　オフセット
        drawableAccTitle.setTextOffset(new PointF(234, 100));

        //パーツ  追加
        parts.addPartDrawable(drawableAccTitle);

        //ドロワブルアイコンエレメント　　生成
        DrawableIconElement drawableAcc = new DrawableIconElement(parts.R());

        //オフセット
        drawableAcc.P(new PointF(326, 96));

        //アイコンエレメント　エレメント追加
        drawableAcc.addIcon(actor.getSignal().Acc()[0] | actor.getSignal().Acc()[1], icon, system);

        //パーツ  追加
        parts.addPartDrawable(drawableAcc);

        //ドロワブルテキスト　生成
        DrawableText drawableDcc1Title = TextUtil.generate(parts.R(), system);

        //テキスト　耐性
        drawableDcc1Title.setText("たいせい");

        //テキスト　サイズ
        drawableDcc1Title.setTextSize(16);

        //テキスト　セット
        drawableDcc1Title.setTextAlign(0, 0);

        //テキスト　カラー
        drawableDcc1Title.setTextColor(ColorUtil.ASAGI);

        //テキスト　オフセット
        drawableDcc1Title.setTextOffset(new PointF(234, 129));

        //パーツ  追加
        parts.addPartDrawable(drawableDcc1Title);

        //ドロワブルアイコンエレメント　　生成
        DrawableIconElement drawableDcc1 = new DrawableIconElement(parts.R());

        //オフセット
        drawableDcc1.P(new PointF(326, 125));

        //アイコンエレメント　エレメント追加
        drawableDcc1.addIcon(actor.getSignal().Dcc()[0] | actor.getSignal().Dcc()[1], icon, system);

        //パーツ  追加
        parts.addPartDrawable(drawableDcc1);

        //ドロワブルテキスト　生成
        DrawableText drawableDcc2Title = TextUtil.generate(parts.R(), system);

        //テキスト　弱点
        drawableDcc2Title.setText("じゃくてん");

        //テキスト　サイズ
        drawableDcc2Title.setTextSize(16);

        //テキスト　セット
        drawableDcc2Title.setTextAlign(0, 0);

        //テキスト　カラー
        drawableDcc2Title.setTextColor(ColorUtil.SYU);

        //テキスト　オフセット
        drawableDcc2Title.setTextOffset(new PointF(234, 158));

        //パーツ  追加
        parts.addPartDrawable(drawableDcc2Title);

        //ドロワブルアイコンエレメント　　生成
        DrawableIconElement drawableDcc2 = new DrawableIconElement(parts.R());

        //オフセット
        drawableDcc2.P(new PointF(326, 154));

        //アイコンエレメント　エレメント追加
        drawableDcc2.addIcon(actor.getSignal().Dcc()[2] | actor.getSignal().Dcc()[3], icon, system);

        //パーツ  追加
        parts.addPartDrawable(drawableDcc2);

        //ゲームスキル
        List<GameSkill> gs;

        //比較なし
        if (newActor == null) {
            // The actor's own skill list is used directly. VNew, VLvp and VExp are not reset here,
            // so any values left on these objects still pick the NEW or "+" label below.
            gs = actor.getSkills().getDatas();

        //新アクターと比較
        } else {
            // This builds a display list from the new actor's skills. Each skill starts flagged
            // NEW. If a skill with the same key exists in the old list, the flag is cleared and
            // the level and experience differences are stored on it. These GameSkill objects
            // belong to newActor and are changed in place. Skills that exist only in the old list
            // are not shown.
            gs = new ArrayList<>();

            //スキルNEW・増加チェック
            for (GameSkill nw : newActor.getSkills().getDatas()) {

                //NEW
                nw.VNew = true;

                //現在のスキル
                for (GameSkill old : actor.getSkills().getDatas()) {

                    //同一スキルチェック
                    if (old.getData().getKey() == nw.getData().getKey()) {

                        //NEW
                        nw.VNew = false;

                        //レベル
                        nw.VLvp = nw.getData().getLv() - old.getData().getLv();

                        //経験値
                        nw.VExp = nw.getData().getExp() - old.getData().getExp();
                        // Only the first old skill with a matching key is used for the
                        // differences.
                        break;
                    }
                }

                //リスト　追加
                gs.add(nw);

            }
        }

        //次の行
        int nxt = 8;

        //スキルリスト
        for (int i = 0; i < actor.getSignal().Cst(); i++){

            //ドロワブルテキスト　生成
            final DrawableText drawableSkill = TextUtil.generate(SignalImage.LIST_SKILL, system);

            //オフセット
            drawableSkill.P(MyCalc.addY(MyCalc.centerTop(drawableSkill.R(), parts.R()),
                    179 + nxt));

            //パーツ  追加
            parts.addPartDrawable(drawableSkill);

            //スキルなし
            if (i >= gs.size()){
                // The row count comes from the old actor's Cst(), not from the list size. Slots
                // past the end of the list still draw an empty row and advance the offset, and
                // skills past Cst() are never drawn. Rows sit at 179 + nxt, with nxt starting at
                // 8. For example, a row height of 40 gives rows at 187, 231 and 275.
                nxt += drawableSkill.H() + 4;
                // The empty row gets the same spacing, so later rows keep an even pitch.
                continue;
            }

            //スキル
            GameSkill data = gs.get(i);

            //テキスト　説明
            drawableSkill.setText(String.format("%s", data.getDescription()));

            //テキスト　サイズ
            drawableSkill.setTextSize(16);

            //テキスト　セット
            drawableSkill.setTextAlign(0, 1);

            //テキスト　カラー
            drawableSkill.setTextColor(Color.WHITE);

            //テキスト　オフセット
            drawableSkill.setTextOffset(new PointF(8*2, 0));

            //ドロワブルテキスト　スキル名
            final DrawableText drawableSkillName = TextUtil.generate(drawableSkill.R(), system);

            //テキスト　名称
            drawableSkillName.setText(String.format("%s", data.getViewName()));

            //テキスト　サイズ
            drawableSkillName.setTextSize(14);

            //テキスト　セット
            drawableSkillName.setTextAlign(0, 0);

            //テキスト　カラー
            drawableSkillName.setTextColor(ColorUtil.YAMABUKI);

            //テキスト　オフセット
            drawableSkillName.setTextOffset(new PointF(0, 0));

            //パーツ  追加
            parts.addPartDrawable(drawableSkillName);

            //経験値
            exp = new DrawableProgressLongBarEffect();

            //経験値バー　サイズ
            exp.setRect(new Point(180, 12), 1F, 1);

            //経験値バー　オフセット
            exp.setRectPosition(0, 0, new Point((int)drawableSkill.W()-180, 0));

            //経験値バー　カラー
            exp.setValueColor(ColorUtil.ASAGI);

            //経験値バー　カラー
            exp.setMaxColor(ColorUtil.ASAGIBLACK, Color.argb(0, 0, 0, 0));

            //経験値バー　MAX
            exp.setMax(SkillUtil.lvUpExp(data.getData().getLv()));

            //経験値バー　VALUE
            exp.setValue(data.getData().getExp());

            //経験値バー　エフェクトセット
            drawableSkillName.setEffect(exp);

            //ドロワブルテキスト　レベル
            final DrawableText drawableSkillLv = TextUtil.generate(drawableSkill.R(), system);

            //テキスト　レベル
            drawableSkillLv.setText(" LV" + data.getData().getLv());

            //テキスト　サイズ
            drawableSkillLv.setTextSize(12);

            //テキスト　セット
            drawableSkillLv.setTextAlign(0, 0);

            //テキスト　カラー
            drawableSkillLv.setTextColor(Color.WHITE);

            //テキスト　オフセット
            drawableSkillLv.setTextOffset(new PointF(drawableSkill.W()-180, 0));

            //パーツ  追加
            parts.addPartDrawable(drawableSkillLv);

            //新規スキル
            if (data.VNew) {

                //ドロワブルテキスト　生成
                DrawableText drawableSkillNew = TextUtil.generate(drawableSkill.R(), system);

                //テキスト　新規
                drawableSkillNew.setText(" NEW");

                //テキスト　サイズ
                drawableSkillNew.setTextSize(12);

                //テキスト　セット
                drawableSkillNew.setTextAlign(0, 0);

                //テキスト　カラー
                drawableSkillNew.setTextColor(ColorUtil.SYU);

                //テキスト　オフセット
                drawableSkillNew.setTextOffset(new PointF(drawableSkill.W()-180 + drawableSkillLv.getTextWidth(), 0));

                //パーツ  追加
                parts.addPartDrawable(drawableSkillNew);

            //レベルアップ
            } else if (data.VLvp > 0) {

                //ドロワブルテキスト　生成
                DrawableText drawableSkillNew = TextUtil.generate(drawableSkill.R(), system);

                //テキスト　レベル差
                drawableSkillNew.setText(" +" + data.VLvp);

                //テキスト　サイズ
                drawableSkillNew.setTextSize(12);

                //テキスト　セット
                drawableSkillNew.setTextAlign(0, 0);

                //テキスト　カラー
                drawableSkillNew.setTextColor(ColorUtil.GOLD);

                //テキスト　オフセット
                drawableSkillNew.setTextOffset(new PointF(drawableSkill.W()-180 + drawableSkillLv.getTextWidth(), 0));

                //パーツ  追加
                parts.addPartDrawable(drawableSkillNew);

                //経験値増加
            } else if (data.VExp > 0) {

                //ドロワブルテキスト　生成
                DrawableText drawableSkillNew = TextUtil.generate(drawableSkill.R(), system);

                //テキスト　経験値増加
                drawableSkillNew.setText(" EXP+" + data.VExp);

                //テキスト　サイズ
                drawableSkillNew.setTextSize(10);

                //テキスト　セット
                drawableSkillNew.setTextAlign(0, 0);

                //テキスト　カラー
                drawableSkillNew.setTextColor(ColorUtil.GOLD);

                //テキスト　オフセット
                drawableSkillNew.setTextOffset(new PointF(drawableSkill.W()-180 + drawableSkillLv.getTextWidth(), 2));

                //パーツ  追加
                parts.addPartDrawable(drawableSkillNew);

            }
            // The step is the row height plus a 4-pixel gap. It matches the empty-row step, so
            // filled and empty rows line up.
            nxt += drawableSkill.H() + 4;
        }

        //キー設定
        parts.setKey(actor);

        //返却
        return parts;
    }

    /*
     * 生成    スキル情報
     * */
    public static DrawableParts generateSkillInfo(GameDataChara chara , AppSystem system){

        //スキルシグナル
        SignalSkill signal = chara.getSkillSignal();

        //親パーツ
        DrawableParts parts = new DrawableParts(SignalImage.LIST_CHARA_INFO, system);

        //ドロワブルテキスト　生成
        DrawableText drawableName = TextUtil.generate(parts.R(), system);

        //テキスト　スキル名
        drawableName.setText(signal.Name());

        //テキスト　サイズ
        drawableName.setTextSize(16);

        //テキスト　セット
        drawableName.setTextAlign(0, 0);

        //テキスト　カラー
        drawableName.setTextColor(ColorUtil.YAMABUKI);

        //テキスト　オフセット
        drawableName.setTextOffset(new PointF(8, 8));

        //パーツ  追加
        parts.addPartDrawable(drawableName);

        //開始段階(10レベル刻み)
        int lvUpd = chara.getLv() / 10;

        //スキル内容
        for (int lv = lvUpd; lv < lvUpd + 16 ; lv++){

            //レベル設定
            int skillLv = Math.min(999, Math.max(1, lv * 10));

            //ドロワブルテキスト　生成
            DrawableText drawableInfo = TextUtil.generate(parts.R(), system);

            //ゲームスキル
            final GameSkill gameSkill = new GameSkill(
                    SkillUtil.generateSkillData(0, signal.Id(), skillLv, 0, 0, 0)
                    , 0);

            //テキスト　レベルとスキル内容
            drawableInfo.setText(String.format("LV:%d %s",skillLv,gameSkill.getDescription()));

            //テキスト　サイズ
            drawableInfo.setTextSize(16);

            //テキスト　セット
            drawableInfo.setTextAlign(0, 0);

            //テキスト　カラー
            drawableInfo.setTextColor(Color.WHITE);

            //テキスト　オフセット
            drawableInfo.setTextOffset(new PointF(20, 37 + (lv - lvUpd) * 21));

            //パーツ  追加
            parts.addPartDrawable(drawableInfo);

            //スキル最大
            if (skillLv >= 999) break;
        }

        //キー設定
        parts.setKey(chara);

        //返却
        return parts;
    }

}
