/*
 * Lists the image resources the game draws, each constant carrying its file name, which Name()
 * returns through the ISignalImage interface.
 */
package jp.co.lanrotra.gamedungeonquest5.signal;

import jp.game.contents.common.signal.ISignalImage;

/**
 * 画像名一覧
 */
public enum SignalImage implements ISignalImage {

	/**
	 * マップ画像メイン.
	 */
	MAP_MAIN("img_map_main.jpg"),
	/**
	 * マップ画像サブ.
	 */
	MAP_SUB("img_map_sub.jpg"),
	/**
	 * マップ画像フォグ.
	 */
	MAP_FOG("img_map_fog.png"),
	/**
	 * マップ画像タイトル.
	 */
	MAP_TITLE("img_map_title.png"),
	/**
	 * マップ画像ステータス.
	 */
	MAP_STATUS("img_map_status.png"),
	/**
	 * コマンド画像.
	 */
	COMMAND("img_command.png"),
	/**
	 * メッセージ画像.
	 */
	MESSAGE("img_message.png"),

	/**
	 * ボタン画像_実行.
	 */
	BTN_EXECUTE("img_btn_execute.png"),
	/**
	 * ボタン画像_実行小.
	 */
	BTN_EXECUTE_SMALL("img_btn_execute_small.png"),
	/**
	 * ボタン画像_メニュー.
	 */
	BTN_MENU("img_btn_menu.png"),
	/**
	 * ボタン画像_セーブ入力.
	 */
	BTN_SAVE_INPUT("img_btn_save_input.png"),
	/**
	 * ボタン画像_セーブ番号.
	 */
	BTN_SAVE_NUMBER("img_btn_save_number.png"),
	/**
	 * ボタン画像_石.
	 */
	BTN_STONE("img_btn_stone.png"),
	/**
	 * ボタン画像_バージョン.
	 */
	BTN_VER("img_btn_ver.png"),

	/**
	 * コマンド画像第一形式_長.
	 */
	COMMAND_TYPE1_L("img_command_type1_l.png"),
	/**
	 * コマンド画像第一形式_短.
	 */
	COMMAND_TYPE1_S("img_command_type1_s.png"),
	/**
	 * コマンド画像第二形式_長.
	 */
	COMMAND_TYPE2_L("img_command_type2_l.png"),
	/**
	 * コマンド画像第二形式_短.
	 */
	COMMAND_TYPE2_S("img_command_type2_s.png"),
	/**
	 * コマンド画像第三形式_長.
	 */
	COMMAND_TYPE3_L("img_command_type3_l.png"),
	/**
	 * コマンド画像第三形式_短.
	 */
	COMMAND_TYPE3_S("img_command_type3_s.png"),
	/**
	 * コマンド画像第四形式_長.
	 */
	COMMAND_TYPE4_L("img_command_type4_l.png"),
	/**
	 * コマンド画像第五形式_長.
	 */
	COMMAND_TYPE5_L("img_command_type5_l.png"),
	/**
	 * コマンド画像第六形式_長.
	 */
	COMMAND_TYPE6_L("img_command_type6_l.png"),

	/**
	 * リスト画像.
	 */
	LIST("img_list.png"),

	/**
	 * リスト画像_キャラクタ.
	 */
	LIST_CHARA("img_list_chara.png"),

	/**
	 * リスト画像_キャラクタ_フォーム.
	 */
	LIST_CHARA_FORM("img_list_chara_form.png"),

	/**
	 * リスト画像_キャラクタ情報.
	 */
	LIST_CHARA_INFO("img_list_chara_info.png"),

	/**
	 * リスト画像_スキル.
	 */
	LIST_SKILL("img_list_skill.png"),

	/**
	 * フレーム画像_キャラクタ.
	 */
	FRAME_CHARA("img_frame_chara.png"),

	/**
	 * メッセージ画像_クリティカル.
	 */
	MSG_CRITICAL("img_msg_critical.png"),

	/**
	 * メッセージ画像_ミス.
	 */
	MSG_MISS("img_msg_miss.png"),
	/**
	 * Closes the constant list after the trailing comma, so new images can be added above this
	 * line without touching the previous entry.
	 */
	;

	/**
	 * File name with extension; only MAP_MAIN is a .jpg, and every other entry is a .png.
	 */
	private final String NAME;
	private SignalImage(String name) {
		this.NAME = name;
	}

	/**
	 * Differs from the built-in name(). For MAP_MAIN, name() gives "MAP_MAIN", while Name() gives
	 * "img_map_main.jpg".
	 */
	@Override
	public String Name() {
		return this.NAME;
	}
}
