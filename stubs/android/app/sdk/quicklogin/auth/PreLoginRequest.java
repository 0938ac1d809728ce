// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.auth;

import android.content.Context;

/** State of the phone-number pre-fetch. */
public final class PreLoginRequest {
    private static final PreLoginRequest INSTANCE = new PreLoginRequest();
    public Context context;
    public Object authnHelper;
    public int retryCount;

    public static PreLoginRequest getInstance() {
        return INSTANCE;
    }
}
