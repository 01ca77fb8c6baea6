/*
 * Keeps the player's saved game state behind one object: material counts and chara and skill rows,
 * read and written through GameDatabase, plus the AP value. Chara lists are cached in fields and
 * rebuilt on the next read after setChara clears them. Skill rows have their own cache, which
 * setSkill clears. AP is loaded from the ST_AP material at construction. Repeated updateAp calls
 * then add one AP per elapsed minute, and the last credited time is kept in shared preferences so
 * gains survive restarts.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCounter;

public class GameStatus {
	private AppSystem mySystem = null;
	private Context myContext = null;
	private int nVersion = 0;
	/**
	 * Lazily built caches. Null means the next getter rebuilds the list from the database.
	 */
	private List<GameDataChara> mCharas = null;
	private List<GameDataChara> mFormCharas = null;
	private List<GameDataChara> mEmptyCharas = null;
	/**
	 * Holds every row from loadGameDataCharas, unfiltered. getSkills filters it per owner.
	 */
	private List<GameDataChara> mSkills = null;
	private int apmax = 0;
	private int ap = 0;
	/**
	 * Makes the first updateAp call skip the counter check, so AP is credited at once after
	 * construction.
	 */
	private boolean apForcingUpdate = false;
	private MyCounter apCounter = null;
	private long apUnit = 0;
	
	public GameStatus(AppSystem system, Context context) {
		mySystem = system;
		myContext = context;
		
		initAp();
	}
	
	public void setupVersion(int version) {
		nVersion = version;
	}
	
	public int getVersion() {
		return nVersion;
	}
	
	public void setMaterial(SignalMaterial signal, int ct) {
		GameDataMaterial material = GameDatabase.loadGameDataMaterial(signal.Id(), mySystem, myContext);
		if(material == null) {
			material = new GameDataMaterial();
			material.setSignalId(signal.Id());
		}
		
		// Counts above 999,999,999 are stored as 999,999,999. No lower bound is applied here.
		ct = Math.min(999999999, ct);
		material.setCt(ct);
		GameDatabase.saveGameDataMaterial(material, mySystem, myContext);
	}
	
	public int getMaterial(SignalMaterial signal) {
		GameDataMaterial material = getMaterialRaw(signal);
		if(material == null) {
			return 0;
		}
		
		return material.getCt();
	}
	
	public GameDataMaterial getMaterialRaw(SignalMaterial signal) {
		return GameDatabase.loadGameDataMaterial(signal.Id(), mySystem, myContext);
	}
	
	/**
	 * Saving clears all three chara caches so the next getter reloads them. The skill cache is
	 * left as is.
	 */
	public void setChara(GameDataChara data) {
		GameDatabase.saveGameDataChara(data, mySystem, myContext);
		mCharas = null;
		mFormCharas = null;
		mEmptyCharas = null;
	}
	
	public void removeChara(GameDataChara data) {
		// Skills owned by this chara's key are released first. Then the chara row is saved with
		// signal id 0.
		setSkills(null, data.getKey());
		data.setSignalId(0);
		setChara(data);
	}
	
	public List<GameDataChara> getCharas() {
		return getCharas(null);
	}
	
	public List<GameDataChara> getCharas(GameDataChara except) {
		// Only the unfiltered list is cached. A list without one chara is built anew each time.
		if(mCharas == null || except != null) {
			List<GameDataChara> charas = new ArrayList<GameDataChara>();
			
			List<GameDataChara> all = GameDatabase.loadGameDataCharas(mySystem, myContext);
			if(all != null) {
				for(GameDataChara chara : all) {
					if(chara.isChara() && (except == null || except.getKey() != chara.getKey())) {
						charas.add(chara);
					}
				}
			}
			
			if(except != null) {
				return charas;
			}
			mCharas = charas;
		}
		
		return mCharas;
	}
	
	/**
	 * Takes lock values 1 to 5 in order and adds the first chara holding each one. A lock value no
	 * chara holds is skipped, so index i need not match lock i+1. For example, charas locked 1 and
	 * 3 give a list of two.
	 */
	public List<GameDataChara> getFormCharas() {
		if(mFormCharas == null) {
			mFormCharas = new ArrayList<GameDataChara>();
			
			for(int i=1; i<=5; i++) {
				for(GameDataChara chara : getCharas()) {
					if(chara.getLock() == i) {
						mFormCharas.add(chara);
						break;
					}
				}
			}
		}
		
		return mFormCharas;
	}
	
	public List<GameDataChara> getEmptyCharas() {
		if(mEmptyCharas == null) {
			mEmptyCharas = new ArrayList<GameDataChara>();
			
			for(GameDataChara chara : getCharas()) {
				if(chara.isEmpty() == false) {
					continue;
				}
				
				mEmptyCharas.add(chara);
			}
			
			// Sorted by ascending key so the entries come out in a fixed order.
			Collections.sort(mEmptyCharas, new Comparator<GameDataChara>() {
				@Override
				public int compare(GameDataChara chara0, GameDataChara chara1) {
					return chara0.getKey() - chara1.getKey();
				}
			});
		}
		
		return mEmptyCharas;
	}
	
	/**
	 * Edits only the cached list, so the removal lasts only until a setChara call clears the
	 * cache.
	 */
	public void removeEmptyCharas(GameDataChara data) {
		if(mEmptyCharas == null) {
			return;
		}
		mEmptyCharas.remove(data);
	}
	
	/**
	 * Returns a new list of the non-empty charas other than base, matched by key, in getCharas
	 * order.
	 */
	public List<GameDataChara> getComposableCharas(GameDataChara base) {
		List<GameDataChara> dest = new ArrayList<GameDataChara>();
		
		for(GameDataChara chara : getCharas()) {
			if(chara.isEmpty()) {
				continue;
			}
			
			if(chara.getKey() == base.getKey()) {
				continue;
			}
			
			dest.add(chara);
		}
		
		return dest;
	}
	
	public void setSkill(GameDataChara data) {
		GameDatabase.saveGameDataChara(data, mySystem, myContext);
		mSkills = null;
	}
	
	/**
	 * Releases every skill that chara now owns by setting its signal id to 0. If skills is given,
	 * each entry is then bound to chara with slot numbers from 1 in list order. Passing null only
	 * clears them.
	 */
	public void setSkills(GameSkills skills, int chara) {
		// getSkills returns a new list, so setSkill clearing mSkills inside this loop does not
		// disturb the iteration.
		for(GameDataChara skill : getSkills(chara)) {
			skill.setSignalId(0);
			setSkill(skill);
		}
		
		if(skills != null) {
			for(int i=0; i<skills.getDatas().size(); i++) {
				GameSkill skill = skills.getDatas().get(i);
				GameDataChara data = skill.getData();
				data.setSkillKey(i+1, chara);
				setSkill(data);
			}
		}
		
		mSkills = null;
	}
	
	/**
	 * Filters the cached full row list for non-empty skill rows whose owner equals chara. A new
	 * list is returned on each call.
	 */
	public List<GameDataChara> getSkills(int chara) {
		List<GameDataChara> dest = new ArrayList<GameDataChara>();
		
		if(mSkills == null) {
			mSkills = GameDatabase.loadGameDataCharas(mySystem, myContext);
		}
		
		if(mSkills != null) {
			for(GameDataChara skill : mSkills) {
				if(skill.isEmpty()) {
					continue;
				}
				if(skill.isSkill() == false) {
					continue;
				}
				if(skill.getSkillOwner() != chara) {
					continue;
				}
				
				dest.add(skill);
			}
		}
		
		return dest;
	}
	
	
	/**************************************************
	 *    AP
	 **************************************************/
	private void initAp() {
		apmax = generateApMax();
		// Stored AP above the current maximum is cut down to it.
		ap = Math.min(apmax, getMaterial(SignalMaterial.ST_AP));
		
		apForcingUpdate = true;
		apCounter = new MyCounter(450);
		//1分ごとにAPが1回復
		apUnit = 60000L;
	}
	
	public int generateApMax() {
		// The maximum grows by one for every three ST_MAP and stops at 200. ST_MAP 30 gives 110,
		// 299 gives 199, and 300 or more gives 200.
		return Math.min(200, (getMaterial(SignalMaterial.ST_MAP) / 3) + 100);
	}
	
	public void setApMax(int value) {
		apmax = value;
	}
	
	public int getApMax() {
		return apmax;
	}
	
	public int getAp() {
		return ap;
	}
	
	public void setAp(int value, long currentTime, DrawableStatus drawableStatus, AppSystem system, Context context) {
		// The value is capped at apmax but not floored. The capped value is what gets saved.
		ap = Math.min(apmax, value);
		setMaterial(SignalMaterial.ST_AP, ap);
		
		// A non-positive time leaves the stored update stamp untouched.
		if(currentTime > 0) {
			GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.AP_UPDATED_AT, ((currentTime <= 0) ? (new Date()).getTime() : currentTime), context);
		}
		
		if(drawableStatus != null) {
			drawableStatus.setAP(ap, apmax, system);
		}
	}
	
	/**
	 * Called repeatedly. After the first call it does work only when apCounter enables it. It then
	 * credits one AP per whole minute since the stored stamp.
	 */
	public void updateAp(DrawableStatus drawableStatus, AppSystem system, Context context) {
		//集計タイミングチェック
		if(apForcingUpdate) {
			apForcingUpdate = false;
		} else {
			apCounter.update();
			if(!apCounter.enable()) {
				return;
			}
		}
		
		//現状のAPを取得
		int lastAP = ap;
		
		//エラー値チェック
		long currentTime = (new Date()).getTime();
		long lastTime = GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.AP_UPDATED_AT, context);
		// A stored stamp later than now, as when the clock has been set back, gives no gain and
		// keeps the old stamp.
		if(currentTime < lastTime) {
			return;
		} else if(lastTime <= 0) {
			GameSharedPreferences.saveLongValue(GameSharedPreferences.VALUE.AP_UPDATED_AT, currentTime, context);
			return;
		}
		
		//設定タイミングチェック
		long diffTime = currentTime - lastTime;
		long diffAdd = diffTime / apUnit;
		long diffRem = diffTime % apUnit;
		if(diffAdd < 1) {
			return;
		}
		
		//APポイントの変動値の計算
		lastAP += 1 * diffAdd;
		// The stamp advances by whole minutes only, so the leftover time carries over. For
		// example, with stamp 1,000,000 and now 1,150,000, the difference of 150,000 adds 2 AP,
		// the remainder is 30,000 and the new stamp is 1,120,000.
		lastTime = currentTime - diffRem;
		
		//計算後のAPを設定
		setAp(lastAP, lastTime, drawableStatus, system, context);
	}
}
