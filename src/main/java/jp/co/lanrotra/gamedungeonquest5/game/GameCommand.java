/*
 * Decides whether a command may act against a target's action type, then computes one attack's
 * outcome. enableAction sets actionType, which starts as commandType, and calcDamage later copies
 * it as the attacker type for the type bonus. calcDamage runs base power, the back-row reduction,
 * attacker and defender skill hooks, per-bit elemental multipliers, a level floor, and the type,
 * chain and random adjustments. It stores the outcome in cmdRet for getRet.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.GameUtil;

public class GameCommand {
    private int commandType = 0;
    private int actionType  = 0;
    private int chain = 0;
    private GameCommandResult cmdRet = null;
    private int aType = 0;
    private int dType = 0;
    /**
     * Reset to 1.4 and 0.6 at the start of each calcDamage, before STypeUp can change the up
     * factor.
     */
    private float typeUpValue = 0.0f;
    private float typeDownValue = 0.0f;

    private int actNum = 0;

    public GameCommand(int commandType, int chain){
        super();
        this.commandType = commandType;
        // actionType starts equal to commandType, so calcDamage has a type even if enableAction is
        // never called.
        this.actionType = this.commandType;
        this.chain = chain;
    }

    public void setActNum(int num){
        this.actNum = num;
    }

    public int getActNum(){
        return this.actNum;
    }

    /**
     * -1 and unlisted values follow the target type. 0 to 2 fix the type to themselves. 3, 4 and 5
     * follow the target type but refuse targets of type 2, 1 and 0 respectively.
     */
    public boolean enableAction(int targetActionType){
        this.actionType = this.commandType == -1 ? targetActionType : this.commandType;

        switch(this.commandType){
            case -1:
                this.actionType = targetActionType;
                break;

            case 0:
                this.actionType = this.commandType;
                break;

            case 1:
                this.actionType = this.commandType;
                break;

            case 2:
                this.actionType = this.commandType;
                break;

            case 3:
                this.actionType = targetActionType;
                if (this.actionType == 2) {
                    return false;
                }
                break;

            case 4:
                this.actionType = targetActionType;
                if (this.actionType == 1) {
                    return false;
                }
                break;

            case 5:
                this.actionType = targetActionType;
                if (this.actionType == 0) {
                    return false;
                }
                break;

            default:
                this.actionType = targetActionType;
                break;
        }

        // コマンドが実行されない場合
        if (this.actionType != targetActionType) {
            // Only the fixed cases 0 to 2 can reach this. For example, commandType 1 against
            // target 0 leaves actionType 1, which is not 0, so the command is refused.
            return false;
        }

        return true;
    }

    public GameCommandResult getRet() {
        return this.cmdRet;
    }

    // コマンド結果を計算
    public void calcDamage(GameActor attacker, GameActor defender, List<GameActor> targets) {
        this.aType = this.actionType;
        // dType and aType are captured here because adjustType reads them from the fields near the
        // end of the calculation.
        this.dType = defender.getSignal().Type();
        this.typeUpValue = 1.4f;
        this.typeDownValue = 0.6f;

        // 守り前衛数
        int frontNum = countFrontNum(defender, targets);

        // 致命倍率
        float effectVal = 1F;

        // 命中
        float rateVal = 1F;

        // 攻撃対象範囲
        float rangeVal = 1F;

        // 威力
        float dmgVal = calcDmg(attacker.getAtk() + attacker.getAds(), defender.getDef());

        // 防御スキルによるダメージ割合カット
        GameSkills actSkills = attacker.getSkills();
        GameSkills defSkills = defender.getSkills();
        dmgVal = adjustBack(defSkills.SCut(dmgVal), frontNum);

        // 追加攻撃範囲
        rangeVal = actSkills.SAll();
        if (rangeVal > 0) {
            dmgVal = adjustBack(rangeVal * dmgVal, frontNum);
        }

        // 攻撃スキルによるダメージ割合追加
        dmgVal = actSkills.SVitAtk(dmgVal, defender.getVitPer());

        // 致命攻撃
        GameActorBuf b = null;
        SignalImage msg = null;
        float criticalVal = actSkills.SCritical(attacker.getMyBufValue(GameActorBuf.TYPE.CRITICAL));
        if (criticalVal > 0) {
            // effectVal starts at 1, so it ends equal to criticalVal. For example, a crit value of
            // 1.5 gives effectVal 1.5, which also scales the poison amount below.
            effectVal += criticalVal - 1;
            msg = SignalImage.MSG_CRITICAL;
        }

        // 命中率
        rateVal = actSkills.SHit(rateVal);
        // The hit-based damage and crit skills run only when SHit raised the rate above 1.
        if (rateVal > 1.0f) {
            dmgVal = actSkills.SHitDmgUp(dmgVal);
            rateVal = actSkills.SHitCritical(rateVal);
        }

        // Floored at 1 after the defender's cut, so only a dodge can bring the hit rate to 0.
        rateVal = Math.max(1.0f, defSkills.SCut(rateVal));

        // 回避スキル
        boolean dodge = defSkills.SDodge(frontNum);
        // A dodge replaces any critical message with MISS. The zero rate makes getTotalDamage 0
        // and stops the poison branch from overwriting this buff.
        if (dodge) {
            // 回避
            msg = SignalImage.MSG_MISS;
            float dodgeRate = defSkills.SDodgeAfterCriticalBuf();
            if (dodgeRate > 0) {
                b = new GameActorBuf(GameActorBuf.TYPE.CRITICAL, 1.0f, 1);
            }

            // 命中率 0
            rateVal = 0;
        }

        // 属性威力up
        this.typeUpValue = actSkills.STypeUp(this.typeUpValue);

        // 属性攻撃
        float eatkRate = actSkills.SElementalAtk();

        // 属性効果
        int[] ac = attacker.getSignal().Acc();
        int[] dc = defender.getSignal().Dcc();
        float wRate = 1.0f;
        // Each flag multiplies dmgVal, so the factors compound. Two flags that both hit a halving
        // defence under ac[0] give 0.5 × 0.5 = 0.25. ac[0] is checked before ac[1], and eatkRate
        // adds only to the reverse and super-effective rates.
        for (int flg : CalcUtil.BitFlg) {
            // 攻撃
            if ((ac[0] & flg) > 0) {
                if ((dc[0] & flg) > 0) {
                    // 無効
                    wRate = 0.25f;
                } else if ((dc[1] & flg) > 0) {
                    // 半減
                    wRate = 0.5f;
                } else if ((dc[2] & flg) > 0) {
                    // 反転
                    wRate = 2.5f + eatkRate;
                } else if ((dc[3] & flg) > 0) {
                    // 効果抜群
                    wRate = 2.0f + eatkRate;
                } else {
                    // そのまま
                    wRate = 1.0f;
                }
            } else if ((ac[1] & flg) > 0) {
                if ((dc[0] & flg) > 0) {
                    // 無効
                    wRate = 0.5f;
                } else if ((dc[1] & flg) > 0) {
                    // 半減
                    wRate = 0.75f;
                } else if ((dc[2] & flg) > 0) {
                    // 反転
                    wRate = 2.0f + eatkRate;
                } else if ((dc[3] & flg) > 0) {
                    // 効果抜群
                    wRate = 1.5f + eatkRate;
                } else {
                    // そのまま
                    wRate = 1.0f;
                }
            } else {
                // 無属性
                wRate = 1.0f;
            }

            // ダメージ適用
            dmgVal *= wRate;
        }

        // 最低保証ダメージ
        int lv = attacker.getLv();
        // Floor scales with attacker level: level 40 gives at least 2.0 before the type, chain and
        // random adjustments.
        dmgVal = Math.max(lv * 0.05f, dmgVal);

        // 属性威力adjust
        dmgVal = adjustDmg(dmgVal);

        // 毒
        float poi = actSkills.SAtkPoison();
        if (poi > 0 && rateVal > 0) {
            // Poison strength is dmgVal × poi × effectVal, with a minimum of 1, taken after all
            // damage adjustments.
            b = new GameActorBuf(GameActorBuf.TYPE.POISON, Math.max(1, poi * dmgVal * effectVal), 3);
        }

        // 反射
        float spikeVal = defSkills.SSpike(dmgVal);

        // 結果
        this.cmdRet = new GameCommandResult((long)dmgVal, (long)effectVal, (long)rateVal, (long)spikeVal,
                                            attacker.getSignal().Effect(), attacker.getSignal().Sound(),
                                            msg, b);
    }

    // 威力
    private float calcDmg(float attackVal, float defVal) {
        // Defence counts at half, and the remainder is scaled by 0.75. With attack plus bonus 100
        // and defence 40, the result is (100 − 20) × 0.75 = 60, and negative results become 0.
        float dmg = attackVal * 1F - defVal * 0.5F;
        dmg = dmg * 0.75F;

        return Math.max(0, dmg);
    }

    // 守り側の生存前衛数をカウント（自身が前衛なら0）
    private int countFrontNum(GameActor defender, List<GameActor> targets) {
        // A defender in the front row gets no back-row reduction at all.
        if (defender.isFormFront()) {
            return 0;
        }

        int count = 0;
        for (GameActor target : targets) {
            // Counts other living front-row actors in targets. A null targets list throws here
            // unless the defender is in front.
            if (target.equals(defender)) continue;
            if (target.isDie()) continue;
            if (target.isFormFront()) {
                count++;
            }
        }

        return count;
    }

    // 後衛補正 -------------------------------------------
    private float adjustBack(float dmg, int frontNum) {
        if (frontNum <= 0) return dmg;

        // One front ally gives 0.8 and two give 0.6. Five or more reach 0 and are raised to the
        // 0.1 floor.
        float ret = 1.0F - (frontNum * 0.2F);
        ret = Math.max(0.1F, ret);

        if (ret < 1.0F) {
            return (dmg * ret);
        }

        return dmg;
    }

    // コンボ補正 -------------------------------------------
    private float adjustDmg(float dmg) {
        float ret = dmg;
        ret = adjustType(ret);
        ret = adjustChain(ret);
        // The random amount from CalcUtil.RndInt(5) is added after both multipliers, so it is
        // never scaled by them.
        ret += CalcUtil.RndInt(5);
        return ret;
    }

    // 属性補正
    private float adjustType(float dmg) {
        float ret = dmg;
        // Only the sign of getTypeUpDown is used, choosing typeUpValue, typeDownValue or no
        // change.
        int n = GameUtil.getTypeUpDown(this.aType, this.dType);

        // UP
        if (n > 0) {
            ret = adjustTypeUp(dmg);
        } else if (n < 0) {
            ret = adjustTypeDown(dmg);
        } else {
            ret = dmg;
        }

        return ret;
    }

    private float adjustTypeUp(float dmg) {
        return (dmg * this.typeUpValue);
    }

    private float adjustTypeDown(float dmg) {
        return (dmg * this.typeDownValue);
    }

    // チェイン補正
    private float adjustChain(float dmg) {
        // Chains 2 to 9 use the table and chain 1 returns dmg unchanged. Any other value
        // multiplies by the chain number itself, so chain 12 gives ×12 and chain 0 gives 0.
        float n = this.chain;

        switch(this.chain){
            case 1:
                return dmg;
            case 2:
                n = 1.2f;
                break;
            case 3:
                n = 1.6f;
                break;
            case 4:
                n = 2.2f;
                break;
            case 5:
                n = 3f;
                break;
            case 6:
                n = 4f;
                break;
            case 7:
                n = 5.2f;
                break;
            case 8:
                n = 6.6f;
                break;
            case 9:
                n = 8.2f;
                break;
            default:
                break;
        }
        return (dmg * n);
    }

}
