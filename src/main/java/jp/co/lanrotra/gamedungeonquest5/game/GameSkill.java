/*
 * Wraps one skill record with its signal and works out its effect value, description text and
 * display name at construction. The compose checks compare kind and rank with another skill.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalSkill;

public class GameSkill {
	private GameDataChara data = null;
	private SignalSkill signal = null;
	private float value = 0;
	private String description = null;
	private String viewname = null;
	private int sort = 0;
	
	public boolean VNew = false;
	public int VLvp = 0;
	public int VExp = 0;
	
	public GameSkill(GameDataChara data, int sort) {
		this.VNew = false;
		this.VLvp = 0;
		this.VExp = 0;
		
		this.data = data;
		this.signal = data.getSkillSignal();
		// The value grows linearly from level 1, e.g. Vs 10, Vu 2 and level 4 give 16.
		this.value =
				signal.Vs() + 
				signal.Vu() * (this.data.getLv() - 1);
		// The two description parts are joined and used as a format string, filled with V times
		// the value and truncated to an int.
		this.description = String.format(
				signal.Description() + signal.Description2()
				, (int)(signal.V() * this.value));
		// Rank 1 to 4 maps to C to S, with ranks outside that clamped, and a "+" is added when
		// SkillEx is above zero.
		this.viewname =
				signal.Name() + "ランク" +
				new String[] { "C", "B", "A", "S" }[
						Math.max(0, Math.min(3, signal.Rank() - 1))] +
				(this.data.getSkillEx() > 0 ? "+" : "");
		this.sort = sort;
	}
	
	public GameDataChara getData() { return data; }
	public SignalSkill getSignal() { return signal; }
	public float getValue() { return value; }
	public String getDescription() { return description; }
	public String getViewName() { return viewname; }
	public int getSort() { return sort; }
	
	public boolean is0Level() {
		return
				signal.Kind() == 94 ||
				signal.Kind() == 95;
	}
	public boolean isMetalCompose(GameSkill skill) {
		return
				signal.Kind() == 94 &&
				signal.Rank() == skill.getSignal().Rank();
	}
	public boolean isJewelCompose(GameSkill skill) {
		// Matches only when this skill's rank is exactly one above the other skill's rank.
		return
				signal.Kind() == 95 &&
				signal.Rank() - 1 == skill.getSignal().Rank();	
	}
}
