package app.tools.core.util;

import com.google.gson.Gson;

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
}
