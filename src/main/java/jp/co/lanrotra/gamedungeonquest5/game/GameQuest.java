/*
 * Holds one quest and picks random enemies for it. Enemies whose map entries match the quest's map
 * are sorted into three rank tables with weighted ranges. Enemy levels scale from the party's
 * average level, and enemy skills are generated from the party's skill figures.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest5.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;

public class GameQuest {
	// クエストデータ
	private SignalQuest signal = null;
	// クエストデータ(Trial)
	private SignalQuest trialSignal = null;
	// クエスト最新フラグ
	private boolean latest = false;
	// クエスト敵データ
	private class EnemyInfo {
		public SignalEnemy signal;
		public int popRateS;
		public int popRateE;
	};
	/**
	 * Indexed by enemy rank 0 to 2. Only the constructor without a trial quest fills these tables,
	 * so generateEnemyData needs an object made by that constructor.
	 */
	private List<EnemyInfo>[] enemyInfoList = new ArrayList[3];
	private int[] enemyRateTotal = new int[3];
	
	public GameQuest(SignalQuest quest, SignalQuest questTrial, boolean latest) {
		signal = quest;
		trialSignal = questTrial;
		this.latest = latest;
	}
	
	public GameQuest(SignalQuest quest, boolean latest) {
		signal = quest;
		this.latest = latest;
		
		createEnemyInfo();
	}
	
	public SignalQuest getSignal() { return signal; }
	public SignalQuest getTrialSignal() { return trialSignal; }
	public boolean getPandemonium() { return signal.Id() == SignalQuest.Q30001.Id(); }
	public boolean getLatest() { return latest; }
	/**
	 * True for the latest quest when its number is 1, 4, 7 and so on.
	 */
	public boolean getReward() {
		return latest &&
			(signal.No() % 3 == 1);
	}
	
	public GameDataChara generateEnemyData(
			GameQuestCharasInfo charasInfo, int rank, int lv) {
		// A draw is matched only when it falls strictly inside an enemy's range. With pops 6 and 4
		// the ranges are 0..6 and 7..11 and the total is 12, so draws 0, 6, 7 and 11 hit none of
		// them.
		int rate = CalcUtil.RndInt(enemyRateTotal[rank]);
		
		for(EnemyInfo info: enemyInfoList[rank]) {
			if(info.popRateS < rate &&
					info.popRateE > rate) {
				return generateEnemyData(info, charasInfo, lv);
			}
		}
		
		// After a miss the search drops one rank and adds 30 to the level offset; at rank 0 it
		// picks a table entry uniformly instead.
		if(rank > 0) {
			return generateEnemyData(
					charasInfo, rank - 1, lv + 30);
		} else {
			EnemyInfo info = enemyInfoList[rank].get(
					CalcUtil.RndInt(enemyInfoList[rank].size()));
			
			return generateEnemyData(info, charasInfo, lv);
		}
	}
	
	private GameDataChara generateEnemyData(
			EnemyInfo info
			, GameQuestCharasInfo charasInfo
			, int lv) {
		int code = info.signal.Id();
		// Level is the party average scaled by the quest level plus the offset, in percent, and
		// clamped to 1..9999; e.g. average 50 and quest level 120 with offset 0 give 60.
		int level = Math.min(9999, Math.max(1, charasInfo.AvgLv * (signal.Lv() + lv) / 100));
		int exp = Math.min(9999, CalcUtil.RndInt(10) + level);
		int form = info.signal.Atk() <= info.signal.Def() ? 0 : 1;
		
		// Levels above 100 go through adjustOverLv before the record is built.
		return CharaUtil.generateCharaData(0
				, code, level > 100 ? CharaUtil.adjustOverLv(100, level) : level
				, 0, exp, form, 0, false);
	}
	
	public GameSkills generateEnemySkillData(
			GameDataChara data
			, GameQuestCharasInfo charasInfo) {
		List<GameDataChara> autoskills =
				SkillUtil.generateAutoSkillDatas(
						data.getSignal().Scc()
						, data.getSignal().Bcc()
						, 0.04F * data.getSignal().Rank()
						, charasInfo.AvgSkillNum
						, charasInfo.AvgSkillLv
						, charasInfo.MaxSkillLv
						, charasInfo.MaxSkillRank);

		List<GameSkill> skills = new ArrayList<GameSkill>();
		for(GameDataChara d : autoskills) {
			skills.add(new GameSkill(d, 0));
		}

		return new GameSkills(data, skills);
	}
	
	private void createEnemyInfo() {
		Calendar calendar = Calendar.getInstance();
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		
		for(int j = 0; j < 3; j++) {
			enemyInfoList[j] = new ArrayList<EnemyInfo>();
			enemyRateTotal[j] = 0;
		}
		
		for(SignalEnemy s : SignalEnemy.values()) {
			// マップチェック
			int pop = 0;
			int rank = 0;
			for(String name : s.Em()) {
				// The first Em entry that starts with the map name sets the weight: Pop times the
				// entry's last digit, e.g. Pop 5 and an entry ending in 3 give 15. Enemy rank
				// minus one, clamped to 0..2, picks the table.
				if(name.startsWith(signal.Map().Name())) {
					pop = s.Pop() * Integer.parseInt(
							name.substring(name.length() - 1, name.length()));
					rank = Math.max(0, Math.min(2, s.Rank() - 1));
					
					break;
				}
			}
			
			if(pop <= 0) {
				continue;
			}
			
			// Week is compared with Calendar's DAY_OF_WEEK, where Sunday is 1, and a match doubles
			// the weight.
			if(s.Week() == week) {
				pop = pop * 2;
			}
			
			EnemyInfo info = new EnemyInfo();
			info.signal = s;
			info.popRateS = enemyRateTotal[rank];
			info.popRateE = enemyRateTotal[rank] + pop;
			enemyInfoList[rank].add(info);
			// The next range starts one past this end, which leaves a single gap value between
			// ranges.
			enemyRateTotal[rank] = info.popRateE + 1;
		}
	}
}
