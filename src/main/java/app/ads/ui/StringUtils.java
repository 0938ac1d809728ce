package app.ads.ui;

/**
 * Text from resources and the server as the screens show it.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** With mode "lf", each escaped line feed (a backslash and n) becomes a real line break. */
    public static String convert(String text, String mode) {
        if (text == null) return "";
        return "lf".equals(mode) ? text.replace("\\n", "\n") : text;
    }

    /** A payload that arrives JSON-escaped: escaped quotes and slashes become plain ones. */
    public static String unescape(String text) {
        return text.replace("\\\"", "\"").replace("\\/", "/");
    }
}
