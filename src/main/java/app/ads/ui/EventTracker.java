/*
 * Builds analytics events: each report method fills an ordered map of parameters, turns it into a
 * JSONObject, appends the login and location values from AppGlobals, and sends it through
 * AppLog.onEventV3, as "pay" for payments and "PageShow" for page and privacy reports.
 * sendPageEvent and appendCommonParams are the shared steps the string-map reports go through.
 * Beside these sit Gson helpers that copy or serialise objects through JSON, and a header logger.
 */
package app.ads.ui;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import android.util.Log;

import com.bytedance.applog.AppLog;

import java.io.IOException;

import app.state.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;

/**
 * Reports payment and page-show events, with the common parameters appended.
 */
public final class EventTracker {
    /** For the callers that reach the tracker through its instance. */
    public static final EventTracker INSTANCE = new EventTracker();

    /** A copy of a list as the given type, through its JSON (null stays null). */
    public static final <T> T convertList(java.util.List<?> list, com.google.gson.reflect.TypeToken<T> typeToken) {
        if (list == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Serialising then parsing lets Gson build each element as the token's type instead of
        // casting the originals.
        return gson.fromJson(gson.toJson(list), typeToken.getType());
    }

    /** A copy of an object as the given class, through its JSON. */
    public static final <T> T parseTie(Object value, Class<T> cls) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(value), cls);
    }

    /** The object as JSON, or null for null. */
    public static final String toJson(Object value) {
        return value == null ? null : new com.google.gson.Gson().toJson(value);
    }

    /** Appends the common parameters, as appendCommonParams does. */
    public static final JSONObject fillEventParams(JSONObject jsonObject) {
        return appendCommonParams(jsonObject);
    }

    /**
     * Reports one purchase as a "pay" event; a null payItem still sends position, book id and
     * platform.
     */
    public static final void reportPayment(PayItem payItem, String posSource, String bookId, String payPlatform) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (payItem != null) {
            // Type 1 is reported by title under pay_gold; any other type goes under pay_vip, as
            // the fixed "lifeBookVip" whenever the story extension has a name.
            if (payItem.getType() == 1) {
                map.put("pay_gold", payItem.getTitle());
            } else {
                PayItem.storyExt storyExt = payItem.getStory_ext();
                String ext_name = storyExt == null ? null : storyExt.getName();
                if (ext_name == null) {
                    map.put("pay_vip", payItem.getTitle());
                } else {
                    map.put("pay_vip", "lifeBookVip");
                }
            }
            map.put("pack_price", payItem.getPrice());
        }
        // Only "comicDownGold" goes under goldpayPositon; every other source, null included, goes
        // under pay_positon, since areEqual accepts null.
        if (Intrinsics.areEqual(posSource, "comicDownGold")) {
            map.put("goldpayPositon", posSource);
        } else {
            map.put("pay_positon", posSource);
        }
        map.put("book_id", bookId);
        map.put("pay_platform", payPlatform);

        JSONObject jsonObject = new JSONObject(map);
        appendCommonParams(jsonObject);
        AppLog.onEventV3("pay", jsonObject);
    }

    /**
     * Sends one key/value pair as a PageShow event.
     */
    public static final void reportPageElement(String key, String strValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, strValue);
        sendPageEvent("PageShow", map);
    }


    public static final void reportPageShow(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        Map<String, Object> map = new LinkedHashMap<>();
        // Each listed page becomes its own key with a fixed value, e.g. "hotShow" gives
        // {"hotShow":"showSuccess"}; a page not listed adds no key, so the event carries only the
        // common parameters.
        switch (page) {
            case "onLineServiceShow":
                map.put("onLineServiceShow", "showSuccess");
                break;
            case "specialEventShow":
                map.put("specialEventShow", "showSuccess");
                break;
            case "hotShow":
                map.put("hotShow", "showSuccess");
                break;
            case "bookStoreShow":
                map.put("bookStoreShow", "showSuccess");
                break;
            case "vipUnionShow":
                map.put("vipUnionShow", "showSuccess");
                break;
            case "ageShow":
                map.put("ageShow", "showSuccess");
                break;
            case "recommendShow":
                map.put("recommendShow", "showSuccess");
                break;
            case "vipPayShow":
                map.put("vipPayShow", "showSuccess");
                break;
            case "launcherShow":
                map.put("launcherShow", "showSuccess");
                break;
            case "VIPShow":
                map.put("VIPShow", "");
                break;
            case "paySuccess":
                map.put("paySuccess", "vipUnionSuccess");
                break;
            case "quitPopShow":
                map.put("quitPopShow", "quitPopShow");
                break;
            case "couponShow":
                map.put("couponShow", "newCoupon");
                break;
            case "delayCoupon":
                map.put("delayCoupon", "quitPopShow");
                break;
        }

        JSONObject jsonObject = new JSONObject(map);
        appendCommonParams(jsonObject);
        AppLog.onEventV3("PageShow", jsonObject);
    }

    public static final void reportPrivacyMode(String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("privacyMode", pageName);
        sendPageEvent("PageShow", map);
    }

    /**
     * Common tail of the string-map reports: the caller picks the event name, and the map's
     * insertion order is kept in the JSON.
     */
    public static final void sendPageEvent(String pageEvent, LinkedHashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject(map);
        appendCommonParams(jsonObject);
        AppLog.onEventV3(pageEvent, jsonObject);
    }

    /**
     * Adds the parameters every event carries: the signed-in state and the region found at launch.
     */
    public static final JSONObject appendCommonParams(JSONObject jsonObject) {
        // A failed put is only printed, so the event still goes out with whatever keys were added
        // before it.
        try {
            jsonObject.put("isLogin", AppGlobals.isLoggedIn);
            jsonObject.put("province", AppGlobals.cachedTitle);
            jsonObject.put("city", AppGlobals.cachedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the same object it was given, so callers may ignore the result.
        return jsonObject;
    }

    /** Logs the headers a request is sent with. */
    public static final void trackHeaders(Headers headers) throws IOException {
        Log.d("EventTracker", headers.toString());
    }

    /** A list's items as one JSON string, so two lists can be compared as text. */
    public static final String toKey(java.util.List<?> list) {
        // Item order matters: the same items in another order give a different key.
        return new com.google.gson.Gson().toJson(list);
    }
}
