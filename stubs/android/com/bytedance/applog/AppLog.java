// Stand-in for the AppLog analytics SDK (not served by any registry): records nothing.
package com.bytedance.applog;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
