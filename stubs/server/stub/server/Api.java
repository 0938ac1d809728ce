// Part of the API server stand-in (see StubServer): helpers the endpoint areas share.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {
    /** Codes of the envelope: 200 ok, 301 locked chapter, 400 refused, 401 not logged in, 404 no such thing. */
    static final int OK = 200, LOCKED = 301, REFUSED = 400, LOGIN = 401, MISSING = 404;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Api() {
    }

    /** A non-200 answer: the envelope gets this code and msg, and data when there is some. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static Refusal refuse(String msg) {
        return new Refusal(REFUSED, msg, null);
    }

    static Refusal missing(String what) {
        return new Refusal(MISSING, what + "不存在", null);
    }

    /** A field the endpoint cannot do without. */
    static String need(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isBlank()) throw refuse("缺少参数 " + key);
        return value.trim();
    }

    static String opt(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null || value.isBlank() ? null : value.trim();
    }

    static int num(Map<String, String> form, String key, int fallback) {
        String value = opt(form, key);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw refuse("参数 " + key + " 不是数字");
        }
    }

    /** Page `page` (from 1) of `limit` items; past the end it is empty. */
    static <T> List<T> page(List<T> all, Map<String, String> form, int defaultLimit) {
        int page = Math.max(1, num(form, "page", 1));
        int limit = Math.min(100, Math.max(1, num(form, "limit", defaultLimit)));
        int from = (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** An ordered JSON object from key, value pairs; null values are left out by Gson. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The payload encoding of chapter lists, chapter details and the checkout desk: Base64 of the UTF-8 JSON. */
    static String encode(Object payload) {
        return Base64.getEncoder().encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    static boolean truthy(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }
}
