/*
 * Builds a drawable info panel for one skill by stacking white and colored text lines at a fixed
 * left margin, moving a running vertical offset down after each line. It shows the name, the
 * current level, the experience still needed for the next level, the current description, and the
 * description the same skill would have at level 999. When the skill carries a hidden extra skill,
 * a gold header with its level and that extra skill's description follow. The panel is keyed by
 * the skill object so a caller can match it back to its skill.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.graphics.Color;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import jp.co.lanrotra.gamedungeonquest5.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class GameSkillInfoGenerator {

    public static DrawableParts generate(GameSkill skill, GameIcon icon, AppSystem system)
    {
        DrawableParts parts = new DrawableParts(SignalImage.LIST_CHARA_INFO, system);

        // lx is the left margin shared by every line; ly is the running top offset, raised after
        // each line so the next one sits below it.
        int lx = 20;
        int ly = 8;

        // なまえ
        DrawableText draw = TextUtil.generate(parts.R(), system);
        draw.setText(skill.getViewName());
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(Color.WHITE);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);

        // The name line is followed by a wider gap (29) than the later lines (21).
        ly += 29;

        // げんざいのレベル
        draw = TextUtil.generate(parts.R(), system);
        draw.setText("げんざいの" + "LV " + skill.getData().getLv());
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(Color.WHITE);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);
        ly += 21;

        // つぎのレベルアップまであと(exp)
        int lvUpExp = SkillUtil.lvUpExp(skill.getData().getLv());
        draw = TextUtil.generate(parts.R(), system);
        draw.setText("つぎの" + "LVアップまであと " + (lvUpExp - skill.getData().getExp()) + "EXP");
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(Color.WHITE);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);
        ly += 21;

        // スキル説明
        draw = TextUtil.generate(parts.R(), system);
        draw.setText(skill.getDescription());
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(Color.WHITE);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);
        ly += 21;

        // MAXLV999のこうか
        ly += 8;
        draw = TextUtil.generate(parts.R(), system);
        draw.setText("MAXLV999のこうか ");
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(ColorUtil.SYU);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);
        ly += 21;

        // A temporary skill with the same key and signal id but level 999 and zeros elsewhere; it
        // is built only to read the description text at that level and is not kept.
        GameSkill skill999up = new GameSkill(SkillUtil.generateSkillData(skill.getData().getKey(), skill.getData().getSignalId(), 999, 0, 0, 0), 0);

        // スキル説明(999up)
        draw = TextUtil.generate(parts.R(), system);
        draw.setText(skill999up.getDescription());
        draw.setTextSize(16);
        draw.setTextAlign(0, 0);
        draw.setTextColor(ColorUtil.SYU);
        draw.setTextOffset(new PointF(lx, ly));
        parts.addPartDrawable(draw);
        ly += 21;

        // The hidden section appears only when getSkillEx is positive; zero or below skips it
        // entirely.
        if(skill.getData().getSkillEx() > 0)
        {
            // かくしこうか
            ly += 8;
            draw = TextUtil.generate(parts.R(), system);
            draw.setText("かくしこうか" + " LV" + skill.getData().getSkillExLv());
            draw.setTextSize(16);
            draw.setTextAlign(0, 0);
            draw.setTextColor(ColorUtil.GOLD);
            draw.setTextOffset(new PointF(lx, ly));
            parts.addPartDrawable(draw);
            ly += 21;

            // The hidden skill is built with getSkillEx as its signal id and getSkillExLv as its
            // level, keeping the original key.
            GameSkill gold = new GameSkill(SkillUtil.generateSkillData(skill.getData().getKey(), skill.getData().getSkillEx(), skill.getData().getSkillExLv(), 0, 0, 0), 0);

            // スキル説明(金スキル)
            draw = TextUtil.generate(parts.R(), system);
            draw.setText(gold.getDescription());
            draw.setTextSize(16);
            draw.setTextAlign(0, 0);
            draw.setTextColor(ColorUtil.GOLD);
            draw.setTextOffset(new PointF(lx, ly));
            parts.addPartDrawable(draw);
        }

        // The skill is set as the panel's key right before returning, so every text part is
        // already added.
        parts.setKey(skill);
        return parts;
    }
}
