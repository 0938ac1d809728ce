// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.util;

import android.content.Context;

/** The SDK's readiness checks: with no carrier SDK here it is never ready. */
public final class SdkChecker {
    private SdkChecker() {
    }

    public static boolean isReady(int step, Context context) {
        return false;
    }

    public static void checkPermission(Context context, String permission) {
        if (context != null && context.checkCallingOrSelfPermission(permission) != 0) {
            throw new SecurityException(permission);
        }
    }
}
