// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.auth;

import app.sdk.quicklogin.core.LoginAuthHelper;

/** Opens the authorisation page; with no carrier here it can't, and says so with code 1023. */
public final class AuthPageLauncher {
    private static final AuthPageLauncher INSTANCE = new AuthPageLauncher();

    public static AuthPageLauncher getInstance() {
        return INSTANCE;
    }

    public void launch() {
        LoginAuthHelper helper = LoginAuthHelper.getInstance();
        if (helper.openAuthListener != null) helper.openAuthListener.onResult(1023, "no carrier");
    }
}
