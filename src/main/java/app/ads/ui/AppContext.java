package app.ads.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The application's context, kept by App when it starts, for code that has no view at hand. */
public final class AppContext {
    public static WeakReference<Context> contextRef;

    private AppContext() {
    }
}
