/*
 * Writes debug log lines under one tag. A null message is written as "null".
 */
package jp.game.contents.common.system;

import android.util.Log;

/**
 * ログ出力
 */
public class AppLog {

	private static final String TAG = "AppLog";

	/**
	 * デバッグログを出力する
	 *
	 * @param message
	 */
	public static void p(String message) {
		Log.d(TAG, String.valueOf(message));
	}

}
