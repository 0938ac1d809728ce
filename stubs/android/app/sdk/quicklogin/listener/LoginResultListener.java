// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.listener;

/** Told the outcome of a tap on the authorisation page's login button. */
public interface LoginResultListener {
    void onResult(int code, String msg);
}
