package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * Stand-in for the GroMore native (feed) ad object: the type the reader's page adapter and the
 * search screen keep; no native ad is ever delivered here (GMUnifiedNativeAd answers no fill), so
 * rendering has nothing to draw.
 */
public class GMNativeAd {
    private GMNativeExpressAdListener listener;

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /** Nothing to render: reports the failure to the listener set before. */
    public void render() {
        if (listener != null) listener.onRenderFail(null, "no ad", 20001);
    }

    /** The rendered ad view; none here. */
    public android.view.View getExpressView() {
        return null;
    }

    public void destroy() {
    }
}
