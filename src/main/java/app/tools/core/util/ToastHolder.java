package app.tools.core.util;

import android.widget.Toast;

/**
 * The one toast the app reuses, so a new message replaces the one on screen.
 */
public final class ToastHolder {
    public static Toast toast;

    private ToastHolder() {
    }
}
