package jp.co.lanrotra.gamedungeonquest5.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.system.AppSystem;

/**
 * データベース
 * 
 */
public class GameDatabase {

	/**
	 * データベース名
	 */
	private static final String DB_NAME = "game_dungeon_quest5";

	/**
	 * データベーススキーマバージョン
	 */
	private static final int DB_SCHEMA_VERSION = 1;

	/**
	 * テーブル名：キャラ
	 */
	private static final String CHARA = "chara";

	/**
	 * テーブル名：素材
	 */
	private static final String MATERIAL = "material";
	
	
	/**
	 * [データベースオープン] Sqliteにデータベースを登録する
	 * 
	 * @param context
	 * @return androidのSqliteのオブジェクト
	 */
	private static SQLiteOpenHelper openDB(Context context) {

		// A new helper is built on every call. Its onCreate and onUpgrade do nothing, so raising
		// DB_SCHEMA_VERSION runs no migration here.
		return new SQLiteOpenHelper(context, DB_NAME, null, DB_SCHEMA_VERSION) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// データベースが作成されたときの処理
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// データベースを更新した時の処理
			}

		};

	}

	
	// ---------------------------------------------------------------------------------------------
	// ----------------------------------- GameDataChara -------------------------------------------
	// ---------------------------------------------------------------------------------------------

    /**
     * データロード
     * 
     * @param Key
     * @param MySystem
     * @param MyContext
     * @return 読み込んだキャラデータ
     */
	public static GameDataChara loadGameDataChara(int Key, AppSystem MySystem, Context MyContext) {

		List<GameDataChara> GameDataCharas = loadGameDataCharas(Key, MySystem, MyContext);
		// Only the first record is returned. The result is null both when the load fails and when
		// nothing is found.
		if (null != GameDataCharas && GameDataCharas.size() > 0) {
			return GameDataCharas.get(0);
		} else {
			return null;
		}

	}

    /**
     * データロード
     * 
     * @param Key
     * @param MySystem
     * @param MyContext
     * @return 読み込んだ素材データ
     */
	public static GameDataMaterial loadGameDataMaterial(int Key, AppSystem MySystem, Context MyContext) {

		List<GameDataMaterial> GameDataMaterials = loadGameDataMaterials(Key, MySystem, MyContext);
		if (null != GameDataMaterials && GameDataMaterials.size() > 0) {
			return GameDataMaterials.get(0);
		} else {
			return null;
		}

	}

	/**
	 * [データロード] キャラデータ
     * 
     * @param MySystem
     * @param MyContext
     * @return 読み込んだキャラクタデータ
	 */
	public static List<GameDataChara> loadGameDataCharas(AppSystem MySystem, Context MyContext) {

		// The keyless overload passes -1 as Key.
		return loadGameDataCharas(-1, MySystem, MyContext);

	}

	/**
	 * [データロード] 素材データ
     * 
     * @param MySystem
     * @param MyContext
     * @return 読み込んだ素材データ
	 */
	public static List<GameDataMaterial> loadGameDataMaterials(AppSystem MySystem, Context MyContext) {

		return loadGameDataMaterials(-1, MySystem, MyContext);

	}
	
	/**
	 * [データロード] キャラデータ
     * 
     * @param Key
     * @param MySystem
     * @param MyContext
     * @return 読み込んだキャラデータ
	 */
	private static List<GameDataChara> loadGameDataCharas(int Key, AppSystem MySystem, Context MyContext) {

		List<GameData> GameDatas = loadGameDatasFor(CHARA, Key, MySystem, MyContext);
		// A null from the table load is passed on as null, not turned into an empty list.
		if (null == GameDatas) {
			return null;
		}
		
		List<GameDataChara> GameDataCharas = new ArrayList<GameDataChara>();

		for (GameData Data : GameDatas) {
			
			// Each row is copied into a GameDataChara through the copy constructor.
			GameDataCharas.add(new GameDataChara(Data));

		}
		
		return GameDataCharas;

	}

	/**
	 * [データロード] 素材データ
     * 
     * @param Key
     * @param MySystem
     * @param MyContext
     * @return 読み込んだ素材データ
	 */
	private static List<GameDataMaterial> loadGameDataMaterials(int Key, AppSystem MySystem, Context MyContext) {

		List<GameData> GameDatas = loadGameDatasFor(MATERIAL, Key, MySystem, MyContext);
		if (null == GameDatas) {
			return null;
		}
		
		List<GameDataMaterial> GameDataMaterials = new ArrayList<GameDataMaterial>();

		for (GameData Data : GameDatas) {
			
			// Each row is copied into a GameDataMaterial through the copy constructor.
			GameDataMaterials.add(new GameDataMaterial(Data));

		}
		
		return GameDataMaterials;

	}

	/**
	 * [共通] データロード
     * 
     * @param 読み込むテーブル
     * @param Key
     * @param MySystem
     * @param MyContext
     * @return 読み込んだデータ
     */
	private static List<GameData> loadGameDatasFor(String Table, int Key, AppSystem MySystem, Context MyContext) {

		// Every load opens the database and closes it right after reading, so the returned objects
		// do not depend on the connection staying open.
		SQLiteDatabase sqlDb = openDB(MyContext).getReadableDatabase();
		GameTableData TableData = new GameTableData();
		List<GameData> GameDatas = TableData.loadGameDataFor(Table, Key, MySystem, sqlDb);
		sqlDb.close();
		return GameDatas;
	
	}


	/**
	 * [データセーブ] キャラデータ
     * 
     * @param Data
     * @param MySystem
     * @param MyContext
     */
	public static void saveGameDataChara(GameDataData Data, AppSystem MySystem, Context MyContext) {

		saveGameDataFor(CHARA, Data, MySystem, MyContext);

	}

	/**
	 * [データセーブ] 素材
     * 
     * @param Data
     * @param MySystem
     * @param MyContext
     */
	public static void saveGameDataMaterial(GameDataData Data, AppSystem MySystem, Context MyContext) {

		saveGameDataFor(MATERIAL, Data, MySystem, MyContext);

	}

	/**
	 * [共通] データセーブ
     * 
     * @param Table
     * @param Data
     * @param MySystem
     * @param MyContext
     */
	private static void saveGameDataFor(String Table, GameDataData Data, AppSystem MySystem, Context MyContext) {

		// Saves need a writable database, which is closed as soon as the single record has been
		// written.
		SQLiteDatabase sqlDb = openDB(MyContext).getWritableDatabase();
		GameTableData TableData = new GameTableData();
		TableData.saveFor(Table, Data, true, MySystem, sqlDb);
		sqlDb.close();

	}
	
	
    /**
     * データデリート
     * @param MySystem
     * @param MyContext
     */
	public static void deleteGameDataChara(AppSystem MySystem, Context MyContext) {

		deleteGameDataFor(CHARA, MySystem, MyContext);

	}

    /**
     * データデリート
     * @param MySystem
     * @param MyContext
     */
	public static void deleteGameDataMaterial(AppSystem MySystem, Context MyContext) {

		deleteGameDataFor(MATERIAL, MySystem, MyContext);

	}

    /**
     * [共通] データデリート
     * 
     * @param Table
     * @param MySystem
     * @param MyContext
     */
	public static void deleteGameDataFor(String Table, AppSystem MySystem, Context MyContext) {

		SQLiteDatabase sqlDb = openDB(MyContext).getWritableDatabase();
		GameTableData TableData = new GameTableData();
		// Every row in the given table is removed. The table name is chosen by the caller, since
		// this method is public.
		TableData.deleteAllFor(Table, MySystem, sqlDb);
		sqlDb.close();

	}


}
