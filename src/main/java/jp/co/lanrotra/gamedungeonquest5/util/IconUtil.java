package jp.co.lanrotra.gamedungeonquest5.util;

import jp.co.lanrotra.gamedungeonquest5.game.GameIcon;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

/**
 * Class Name : IconUtil<br>
 * Content1 : アイコン関連<br>
 */
public class IconUtil {
	//
	/**
	 * アイコン取得
	 * @param nick 省略名
	 * @param appSystem Appシステム
	 */
	public static Drawable getIcon(String nick, AppSystem appSystem) {
		// Returns null until an icon set is cached under this key.
		GameIcon icon = (GameIcon)appSystem.data().getCache(GameIcon.KEY);
		if (icon == null) return null;
		return icon.get(nick, appSystem);
	}
}
