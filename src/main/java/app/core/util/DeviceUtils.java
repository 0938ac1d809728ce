package app.core.util;

import android.content.Context;

import com.renrorel.cartoon.R;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the request headers: the install channel and the Wi-Fi MAC address.
 */
public final class DeviceUtils {
    private static String macAddress;

    private DeviceUtils() {
    }

    /** Reads the MAC address of wlan0 once; it stays null where the device has none. */
    public static void initDevice() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) continue;
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) builder.append(':');
                    builder.append(String.format("%02x", b));
                }
                macAddress = builder.toString();
            }
        } catch (Exception e) {
            macAddress = null;
        }
    }

    public static String getChannel(Context context) {
        return context.getString(R.string.channel);
    }

    public static String getMacAddress() {
        return macAddress;
    }
}
