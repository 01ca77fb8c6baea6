/*
 * Holds a fixed catalog of four stone packs and answers lookups by product id. Each pack has a
 * store product id, a stone count, a price and a request code. Every lookup compares the id with
 * equals against the constants in order, so an unknown or null id falls through to "" or 0. One
 * extra id, the market URI constant, gets a label from getBuyStoneListName only. The count, cost
 * and request-code lookups return 0 for it.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

public class GameStone {
	//ボタン表示名
	public static final String STONE_NAME = "ルナストーン";
	private static final String BUY_STONE_LIST_NAME_FOR_REVIEW = "レビューをかいてルナストーンGET";
	private static final String BUY_STONE_LIST_NAME = "%s %02dこ %dえん";//[%s=STONE_NAME][%02d={個数}][%d={金額}]

	//ボタン動作詳細
	private static final String BUY_STONER_ID = "market://details?id=jp.co.lanrotra.gamedungeonquest5";//マーケット：このアプリ
	
	//購入アイテムの金額・個数
	private static final String  BUY_STONE1_ID ="game_dungeon_quest_5_01";
	/**
	 * The price per stone falls with pack size: 100/3 is about 33.3 and 500/18 about 27.8. The 36
	 * pack at 900 and the 108 pack at 2700 both come to 25.
	 */
	private static final int     BUY_STONE1_NUM = 3;
	private static final int      BUY_STONE1_COST = 100;
	/**
	 * Each request code is 1000 plus the pack's count: 1003, 1018, 1036 and 1108.
	 */
	private static final int      BUY_STONE1_REQUEST_CODE = 1003;
	private static final String  BUY_STONE2_ID ="game_dungeon_quest_5_02";
	private static final int     BUY_STONE2_NUM = 18;
	private static final int      BUY_STONE2_COST = 500;
	private static final int      BUY_STONE2_REQUEST_CODE = 1018;
	private static final String  BUY_STONE3_ID ="game_dungeon_quest_5_03";
	private static final int     BUY_STONE3_NUM = 36;
	private static final int      BUY_STONE3_COST = 900;
	private static final int      BUY_STONE3_REQUEST_CODE = 1036;
	private static final String  BUY_STONE4_ID ="game_dungeon_quest_5_04";
	private static final int     BUY_STONE4_NUM = 108;
	private static final int      BUY_STONE4_COST = 2700;
	private static final int      BUY_STONE4_REQUEST_CODE = 1108;
	
	/**
	 * Builds a new array of the four purchasable ids on each call. The market id is not included.
	 */
	public static String[] getBuyStoneIds() {
		String[] ids = new String[] {
				BUY_STONE1_ID,
				BUY_STONE2_ID,
				BUY_STONE3_ID,
				BUY_STONE4_ID,
		};
		
		return ids;
	}
	
	/**
	 * For example, pack 1 formats its count 3 as 03, with price 100. The market id gets the fixed
	 * label, with no numbers.
	 */
	public static String getBuyStoneListName(String buyStoneId) {
		if(BUY_STONE1_ID.equals(buyStoneId)) {
			return String.format(BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE1_NUM, BUY_STONE1_COST);
		} else if(BUY_STONE2_ID.equals(buyStoneId)) {
			return String.format(BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE2_NUM, BUY_STONE2_COST);
		} else if(BUY_STONE3_ID.equals(buyStoneId)) {
			return String.format(BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE3_NUM, BUY_STONE3_COST);
		} else if(BUY_STONE4_ID.equals(buyStoneId)) {
			return String.format(BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE4_NUM, BUY_STONE4_COST);
		} else if(BUY_STONER_ID.equals(buyStoneId)) {
			return BUY_STONE_LIST_NAME_FOR_REVIEW;
		}
		
		return "";
	}

	public static int getBuyStoneRequestCode(String buyStoneId) {
		if(BUY_STONE1_ID.equals(buyStoneId)) {
			return BUY_STONE1_REQUEST_CODE;
		} else if(BUY_STONE2_ID.equals(buyStoneId)) {
			return BUY_STONE2_REQUEST_CODE;
		} else if(BUY_STONE3_ID.equals(buyStoneId)) {
			return BUY_STONE3_REQUEST_CODE;
		} else if(BUY_STONE4_ID.equals(buyStoneId)) {
			return BUY_STONE4_REQUEST_CODE;
		}
		
		return 0;
	}
	
	public static int getBuyStoneNum(String buyStoneId) {
		if(BUY_STONE1_ID.equals(buyStoneId)) {
			return BUY_STONE1_NUM;
		} else if(BUY_STONE2_ID.equals(buyStoneId)) {
			return BUY_STONE2_NUM;
		} else if(BUY_STONE3_ID.equals(buyStoneId)) {
			return BUY_STONE3_NUM;
		} else if(BUY_STONE4_ID.equals(buyStoneId)) {
			return BUY_STONE4_NUM;
		}
		
		return 0;
	}

	public static int getBuyStoneCost(String buyStoneId) {
		if(BUY_STONE1_ID.equals(buyStoneId)) {
			return BUY_STONE1_COST;
		} else if(BUY_STONE2_ID.equals(buyStoneId)) {
			return BUY_STONE2_COST;
		} else if(BUY_STONE3_ID.equals(buyStoneId)) {
			return BUY_STONE3_COST;
		} else if(BUY_STONE4_ID.equals(buyStoneId)) {
			return BUY_STONE4_COST;
		}
		
		return 0;
	}

	public static String getBuyStoneIdForReview() {
		return BUY_STONER_ID;
	}
}
