/*
 * Holds named Boolean flags in one static, process-wide map.
 */
package app.state;

import java.util.HashMap;

public final class FlagStore {
    public static final FlagStore INSTANCE = null;
    public static HashMap<String, Boolean> flags = new HashMap<>();
}
