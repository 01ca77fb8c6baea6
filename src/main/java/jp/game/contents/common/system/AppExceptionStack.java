package jp.game.contents.common.system;

import android.util.Log;

/**
 * 例外スタック: 捕捉した例外を記録する (ログに出す)
 */
public class AppExceptionStack {

	/**
	 * 例外を記録する (例外は投げない)
	 *
	 * @param e
	 */
	public void stack(Exception e) {
		AppLog.p(Log.getStackTraceString(e));
	}

}
