/*
 * Talks to the game server for one of five jobs, and the constructor used decides which: login,
 * save, load, restore or online battle. Each constructor stores the endpoint in myApi plus the
 * data that job needs, and load later branches on that endpoint. The user id is read from shared
 * preferences at construction and is replaced and saved again whenever a login reply carries one.
 * Server replies are JSON: login fills blu and ver, restore rewrites the local database tables,
 * and battle fills BattleInfo with opponent characters and their skills.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest5.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest5.data.GameDataData;
import jp.co.lanrotra.gamedungeonquest5.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest5.data.GameDataOnlineSaved;
import jp.co.lanrotra.gamedungeonquest5.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest5.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest5.util.CharaUtil;
import jp.co.lanrotra.gamedungeonquest5.util.SkillUtil;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.system.http.HttpResponseData;
import jp.game.contents.common.view.loadable.Loadable;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameOnline extends Loadable {

	public static String API_BATTLE = "https://game-server.example/dq5/api_battle.php";
	public static String API_LOAD = "https://game-server.example/dq5/api_set_data.php?type=saved";
	public static String API_LOGIN = "https://game-server.example/dq5/api_login.php";
	public static String API_RESTORE = "https://game-server.example/dq5/api_restore.php";	
	public static String API_SAVE = "https://game-server.example/dq5/api_set_data.php";
	
	/**
	 * Set once by the base constructor, which every other constructor chains to; load uses
	 * mySystem for networking and error reporting rather than its own argument.
	 */
	private AppSystem mySystem = null;	
	private Context myContext = null;
	private String myApi = null;
	
	private String userId = null;
	private int blu = 0;
	private int ver = 0;
	
	private GameStatus gStatus = null;
	private List<GameDataChara> gCharas = null;
	private List<GameDataMaterial> gMaterials = null;
	private GameDataOnlineSaved gOnlineSaved = null;
	private String gRestoreId = null;
	private List<GameDataChara> gBattleCharas = null;
	
	/**
	 * Stays null until a battle reply holds at least one character entry; later replies on the
	 * same object append to it.
	 */
	public List<OnlineBattleInfo> BattleInfo = null;
	public class OnlineBattleInfo {
		public GameDataChara Chara = null;
		public List<GameSkill> Skills = new ArrayList<GameSkill>();
	}
	
	/**
	 * Base constructor that the five job constructors chain to; the endpoint passed here decides
	 * the branch load will take.
	 */
	public GameOnline(
			String api, AppSystem system, Context context) {
		mySystem = system;
		myContext = context;
		myApi = api;
		userId = GameSharedPreferences.loadOnlineUserId(context);
	}
	
	public GameOnline(GameStatus status, AppSystem system, Context context) {
		this(API_LOGIN, system, context);
		gStatus = status;
	}
	
	public GameOnline(
			List<GameDataChara> charas
			, List<GameDataMaterial> materials
			, GameDataOnlineSaved onlinesaved
			, AppSystem system, Context context) {
		this(API_SAVE, system, context);
		gCharas = charas;
		gMaterials = materials;
		gOnlineSaved = onlinesaved;
	}
	
	public GameOnline(GameDataOnlineSaved onlinesaved, AppSystem system, Context context) {
		this(API_LOAD, system, context);
		gOnlineSaved = onlinesaved;
	}
	
	public GameOnline(
			GameStatus status
			, String restoreId
			, GameDataOnlineSaved onlinesaved
			, AppSystem system, Context context) {
		this(API_RESTORE, system, context);		
		gStatus = status;
		gRestoreId = restoreId;
		gOnlineSaved = onlinesaved;
	}
	
	public GameOnline(List<GameDataChara> charas, AppSystem system, Context context) {
		this(API_BATTLE, system, context);
		gBattleCharas = charas;
	}
	
	public String getUserId() { return userId; }
	public int getBlu() { return blu; }
	public int getVer() { return ver; }
	
	/*
	 * (非 Javadoc)
	 * @see jp.game.contents.common.view.loadable.Loadable#load(jp.game.contents.common.system.AppSystem)
	 */
	@Override
	public boolean load(AppSystem system) {
		// Every branch runs between network begin and the end in finally. Any exception is handed
		// to the exception stack and load returns false.
		try {
			mySystem.network().begin();
			
			// Endpoints are compared by string value, so the branches depend on the static API
			// fields not being changed between construction and load.
			if(API_LOGIN.equals(myApi)) {
				HttpResponseData response = mySystem.network().post(myApi, createPostData(userId, gStatus));
				parseResponseData(response);
				
				return true;
			}
			
			if(API_SAVE.equals(myApi)) {
				// Each record is sent in its own request, tagged by type, and the saved record
				// goes last; the replies to these posts are not read.
				if(gCharas != null) {
					for(GameDataData data : gCharas) {
						mySystem.network().post(
								myApi + "?type=chara"
								, createPostData(userId, data));
					}
				}
				
				if(gMaterials != null) {
					for(GameDataData data : gMaterials) {
						mySystem.network().post(
								myApi + "?type=material"
								, createPostData(userId, data));
					}
				}
				
				mySystem.network().post(
						myApi + "?type=saved"
						, createPostData(userId, gOnlineSaved));
				
				return true;
			}
			
			if(API_LOAD.equals(myApi)) {
				mySystem.network().post(myApi, createPostData(userId, gOnlineSaved));
				
				return true;
			}
			
			if(API_RESTORE.equals(myApi)) {
				// The restore id is sent as user_id. The saved record is posted under that same id
				// only after the local tables have been restored.
				HttpResponseData response = mySystem.network().post(myApi, createPostData(gRestoreId));
				if(parseResponseDataAndRestore(response) == false) {
					return false;
				}
				
				mySystem.network().post(
						API_SAVE + "?type=saved"
						, createPostData(gRestoreId, gOnlineSaved));
				
				return true;
			}
			
			// When no battle list was given this branch is skipped and load still returns true.
			if(API_BATTLE.equals(myApi) && gBattleCharas != null) {
				int avglevel = 0;
				int count = 0;
				for(GameDataChara c1 : gBattleCharas) {
					// Only entries that are characters, not empty and with a lock above zero are
					// sent or counted toward the average level.
					if(c1.isChara() == false || c1.isEmpty() || c1.getLock() <= 0) {
						continue;
					}
					
					avglevel += c1.getLv();
					count += 1;
					
					mySystem.network().post(
							myApi
							, createPostData(userId, c1));
					
					// Each sent character is followed by the skills whose owner equals its key, so
					// every character needs a pass over the whole list.
					for(GameDataChara c2 : gBattleCharas) {
						if(c2.isSkill() == false || c2.isEmpty() || c2.getSkillOwner() != c1.getKey()) {
							continue;
						}
						
						mySystem.network().post(
								myApi
								, createPostData(userId, c2));
					}
				}
				
				// Sends the integer mean level of the characters counted, e.g. levels 30 and 41
				// give 71 / 2 = 35, or 0 when none were counted; this reply holds the opponents.
				HttpResponseData response = 
						mySystem.network().post(
								myApi + "?lv=" + (count > 0 ? avglevel / count : 0)
								, createPostData(userId));
				
				parseResponseBattle(response);
			}
			
			return true;
			
		} catch(Exception e) {
			mySystem.exceptionStack().stack(e);
		} finally {
			mySystem.network().end();
		}
		
		return false;
	}
	
	private Map<String, String> createPostData(String userId, GameStatus status) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("user_id", userId);
		// Numbers are formatted with Locale.US so the device locale cannot change their digits.
		postData.put("ver", String.format(Locale.US, "%d", status.getVersion()));
		
		postData.put("prg", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_MAP)));
		postData.put("app", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_AP)));
		postData.put("stn", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_STONE)));
		postData.put("rec", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_RECEIPT)));
		postData.put("cin", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_COIN)));
		postData.put("mdl", String.format(Locale.US, "%d", status.getMaterial(SignalMaterial.ST_MEDAL)));
		// The stored AP time is divided by 1000 with integer truncation, e.g. 12345 becomes 12.
		postData.put("upd"
				, String.format(Locale.US, "%d"
						, GameSharedPreferences.loadLongValue(GameSharedPreferences.VALUE.AP_UPDATED_AT, myContext) / 1000L));
		
		return postData;
	}
	
	private Map<String, String> createPostData(String userId, GameDataData data) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("user_id", userId);
		
		postData.put("id", String.format(Locale.US, "%d", data.getId()));
		postData.put("c0", String.format(Locale.US, "%d", data.getC0()));
		postData.put("c1", String.format(Locale.US, "%d", data.getC1()));
		postData.put("c2", String.format(Locale.US, "%d", data.getC2()));
		postData.put("c3", String.format(Locale.US, "%d", data.getC3()));
		postData.put("c4", String.format(Locale.US, "%d", data.getC4()));
		postData.put("c5", String.format(Locale.US, "%d", data.getC5()));
		// The lock field carries getCX(); the restore methods read it back from the same key.
		postData.put("lock", String.format(Locale.US, "%d", data.getCX()));
		
		return postData;
	}
	
	private Map<String, String> createPostData(String userId) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("user_id", userId);
		
		return postData;
	}
	
	private void parseResponseData(HttpResponseData response) throws Exception {
		// Decodes the reply bytes with the platform default charset.
		String jsonString = new String(response.getResponseData());
		
		JSONObject json = new JSONObject(jsonString);
		// Every key is optional. A user_id in the reply is saved at once, so objects built later
		// load the new id.
		if(json.isNull("user_id") == false) {
			userId = json.getString("user_id");
			GameSharedPreferences.saveOnlineUserId(userId, myContext);
		}
		if(json.isNull("blu") == false) {
			blu = json.getInt("blu");
		}
		if(json.isNull("ver") == false) {
			ver = json.getInt("ver");
		}
		if(json.isNull("log") == false) {
			AppLog.p(":" + json.getString("log"));
		}
	}
	
	private boolean parseResponseDataAndRestore(
			HttpResponseData response) throws Exception {
		String jsonString = new String(response.getResponseData());
		
		JSONObject json = new JSONObject(jsonString);
		// A missing code key throws, and load then returns false. Code -1 means failure, 9 means
		// compensation only, and any other code means a full restore.
		int code = json.getInt("code");
		if(code == -1) {
			return false;
		}
		
		if(code == 9) { // 補填オンリー
			if(json.isNull("compens")) {
				return false;
			}
			if(compensationMaterials(json.getJSONArray("compens")) == false) {
				return false;
			}
			
			return true;
		}
		
		if(json.isNull("chara")) {
			return false;
		}
		if(json.isNull("material")) {
			return false;
		}
		// Characters are restored before materials, so if the material step fails the character
		// table has already been replaced.
		if(restoreCharas(json.getJSONArray("chara")) == false) {
			return false;
		}
		if(restoreMaterials(json.getJSONArray("material")) == false) {
			return false;
		}
		
		return true;
	}
	
	private void parseResponseBattle(
			HttpResponseData response) throws Exception {
		String jsonString = new String(response.getResponseData());

		JSONObject json = new JSONObject(jsonString);
		// Builds every entry into a plain record first, skips empty ones, then regenerates it
		// through the character or skill helpers from the fields that were read.
		if(json.isNull("data") == false) {
			// CharaList
			List<GameDataChara> charas = new ArrayList<GameDataChara>();
			// SkillList
			List<GameDataChara> skills = new ArrayList<GameDataChara>();
			// Split Chara & Skill
			JSONArray datas = json.getJSONArray("data");
			for(int i = 0; i < datas.length(); i++) {
				JSONObject data = datas.getJSONObject(i);

				GameDataChara c1 = new GameDataChara();
				c1.setId(data.getInt("id"));
				c1.setC0(data.getInt("c0"));
				c1.setC1(data.getInt("c1"));
				c1.setC2(data.getInt("c2"));
				c1.setC3(data.getInt("c3"));
				c1.setC4(data.getInt("c4"));
				c1.setC5(data.getInt("c5"));
				c1.setLock(data.getInt("lock"));

				if(c1.isEmpty()) {
					continue;
				}

				if(c1.isChara()) {
					charas.add(
							CharaUtil.generateCharaData(
									c1.getKey()
									, c1.getSignalId()
									, c1.getLv()
									, c1.getExp()
									, c1.getRank()
									, c1.getForm()
									, c1.getLock()
									, c1.getStar()));
				} else if(c1.isSkill()) {
					skills.add(
							SkillUtil.generateSkillData(
									c1.getKey()
									, c1.getSignalId()
									, c1.getLv()
									, c1.getExp()
									, c1.getSkillEx()
									, c1.getSkillExLv()));
				}
			}

			// Skills are matched to characters by comparing owner with key; a skill whose owner
			// matches no character is dropped.
			for(GameDataChara c1 : charas) {
				OnlineBattleInfo info = new OnlineBattleInfo();
				info.Chara = c1;

				for(GameDataChara c2 : skills) {
					if(c1.getKey() != c2.getSkillOwner()) {
						continue;
					}
					
					info.Skills.add(new GameSkill(c2, 0));
				}

				if(BattleInfo == null) {
					BattleInfo = new ArrayList<OnlineBattleInfo>();
				}

				BattleInfo.add(info);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private boolean restoreCharas(JSONArray charas) throws Exception {		
		// All character rows are deleted before the loop, so an empty array leaves the table
		// empty, and a missing field after the delete leaves only the rows saved up to that point.
		GameDatabase.deleteGameDataChara(mySystem, myContext);
		
		for(int i = 0; i < charas.length(); i++) {
			JSONObject c = charas.getJSONObject(i);
			
			GameDataChara data = new GameDataChara();
			data.setId(c.getInt("id"));
			data.setC0(c.getInt("c0"));
			data.setC1(c.getInt("c1"));
			data.setC2(c.getInt("c2"));
			data.setC3(c.getInt("c3"));
			data.setC4(c.getInt("c4"));
			data.setC5(c.getInt("c5"));
			data.setLock(c.getInt("lock"));
			
			GameDatabase.saveGameDataChara(data, mySystem, myContext);
		}
		
		return true;
	}
	
	@SuppressWarnings("deprecation")
	private boolean restoreMaterials(JSONArray materials) throws Exception {		
		GameDatabase.deleteGameDataMaterial(mySystem, myContext);
		
		for(int i = 0; i < materials.length(); i++) {
			JSONObject m = materials.getJSONObject(i);
			
			GameDataMaterial data = new GameDataMaterial();
			data.setId(m.getInt("id"));
			data.setC0(m.getInt("c0"));
			data.setC1(m.getInt("c1"));
			data.setC2(m.getInt("c2"));
			data.setC3(m.getInt("c3"));
			data.setC4(m.getInt("c4"));
			data.setC5(m.getInt("c5"));
			data.setCX(m.getInt("lock"));
			
			GameDatabase.saveGameDataMaterial(data, mySystem, myContext);
		}
		
		return true;
	}

	/**
	 * Adds to what is stored instead of replacing it: the stored material with the same C0 has its
	 * count added to the incoming one, e.g. incoming 5 plus stored 12 saves 17.
	 */
	private boolean compensationMaterials(JSONArray materials) throws Exception {		
		for(int i = 0; i < materials.length(); i++) {
			JSONObject m = materials.getJSONObject(i);
			
			GameDataMaterial data = new GameDataMaterial();
			data.setId(m.getInt("id"));
			data.setC0(m.getInt("c0"));
			data.setC1(m.getInt("c1"));
			data.setC2(m.getInt("c2"));
			data.setC3(m.getInt("c3"));
			data.setC4(m.getInt("c4"));
			data.setC5(m.getInt("c5"));
			data.setCX(m.getInt("lock"));
			
			GameDataMaterial loadedData =
					GameDatabase.loadGameDataMaterial(
							data.getC0(), mySystem, myContext);
			if(loadedData != null) {
				data.setCt(data.getCt() + loadedData.getCt());
			}
			
			GameDatabase.saveGameDataMaterial(data, mySystem, myContext);
		}
		
		return true;
	}
}
