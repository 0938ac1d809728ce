// Stand-in for the carrier one-click login SDK (not served by any registry): there is no carrier
// here, so nothing in this package ever reports a phone number as ready, and the app falls back to
// SMS login.
package app.sdk.quicklogin;

/** Entry of the one-click login SDK. */
public final class QuickLoginManager {
    private static final QuickLoginManager INSTANCE = new QuickLoginManager();

    public static QuickLoginManager getInstance() {
        return INSTANCE;
    }
}
