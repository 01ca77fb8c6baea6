/*
 * Persists small game settings and counters in one private SharedPreferences file, with a static
 * save/load pair for each kind of value. Every key is built by joining a type prefix with an enum
 * constant's name and, in the overloads that take one, a sub-key, so one constant can address many
 * entries. Each save opens an editor and calls commit(), which writes before returning. Each load
 * returns a fixed default (false, 0 or the text "null") when the key has never been written.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

import android.content.Context;

public class GameSharedPreferences {

    /**
     * Used both as the preferences file name and as the start of every key, so changing it makes
     * all earlier stored values unreachable.
     */
    private static final String NAME = "VSNRAOLQ";
    private static final String TAG_FLAG = NAME + "FLAG";
    /**
     * Ints and longs use different prefixes, so saveValue and saveLongValue with the same VALUE
     * constant write separate entries.
     */
    private static final String TAG_VALUE = NAME + "VALUE";
    private static final String TAG_LONG_VALUE = NAME + "VALUE_LONG";
    private static final String TAG_ONLINE_USERID = NAME + "ONLINE_USERID";
    private static final String TAG_ONLINE_SAVED = NAME + "ONLINE_SAVED";
    private static final String TAG_CHARA_SORTVALUE = NAME + "CHARA_SORTVALUE";

    /**
     * Keys use each constant's name, so renaming a constant loses its stored flag, while
     * reordering the constants has no effect.
     */
    public enum FLAG {
        MUSIC_OFF,
        SOUND_OFF,
        ANIME_OFF,
        FLICK_OFF,
        HELP_FORM,
        HELP_SHOP,
    }

    public static void saveFlag(FLAG flag, boolean value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(TAG_FLAG + flag, value).commit();
    }

    public static boolean loadFlag(FLAG flag, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(TAG_FLAG + flag, false);
    }

    public static void saveFlag(FLAG flag, int sub, boolean value, final Context context) {
        // The sub number is appended with no separator: HELP_FORM with sub 12 is stored under the
        // FLAG prefix followed by HELP_FORM12.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(TAG_FLAG + flag + sub, value).commit();
    }

    public static boolean loadFlag(FLAG flag, int sub, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(TAG_FLAG + flag + sub, false);
    }

    /**
     * Constants are shared by the int and long methods; as with FLAG, a constant's name is part of
     * the key.
     */
    public enum VALUE {
        STONE_BONUS,
        STONE_BONUS_STIME,
        STONE_BONUS_ETIME,
        ONLINE_UPDATED_AT,
        AP_UPDATED_AT,
        QUEST_MEMORY,
        SORT_FORM,
        SORT_SHOP,
        MAP_X,
        MAP_Y,
        MAP_TRIAL_X,
        MAP_TRIAL_Y,
        R1_X,
        R1_Y,
        R2_X,
        R2_Y,
        R3_X,
        R3_Y,
        R4_X,
        R4_Y,
        R5_X,
        R5_Y,
        MAIN_SCENE_ID,
    }

    public static void saveValue(VALUE tag, int value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(TAG_VALUE + tag, value).commit();
    }

    public static int loadValue(VALUE tag, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(TAG_VALUE + tag, 0);
    }

    /**
     * The sub string is appended as is; a null sub is concatenated as the text "null".
     */
    public static void saveValue(VALUE tag, String sub, int value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(TAG_VALUE + tag + sub, value).commit();
    }

    public static int loadValue(VALUE tag, String sub, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(TAG_VALUE + tag + sub, 0);
    }

    public static void saveLongValue(VALUE tag, long value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(TAG_LONG_VALUE + tag, value).commit();
    }

    public static long loadLongValue(VALUE tag, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(TAG_LONG_VALUE + tag, 0);
    }

    public static void saveLongValue(VALUE tag, String sub, long value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(TAG_LONG_VALUE + tag + sub, value).commit();
    }

    public static long loadLongValue(VALUE tag, String sub, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(TAG_LONG_VALUE + tag + sub, 0);
    }

    public static void saveOnlineUserId(String value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(TAG_ONLINE_USERID, value).commit();
    }

    public static String loadOnlineUserId(final Context context) {
        // When no id has been saved, this returns the four-letter string "null", not a null
        // reference, so callers must compare against that text.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(TAG_ONLINE_USERID, "null");
    }

    public static void saveOnlineSaved(boolean saved, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(TAG_ONLINE_SAVED, saved).commit();
    }

    public static boolean loadOnlineSaved(final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(TAG_ONLINE_SAVED, false);
    }

    /**
     * Index 3 is stored under the CHARA_SORTVALUE prefix followed by 3, giving one long per index.
     */
    public static void saveCharaSortValue(int index, long value, final Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(TAG_CHARA_SORTVALUE + index, value).commit();
    }

    public static long loadCharaSortValue(int index, final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(TAG_CHARA_SORTVALUE + index, 0);
    }
}
