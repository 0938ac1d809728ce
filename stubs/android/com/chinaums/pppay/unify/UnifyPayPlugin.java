// Stand-in for the ChinaUMS unified-pay SDK (not served by any registry). There is no pay service
// here: nothing in it ever reports a payment as paid.
package com.chinaums.pppay.unify;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds the context and the listener of the current ChinaUMS payment. */
public final class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    public WeakReference<Context> context;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        instance.context = new WeakReference<>(context == null ? null : context.getApplicationContext());
        return instance;
    }

    public UnifyPayListener getListener() {
        return listener;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }
}
