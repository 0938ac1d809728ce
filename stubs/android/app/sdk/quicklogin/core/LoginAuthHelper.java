// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.core;

import android.content.Context;

import app.sdk.quicklogin.auth.AuthUiConfig;
import app.sdk.quicklogin.listener.LoginResultListener;
import app.sdk.quicklogin.listener.OpenAuthListener;
import app.sdk.quicklogin.listener.PhoneInfoListener;

/** Holds the page config and listeners; a pre-fetch request answers "no carrier" (1023). */
public final class LoginAuthHelper {
    private static final LoginAuthHelper INSTANCE = new LoginAuthHelper();
    public AuthUiConfig uiConfig;
    public AuthUiConfig landscapeConfig;
    public AuthUiConfig portraitConfig;
    public boolean authFinished;
    public OpenAuthListener openAuthListener;
    public LoginResultListener loginResultListener;
    public PhoneInfoListener phoneInfoListener;
    public Context context;
    public Object authnHelper;

    public static LoginAuthHelper getInstance() {
        return INSTANCE;
    }

    public void startRequest(int type, Object extra, long uptime, long time) {
        if (phoneInfoListener != null) phoneInfoListener.onResult(1023, "no carrier");
    }
}
