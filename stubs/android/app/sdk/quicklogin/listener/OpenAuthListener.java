// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.listener;

/** Told whether the authorisation page opened. */
public interface OpenAuthListener {
    void onResult(int code, String msg);
}
