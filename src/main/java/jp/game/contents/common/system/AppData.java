/*
 * Two in-memory maps keyed by string, one for plain values and one for a cache, kept as long as
 * this object lives. Nothing is saved, and an unknown key gives null.
 */
package jp.game.contents.common.system;

import java.util.HashMap;
import java.util.Map;

/**
 * アプリ実行中だけ保持する値と共有オブジェクトのキャッシュ
 */
public class AppData {

	private final Map<String, Object> values = new HashMap<String, Object>();

	private final Map<String, Object> cache = new HashMap<String, Object>();

	public Object get(String key) {
		return values.get(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public Object getCache(String key) {
		return cache.get(key);
	}

	public void setCache(String key, Object value) {
		cache.put(key, value);
	}

}
