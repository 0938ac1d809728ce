// Stand-in for the one-click login SDK (see app.sdk.quicklogin.QuickLoginManager).
package app.sdk.quicklogin.listener;

/** Told the outcome of the phone-number pre-fetch. */
public interface PhoneInfoListener {
    void onResult(int code, String msg);
}
