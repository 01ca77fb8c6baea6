/*
 * Contract for caching one Drawable per SignalEnemy, stored with setCache and read back with
 * getCache.
 */
package jp.co.lanrotra.gamedungeonquest5.drawable.api;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalEnemy;
import jp.game.contents.common.view.drawable.Drawable;

public interface DrawableCharaListApi {

    /** キャッシュセット. */
    void setCache(SignalEnemy enemy, Drawable character);

    /** キャッシュゲット. */
    Drawable getCache(SignalEnemy enemy);
}
