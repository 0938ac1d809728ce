// Stand-in for the GroMore ad mediation SDK (not served by any registry): the listener of a native
// ad's clicks, showing and rendering.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(float width, float height);
}
