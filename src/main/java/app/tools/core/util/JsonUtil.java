package app.tools.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson conversion that answers null instead of throwing.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        try {
            return GSON.toJson(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses json as the type the token names; null when it can't be read. */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
