/*
 * Handles the result of a native ad load. On success it stores the first ad in the given ad group,
 * gives the group an action that destroys that ad, reports the group to the callback, then
 * attaches a render listener and renders the ad for the activity and container. On failure it
 * passes the error text to the callback's onAdFail.
 */
package app.ads.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

import java.util.List;

import app.ads.AdCallback;
import ud9a.ud7a;
import ud9a.u1250.u1077.u1231;
import ud9a.u1250.u10ae.u1309;
import ud9a.u1250.u10ae.u1444;

/**
 * Load callback for a GroMore native ad: keeps the first loaded ad in the
 * ad group and renders it.
 */
public final class NativeAdLoader implements GMNativeAdLoadCallback {
    public final AdGroup adGroup;
    public final AdCallback adCallback;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public NativeAdLoader(AdGroup adGroupRef, AdCallback callback,
                    FragmentActivity activityRef, ViewGroup containerRef) {
        this.adGroup = adGroupRef;
        this.adCallback = callback;
        this.activity = activityRef;
        this.container = containerRef;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
        u1444.ണ(list, "list");

        // Store first ad in adGroup
        adGroup.setAdObject(list.get(0));

        // The action reads the ad from the group when it runs, so it destroys whatever ad object
        // the group holds at that time.
        adGroup.setDestroy(new DestroyAction());
        adCallback.onAdGroupLoaded(adGroup);

        // Render the first ad
        GMNativeAd ad = list.get(0);
        if (ad != null) {
            // The listener is set before render() so it is in place when rendering reports back.
            ad.setNativeAdListener(new NativeAdRenderListener(ad, adCallback, activity, container));
            ad.render();
        }
    }

    @Override
    public void onAdLoadedFail(AdError error) {
        u1444.ണ(error, "error");
        adCallback.onAdFail(error.toString());
    }

    /**
     * Handed to the group as its destroy action; invoke() releases the group's ad only if one is
     * set.
     */
    class DestroyAction extends u1309 implements u1231 {
        DestroyAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            GMNativeAd ad = (GMNativeAd) adGroup.getAdObject();
            if (ad != null) {
                ad.destroy();
            }
            return ud7a.ሱ;
        }
    }
}
