package app.ads.ui;

import android.content.Context;
import android.widget.Toast;

import app.tools.core.util.ActivityHolder;
import app.tools.core.util.ToastHolder;

/**
 * Shows text in the app's one toast (ToastHolder), so a new message replaces the one on screen.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the text from the current activity; with no activity alive nothing shows. */
    public static void show(CharSequence text) {
        show(ActivityHolder.currentActivity(), text);
    }

    public static void show(Context context, CharSequence text) {
        if (context == null || text == null || text.length() == 0) return;
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            ToastHolder.toast.setText(text);
        }
        ToastHolder.toast.show();
    }
}
