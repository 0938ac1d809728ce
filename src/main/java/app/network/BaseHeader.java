/*
 * Keeps header names and values in a LinkedHashMap, so getValues returns them in the order each
 * name was first set. Each setter stores its value as text under a fixed name.
 */
package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fixed request headers of this install: app, device and channel facts, filled once by
 * BaseApplication and added to every request by HeaderInterceptor.
 */
public final class BaseHeader {
    private final Map<String, String> values = new LinkedHashMap<>();

    private void put(String name, Object value) {
        // A null value removes the name rather than storing "null", so a header can be cleared.
        // Other values become text: setVersionCode(12) stores "12". Setting a name again replaces
        // its value in place.
        if (value == null) values.remove(name);
        else values.put(name, String.valueOf(value));
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setApplicationId(String value) { put("applicationId", value); }
    public void setVersionName(String value) { put("versionName", value); }
    public void setVersionCode(int value) { put("versionCode", value); }
    public void setDeviceId(String value) { put("deviceId", value); }
    public void setBrand(String value) { put("brand", value); }
    public void setModel(String value) { put("model", value); }
    public void setRelease(String value) { put("release", value); }
    public void setChannel(String value) { put("channel", value); }
    public void setOs(String value) { put("os", value); }
    public void setMac(String value) { put("mac", value); }
    public void setImei(String value) { put("imei", value); }
    public void setAge(int value) { put("age", value); }
    public void setCasualToken(String value) { put("casualToken", value); }
    public void setMd5(String value) { put("md5", value); }
    public void setAppName(String value) { put("appName", value); }
}
