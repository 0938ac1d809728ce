package app.tools.core.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

/**
 * Values kept across launches as JSON, each in the preferences file named by its key (the signed-in
 * user is kept under "userInfo").
 */
public final class CacheHelper {
    private CacheHelper() {
    }

    public static void save(Context context, String key, Object value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, JsonUtil.toJson(value)).apply();
    }

    /** The value saved under key, or null when none is saved or it can't be read. */
    public static <T> T load(Context context, String key, TypeToken<T> type) {
        String json = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : JsonUtil.fromJson(json, type);
    }
}
