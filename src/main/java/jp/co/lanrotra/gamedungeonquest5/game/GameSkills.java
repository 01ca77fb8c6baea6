/*
 * Combines a character's skills into multiplier and bonus totals used by battle and reward
 * formulas. Either constructor gathers a skill list, either the one passed in or one built from
 * the status's skills for the character's key, and adjust then filters and orders it: duplicates
 * of a single-use kind are dropped, the list is cut to the character's Cst() count, and the rest
 * is sorted by kind. createValues then resets every total and adds each skill's value, plus that
 * of any hidden extra skill, to the fields its kind maps to. The S-prefixed methods apply those
 * totals, and several roll chances through CalcUtil.RndIs, so their results can differ from call
 * to call.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;

public class GameSkills {
    /**
     * Holds the adjusted list; getDatas returns this same reference, and the totals are computed
     * only once by the constructors, so later changes to the list do not change them.
     */
    private List<GameSkill> datas = null;

    /**
     * Initial values here are overwritten by createValues; only its reset values matter.
     */
    private float vVitUp = 0f;                  // 体力アップ
    private float vAtkUp = 0f;                  // 攻撃力アップ
    private float vDefUp = 0f;                  // 守備力アップ
    private float vSpdUp = 0f;                  // 素早さアップ
    private float vAdsUp = 0f;                  // 攻撃速度アップ

    private float vDmgCut = 0f;                 // ダメージ軽減
    private float vDodge1 = 0f;                 // 回避
    private float vDodge2 = 0f;                 // 回避
    private float vDodge3 = 0f;                 // 回避
    private float vDodge4 = 0f;                 // 回避
    private float vSpike = 0f;                  // とげ

    private float vCritical10 = 0f;             // クリティカル
    private float vCritical20 = 0f;             // クリティカル
    private float vCriticalRate = 0f;           // クリティカル
    private float vCritical01 = 0f;             // クリティカル
    private float vHit = 0f;                    // ２回攻撃
    private float vHitDmgUp = 0f;               // ダメージＵＰ
    private float vHitCritical = 0f;            // クリティカルダメージＵＰ
    private float vMultiAct = 0f;               // マルチ
    private float vAll = 0f;                    // インジャスティス
    private float vAllRate = 0f;                // インジャスティス(割合)
    private float vVitAtk = 0f;                 // 攻撃
    private float vElementalAtk = 0f;           // 属性攻撃
    private float vAtkPoison = 0f;              // 攻撃時確率毒
    private float vAtkHeal = 0f;                // 攻撃時吸収
    private float vAtkSpoil = 0f;               // 攻撃時壊す
    private float vTypeUp = 0f;                 // パッシブ威力アップ
    private float vCoinUp = 0f;                 // コインアップ
    private float vDropUp = 0f;                 // アイテムドロップアップ

    public List<GameSkill> getDatas()
    {
        return datas;
    }

    /**
     * The passed list is sorted in place by adjustMulti, so the caller's list order changes too.
     */
    public GameSkills(GameDataChara chara, List<GameSkill> datas)
    {
        // 体力から、スキル使用数を取得
        this.datas = adjust(datas, chara.getSignal().Cst());

        createValues();
    }


    public GameSkills(GameDataChara chara, GameStatus status)
    {
        // そうびからもってくる
        List<GameSkill> datas = new ArrayList<>();
        // Each skill entry for this character is wrapped in a GameSkill with 0 as its second
        // argument.
        for(GameDataChara skill : status.getSkills(chara.getKey()))
        {
            datas.add(new GameSkill(skill, 0));
        }

        // 体力から、スキル使用数を取得
        this.datas = adjust(datas, chara.getSignal().Cst());

        createValues();
    }

    // ランクが低い同じ種類（同一種類複数可のものを除く）を、削除する
    // 体力から、使用スキル数を取得
    // 項目順にならべかえる
    private List<GameSkill> adjust(List<GameSkill> datas, int cst)
    {
        // Order matters: duplicates are removed before the cut so a dropped duplicate never takes
        // a slot, and the cut happens before the kind sort so slot selection follows the getSort
        // priority.
        datas = adjustMulti(datas);
        datas = adjustCst(datas, cst);
        datas = adjustSort(datas);
        return datas;
    }

    // 同種複数対応
    private List<GameSkill> adjustMulti(List<GameSkill> src)
    { 
        // Ascending by getSort, with ties broken by level times rank descending; for example,
        // level 10 rank 3 (30) comes before level 20 rank 1 (20).
        Collections.sort(src, new Comparator<GameSkill>() {
            @Override
            public int compare(GameSkill o1, GameSkill o2) {
                int sort = o1.getSort() - o2.getSort();
                if(sort == 0)
                    sort = (o2.getData().getLv() * o2.getSignal().Rank()) - (o1.getData().getLv() * o1.getSignal().Rank());
                return sort;
            }
        });

        List<Integer> used = new ArrayList<>();
        List<GameSkill> result = new ArrayList<>();

        for(GameSkill s : src)
        {
            // A Multi() of 0 marks a kind that may appear once, so only the first skill of that
            // kind in sorted order is kept. Skills with a nonzero Multi() are always kept and do
            // not mark their kind as used.
            if(0 == s.getSignal().Multi())
            {
                if(used.contains(s.getSignal().Kind()))
                    continue;
                else
                    used.add(s.getSignal().Kind());
            }

            result.add(s);
        }

        return result;
    }

    // 先頭から体力分を採用する
    private List<GameSkill> adjustCst(List<GameSkill> src, int cst)
    {
        // Same ordering as adjustMulti. After sorting, the first cst skills are taken; a cst of 0
        // or below yields an empty list.
        Collections.sort(src, new Comparator<GameSkill>() {
            @Override
            public int compare(GameSkill o1, GameSkill o2) {
                int sort = o1.getSort() - o2.getSort();
                if(sort == 0)
                    sort = (o2.getData().getLv() * o2.getSignal().Rank()) - (o1.getData().getLv() * o1.getSignal().Rank());
                return sort;
            }
        });

        List<GameSkill> result = new ArrayList<>();

        // ただ単にスキル数だけを区切りとする
        for(int i = 0;i < src.size() && i < cst;i++)
            result.add(src.get(i));

        return result;
    }

    // 種類順で並び替え（データ）
    private List<GameSkill> adjustSort(List<GameSkill> src)
    {
        // 種類順にならべかえる、レア度順、レベル順
        Collections.sort(src, new Comparator<GameSkill>() {
            @Override
            public int compare(GameSkill o1, GameSkill o2) {
                // Kind ascending, then rank descending, then level descending. This order only
                // affects the stored list and getDatas, not the totals.
                int sort = o1.getSignal().Kind() - o2.getSignal().Kind();
                if(sort == 0)
                    sort = o2.getSignal().Rank() - o1.getSignal().Rank();
                if(sort == 0)
                    sort = o2.getData().getLv() - o1.getData().getLv();
                return sort;
            }
        });

        return src;
    }


    // なかみ生成
    private void createValues()
    {
        // Multiplier fields restart at 1 and additive fields at 0. For example, one kind-2 skill
        // with value 0.2 makes vAtkUp 1.2, so SAtk(100) returns 120. vHitDmgUp also starts at 1.
        vVitUp = 1f;                // 体力アップ
        vAtkUp = 1f;                // 攻撃力アップ
        vDefUp = 1f;                // 守備力アップ
        vSpdUp = 1f;                // 素早さアップ
        vAdsUp = 0f;                // 攻撃速度アップ

        vDmgCut = 0f;               // ダメージ軽減
        vDodge1 = 0f;               // 回避
        vDodge2 = 0f;               // 回避
        vDodge3 = 0f;               // 回避
        vDodge4 = 0f;               // 回避
        vSpike = 0f;                // ダメージ攻撃

        vCritical10 = 0f;           // クリティカル10%
        vCritical20 = 0f;           // クリティカル20%
        vCriticalRate = 0f;         // クリティカル、確率UP
        vCritical01 = 0f;           // クリティカル1%
        vHit = 0f;                  // 連続攻撃確率
        vHitDmgUp = 1f;             // 連続攻撃ダメージUP
        vHitCritical = 0f;          // 連続攻撃のちにクリティカルUP
        vMultiAct = 0f;             // マルチアクション
        vAll = 0f;                  // インジャスティス
        vAllRate = 0f;              // インジャスティス、割合ダメージ
        vVitAtk = 0f;               // 体力攻撃防御
        vElementalAtk = 0f;         // 属性攻撃
        vAtkPoison = 0f;            // 攻撃毒
        vAtkHeal = 0f;              // 攻撃回復
        vAtkSpoil = 0f;             // 攻撃破壊
        vTypeUp = 0f;               // パッシブ威力アップ
        vCoinUp = 0f;               // コインアップ
        vDropUp = 0f;               // ドロップアップ


        // 展開
        List<GameSkill> datas = new ArrayList<>();
        for(GameSkill skill : this.datas)
        {
            datas.add(skill);

            // 隠しスキルが存在する場合はセット
            if(skill.getData().getSkillEx() > 0)
                datas.add(new GameSkill(SkillUtil.generateSkillData(0, skill.getData().getSkillEx(), skill.getData().getSkillExLv(), 0, 0, 0), 0));
        }

        // Kinds not listed here add nothing. Kinds 4, 7 and 42 add the same value to several
        // fields, and kinds 31 and 33 both feed vHit.
        for(GameSkill skill : datas)
        {
            if(1 == skill.getSignal().Kind())
                vVitUp += skill.getValue();
            else if(2 == skill.getSignal().Kind())
                vAtkUp += skill.getValue();
            else if(3 == skill.getSignal().Kind())
                vDefUp += skill.getValue();
            else if(4 == skill.getSignal().Kind())
            {
                vVitUp += skill.getValue();
                vAtkUp += skill.getValue();
                vDefUp += skill.getValue();
            }
            else if(5 == skill.getSignal().Kind())
                vSpdUp += skill.getValue();
            else if(6 == skill.getSignal().Kind())
                vAdsUp += skill.getValue();
            else if(7 == skill.getSignal().Kind())
            {
                vAtkUp += skill.getValue();
                vSpdUp += skill.getValue();
            }
            else if(11 == skill.getSignal().Kind())
                vDmgCut += skill.getValue();
            else if(12 == skill.getSignal().Kind())
                vDodge1 += skill.getValue();
            else if(13 == skill.getSignal().Kind())
                vDodge2 += skill.getValue();
            else if(14 == skill.getSignal().Kind())
                vSpike += skill.getValue();
            else if(15 == skill.getSignal().Kind())
                vDodge3 += skill.getValue();
            else if(16 == skill.getSignal().Kind())
                vDodge4 += skill.getValue();
            else if(21 == skill.getSignal().Kind())
                vCritical10 += skill.getValue();
            else if(22 == skill.getSignal().Kind())
                vCritical20 += skill.getValue();
            else if(23 == skill.getSignal().Kind())
                vCriticalRate += skill.getValue();
            else if(24 == skill.getSignal().Kind())
                vCritical01 += skill.getValue();
            else if(31 == skill.getSignal().Kind())
                vHit += skill.getValue();
            else if(32 == skill.getSignal().Kind())
                vHitDmgUp += skill.getValue();
            else if(33 == skill.getSignal().Kind())
                vHit += skill.getValue();
            else if(34 == skill.getSignal().Kind())
                vHitCritical += skill.getValue();
            else if(41 == skill.getSignal().Kind())
                vMultiAct += skill.getValue();
            else if(42 == skill.getSignal().Kind())
            {
                vHit += skill.getValue();
                vMultiAct += skill.getValue();
            }
            else if(51 == skill.getSignal().Kind())
                vAll += skill.getValue();
            else if(52 == skill.getSignal().Kind())
                vAllRate += skill.getValue();
            else if(61 == skill.getSignal().Kind())
                vVitAtk += skill.getValue();
            else if(62 == skill.getSignal().Kind())
                vElementalAtk += skill.getValue();
            else if(71 == skill.getSignal().Kind())
                vAtkPoison += skill.getValue();
            else if(81 == skill.getSignal().Kind())
                vAtkHeal += skill.getValue();
            else if(82 == skill.getSignal().Kind())
                vAtkSpoil += skill.getValue();
            else if(91 == skill.getSignal().Kind())
                vTypeUp += skill.getValue();
            else if(92 == skill.getSignal().Kind())
                vCoinUp += skill.getValue();
            else if(93 == skill.getSignal().Kind())
                vDropUp += skill.getValue();
        }
    }

    // SVitUpSkill => S Vit
    // スキル、つよさ、体力UP
    public long SVit(long vit)
    {
        // The product is truncated by the cast, for example vit 1000 with vVitUp 1.15 gives 1150.
        return (long)((float)vit * vVitUp);
    }

    public float SAtk(float atk)
    {
        return atk * vAtkUp;
    }

    public float SDef(float def)
    {
        return def * vDefUp;
    }

    public float SSpd(float spd)
    {
        return spd * vSpdUp;
    }

    /**
     * A non-positive ads always gives 0. Otherwise it is multiplied by vAdsUp, which starts at 0,
     * so without a kind-6 skill the result is also 0.
     */
    public float SAds(float ads)
    {
        // 0のときは追加不可とするとき

        if(ads <= 0f)
            return 0f;
        else
            return ads * vAdsUp;
    }

    public float SCut(float dmg)
    {
        // For example, vDmgCut 0.3 turns 100 damage into 70.
        return dmg * (1f - vDmgCut);
    }

    public boolean SDodge(int frontNum)
    {
        // Checks run in order, and the first success returns true, so later rolls are skipped.
        // Each roll happens only when its total is positive.
        if(0 < vDodge1 && CalcUtil.RndIs(vDodge1))
            return true;

        if(0 < vDodge2 && CalcUtil.RndIs(vDodge2))
            return true;

        if(0 < vDodge3 && CalcUtil.RndIs(vDodge3))
            return true;

        // vDodge4 is still rolled, but it only dodges when frontNum is positive.
        if(0 < vDodge4 && CalcUtil.RndIs(vDodge4))
        {
            if(0 < frontNum)
                return true;
        }

        return false;
    }

    // クリティカル後のみ発動するバフ
    public float SDodgeAfterCriticalBuf()
    {
        // Returns the same vDodge3 total that SDodge also passes to RndIs.
        return vDodge3;
    }

    public float SSpike(float base)
    {
        // With any spike total the result is at least 1, for example base 50 and vSpike 0.1 give
        // 5, while base 5 gives 0.5 raised to 1. Without one, the result is 0.
        if(0 < vSpike)
            return Math.max(1f, base * vSpike);

        return 0f;
    }

    // 効果アイテムなど、追加クリティカル
    public float SCritical(float cr)
    {
        float critical = 0f;

        // Each tier rolls separately with vCriticalRate plus its own base chance plus cr, and the
        // totals of every tier that succeeds are summed. For example, vCriticalRate 0.05 and cr 0
        // give the 10% tier a roll of 0.15.
        if(0 < vCritical10 && CalcUtil.RndIs(vCriticalRate + 0.1f + cr))
            critical += vCritical10;

        if(0 < vCritical20 && CalcUtil.RndIs(vCriticalRate + 0.2f + cr))
            critical += vCritical20;

        if(0 < vCritical01 && CalcUtil.RndIs(vCriticalRate + 0.01f + cr))
            critical += vCritical01;

        return critical;
    }

    public float SHit(float base)
    {
        // vHit is applied only when above 1, for example 1.5 with base 10 gives 15; a vHit of 0.8
        // leaves base unchanged.
        if(1 < vHit)
            return base * vHit;

        return base;
    }

    public float SHitDmgUp(float base)
    {
        // With no kind-32 skill, vHitDmgUp stays 1 and base is returned unchanged.
        return base * vHitDmgUp;
    }

    public float SHitCritical(float base)
    {
        // With any kind-34 total, a fixed 0.2 is passed to RndIs, and on success base is
        // multiplied by that total.
        if(0 < vHitCritical)
        {
            if(CalcUtil.RndIs(0.2f))
                return base * vHitCritical;
            else
                return base;
        }
        else
            return base;
    }

    public int SMultiAct()
    {
        // The total is truncated, so 2.7 gives 2 actions; any total of 1 or less gives 1.
        if(1 < vMultiAct)
            return (int)vMultiAct;
        else
            return 1;
    }

    public float SAll()
    {
        // vAllRate counts only when vAll is positive; on its own it yields 0.
        if(vAll > 0f)
            return vAll + vAllRate;
        else
            return 0f;
    }

    public float SVitAtk(float dmg, float vitPer)
    {
        // For example dmg 100, vitPer 0.5 and vVitAtk 1 give 100 + 50 = 150.
        if(0 < vVitAtk)
            return dmg + (vVitAtk * dmg * vitPer);
        else
            return dmg;
    }

    /**
     * Returns the raw total for the caller to apply.
     */
    public float SElementalAtk()
    {
        return vElementalAtk;
    }

    public float SAtkPoison()
    {
        return vAtkPoison;
    }

    public long SAtkHeal(long base)
    {
        // For example, base 200 with vAtkHeal 0.05 gives 10, while base 10 gives 0.5, truncated to
        // 0 and then raised to 1. The result is 0 when there is no heal total or base is not
        // positive.
        if(0 < vAtkHeal && 0 < base)
            return Math.max(1, (long)((float)base * vAtkHeal));
        return 0;
    }

    public float SAtkSpoil(float base)
    {
        // Same floor of 1 as SAtkHeal, but computed in float without truncation.
        if(0 < vAtkSpoil && 0 < base)
            return Math.max(1, base * vAtkSpoil);
        return 0f;
    }

    public float STypeUp(float base)
    {
        // Unlike the stat methods, this adds the total instead of multiplying by it.
        return base + vTypeUp;
    }

    /**
     * Coin and drop totals are returned raw, starting at 0 when no kind-92 or kind-93 skill is
     * present.
     */
    public float SCoinUp()
    {
        return vCoinUp;
    }

    public float SDropUp()
    {
        return vDropUp;
    }
}
