/*
 * Caches Drawables by key. The first request for a key gets the cached instance bound to the given
 * AppSystem, and later requests get copies while it still has bitmap data.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

public class GameIcon {
    public static final String KEY = "GAME_ICON_KEY";

    private Map<String, Drawable> drawables = null;
    public GameIcon() {
        drawables = new HashMap<String, Drawable>();
    }

    public void clear(){
        // Releases the cached drawables but keeps their map entries. A later get finds no bitmap
        // data, discards the entry and builds a new one.
        for (Drawable d : drawables.values()) {
            if(d != null){
                d.clear();
            }
        }
    }

    // リソースが存在しない場合はnewする
    public Drawable get(String key, AppSystem system){
        if (drawables.containsKey(key)) {
            Drawable d = drawables.get(key);
            if (d.getBitmapData() != null) {
                // A copy is returned so the cached original stays in the map for later copies.
                d = new Drawable(d);
                return d;
            } else {
                d.clear();
                drawables.remove(key);
            }
        }

        Drawable d = new Drawable(key, null, system);
        drawables.put(key, d);

        return d;
    }
}
