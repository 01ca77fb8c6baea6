/*
 * Builds skill records: composeSkills merges a donor's skills into a base character's list,
 * gaining levels through experience and learning skills the base lacks, while
 * generateAutoSkillDatas draws random skills from a weighted pool. Both build records through
 * generateSkillData, which caps level at 999, and lvOfExp and lvUpExp give the experience curves.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest5.game.GameSkills;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;

public class SkillUtil {

	public static GameDataChara generateSkillData(int key, int signal, int lv, int exp, int ex, int exLv){
		GameDataChara gdSkill = new GameDataChara();
		gdSkill.setKey(key);
		gdSkill.setSignalId(signal);
		gdSkill.setLv(Math.min(999, lv));
		gdSkill.setExp(exp);
		gdSkill.setSkillEx(ex);
		gdSkill.setSkillExLv(exLv);
		return gdSkill;
	}
	/**
	 * Merges the donorSkills entries into each of the base character's existing skills
	 * (baseSkills), then adds the donor skills whose id the base character lacks.
	 */
	public static GameSkills composeSkills(GameSkills baseSkills, GameSkills donorSkills, GameDataChara baseChara){
		List<GameSkill> composedList = new ArrayList<GameSkill>();
		for(GameSkill composedData : baseSkills.getDatas()){
			int key = composedData.getData().getKey();
			int signal = composedData.getData().getSignalId();
			int compLv = composedData.getData().getLv();
			int compSlot = composedData.getSignal().Scc();
			int skillSlot = baseChara.getSignal().Scc();
			int power = CalcUtil.bitIn(compSlot, skillSlot);
			int exp = composedData.getData().getExp();
			int lvupExp = lvUpExp(compLv);
			int ex = composedData.getData().getSkillEx();
			int exLv = composedData.getData().getSkillExLv();

			boolean composed = false;
			for(GameSkill decomposeData : donorSkills.getDatas()){
				// Checked in this order, so a metal match beats an id match and a jewel match
				// counts only when neither applies; every matching donor adds exp scaled by power
				// + 1.
				if(decomposeData.isMetalCompose(composedData) || composedData.isMetalCompose(decomposeData)){
					exp += lvUpExp(decomposeData.getData().getLv()) * (power + 1);
					composed = true;
				}else if(composedData.getSignal().Id() == decomposeData.getSignal().Id()){
					exp += lvOfExp(decomposeData.getData().getLv()) * (power + 1);
					composed = true;
				}else{
					if(decomposeData.isJewelCompose(composedData)){
						// Taken from the base skill's id rather than the running value, so several
						// jewel donors still raise it by one only.
						signal = composedData.getData().getSignalId() + 1;
						composed = true;
					}
				}
			}
			if(composed){
				int lvup = 0;
				// Spends exp one level at a time, recomputing the cost each step; e.g. level 10
				// with 300 exp pays lvUpExp(10) = 250, reaches 11 with 50 left, which is below
				// lvUpExp(11) = 330. At level 999 exp is reset to the starting level's cost.
				while(exp >= lvupExp){
					if(compLv + lvup >= 999){
						exp = lvUpExp(compLv);
						break;
					}
					exp -= lvupExp;
					lvup++;
					lvupExp = lvUpExp(compLv + lvup);
				}
				composedData = new GameSkill(generateSkillData(key, signal, compLv + lvup, exp, ex, exLv), 0);
			}
			composedList.add(composedData);
		}
		// skills the leader does not have yet are learned
		for(GameSkill decomposeData : donorSkills.getDatas()){
			boolean getable = true;
			for(GameSkill composedData : baseSkills.getDatas()){
				// Any donor whose id the base already has was merged above and is not learned
				// again.
				if(composedData.getSignal().Id() == decomposeData.getSignal().Id()){
					getable = false;
					break;
				}
			}
			if(getable){
				int compLv = decomposeData.getData().getLv();
				int compSlot = decomposeData.getSignal().Scc();
				int skillSlot = baseChara.getSignal().Scc();
				int power = CalcUtil.bitIn(compSlot, skillSlot);
				// The learned level is compLv * (1 + power^2) / (25 / Rank) in integer math; e.g.
				// level 20, power 2, rank 1 gives 20*5/25 = 4, while level 10, power 1 gives 0, so
				// the skill is skipped.
				if(compLv * (1 + (power * power)) / (25 / decomposeData.getSignal().Rank()) > 0){
					compLv = compLv * (1 + (power * power)) / (25 / decomposeData.getSignal().Rank());
					GameDataChara gdSkill = generateSkillData(baseChara.getKey(), decomposeData.getData().getSignalId(), compLv, 0, 0, 0);
					composedList.add(new GameSkill(gdSkill, 1));
				}
			}
		}
		return new GameSkills(baseChara, composedList);
	}
	public static int lvOfExp(int lv){
		// Worth of a same-id donor; levels below 50 give 25 per level, while level 50 gives
		// 50*25*2 = 2500.
		return lv * 25 * Math.max(1, lv / 25);
	}
	public static int lvUpExp(int lv){
		// Cost of the next level; e.g. level 30 costs 30*5*25*1 = 3750.
		return lv * 5 * Math.max(1, lv - 5) * Math.max(1, lv / 25);
	}

	public static List<GameDataChara> generateAutoSkillDatas(int scc, int[] bcc, float exRate, int exMax, int lv, int lvMax, int count){
		List<GameDataChara> skills = new ArrayList<GameDataChara>();
		int skillNum;
		if(exMax <= 0){
			// A positive entry in either bcc slot adds one guaranteed skill.
			skillNum = CalcUtil.RndInt(2) + (bcc[0] > 0 || bcc[1] > 0 ? 1 : 0);
		}else{
			skillNum = (bcc[0] > 0 || bcc[1] > 0 ? 1 : 0) + CalcUtil.RndRnd(1, exMax, 1);
		}
		if(skillNum <= 0){
			return skills;
		}
		// weighted candidate list: each skill appears power^2 times
		List<SignalSkill> autoSkills = new ArrayList<SignalSkill>();
		for(SignalSkill skillSignal : SignalSkill.values()){
			if(skillSignal.Rank() <= 1){
				int power = 0;
				// Power uses the first slot kind the skill defines: Scc, then Bcc[0], then Bcc[1];
				// with none, power stays 0 and the skill never enters the pool.
				if(skillSignal.Scc() > 0){
					power = CalcUtil.bitIn(CalcUtil.bitRnd(scc, 1), skillSignal.Scc());
				}else{
					if(skillSignal.Bcc()[0] > 0){
						power = CalcUtil.bitIn(bcc[0], skillSignal.Bcc()[0]);
					}else{
						if(skillSignal.Bcc()[1] > 0){
							power = CalcUtil.bitIn(bcc[1], skillSignal.Bcc()[1]);
						}
					}
				}
				for(int i = 0; i < (power * power); i++){
					autoSkills.add(skillSignal);
				}

			}
		}
		for(int index = 0; index < skillNum; index++){
			// An empty pool adds nothing, so fewer than skillNum skills can be returned.
			if(autoSkills.size() > 0){
				SignalSkill skillSignal = autoSkills.get(CalcUtil.RndInt(autoSkills.size()));
				int skillLv = Math.min(Math.min(999, lvMax), CalcUtil.RndRnd(lv, Math.max(1, lv / 10), 1));
				int lvupNum = 0;
				for(int i = 0; i < count; i++){
					if(CalcUtil.RndIs(exRate)){
						lvupNum++;
					}
				}
				if(lvupNum > 0){
					skillSignal = SignalSkill.findByUpperRank(skillSignal, lvupNum);
				}
				// The level is divided by the final skill's rank and kept at least 1.
				GameDataChara gdSkill = generateSkillData(0, skillSignal.Id(), Math.max(1, skillLv / skillSignal.Rank()), 0, 0, 0);
				skills.add(gdSkill);
			}
		}
		return skills;
	}
}
