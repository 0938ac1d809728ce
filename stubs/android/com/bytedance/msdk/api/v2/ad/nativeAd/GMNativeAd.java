package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * Stand-in for the GroMore native (feed) ad object: the type the reader's page adapter keeps; no
 * native ad is ever delivered here.
 */
public class GMNativeAd {
    public void destroy() {
    }
}
