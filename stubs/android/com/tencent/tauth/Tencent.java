// Stand-in for the QQ open SDK (not served by any registry). There is no QQ app here: it reports
// QQ as not installed, and a login or a share answers with that error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Entry of the QQ open SDK for one app id. */
public final class Tencent {
    public final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** True only when the QQ app is on the phone; it never is here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
        return -1;
    }

    /** Shares to a QQ friend; without QQ the listener hears that QQ is not installed. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    /** Shares to Qzone; without QQ the listener hears that QQ is not installed. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    /** Hands a QQ activity result to [listener]; no QQ answers here, so there is nothing to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
