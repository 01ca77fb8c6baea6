/*
 * Sums levels and skill figures over a party to give the averages and maxima used to scale
 * enemies. An empty list leaves every field at zero and skips the divisions.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import java.util.List;

public class GameQuestCharasInfo {
	public int AvgLv = 0;
	public int AvgSkillNum = 0;
	public int AvgSkillLv = 0;
	public int MaxSkillLv = 0;
	public int MaxSkillRank = 0;
	public float CoinUp = 0;
	public float DropUp = 0;
	
	public GameQuestCharasInfo(List<GameActorChara> charas) {		
		if(charas.size() <= 0) {
			return;
		}
		
		for(GameActorChara c : charas) {
			AvgLv += c.getLv();
			
			List<GameSkill> skills = c.getSkills().getDatas();
			if(skills.size() <= 0) {
				continue;
			}
			
			int value =  0;
			int maxvalue =  0;
			int rank = 0;
			for(GameSkill s : skills) {
				// A skill counts as level times rank, or zero for the two kinds marked by
				// is0Level. With skills 3×2 and 5×1 the character adds 11 / 2 = 5.
				int skillLv = s.getData().getLv() * s.getSignal().Rank();
				
				if(s.is0Level()) {
					skillLv = 0;
				}
				value += skillLv;
				maxvalue = Math.max(maxvalue, skillLv);
				rank = Math.max(rank, s.getSignal().Rank());
			}
			
			AvgSkillNum += skills.size();
			AvgSkillLv += value / skills.size();
			MaxSkillLv = Math.max(MaxSkillLv, maxvalue);
			MaxSkillRank = Math.max(MaxSkillRank, rank);
			
			CoinUp += c.getSkills().SCoinUp();
			DropUp += c.getSkills().SDropUp();
		}
		
		// Characters without skills still count in the divisions: 5 and 0 over two characters give
		// an AvgSkillLv of 2. CoinUp and DropUp stay sums, not averages.
		AvgLv = AvgLv / charas.size();
		AvgSkillNum = AvgSkillNum / charas.size();
		AvgSkillLv = AvgSkillLv / charas.size();
	}
}
