/*
 * Receives the native ad load result for one AdGroup and container. On load it stores the first ad
 * and a DestroyAd action in the group, reports the group to the listener, then attaches a
 * NativeAdInteractionListener bound to the activity and container and renders the ad. On failure
 * it passes the error text to the listener. DestroyAd destroys whatever the group holds when it
 * runs.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLoadCallback implements GMNativeAdLoadCallback {
    public final AdGroup adGroup;
    public final AdCallback listener;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public NativeAdLoadCallback(AdGroup adGroup, AdCallback listener,
                                FragmentActivity activity, ViewGroup container) {
        this.adGroup = adGroup;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Only the first ad of the list is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException before anything is stored.
        adGroup.setAdObject(list.get(0));
        adGroup.setDestroy(new DestroyAd());
        listener.onAdGroupLoaded(adGroup);

        FragmentActivity activity = this.activity;
        ViewGroup container = this.container;
        AdCallback listener = this.listener;

        GMNativeAd ad = list.get(0);
        if (ad != null) {
            // Handling of the rendered ad is left to NativeAdInteractionListener, which is
            // attached before render starts.
            ad.setNativeAdListener(new NativeAdInteractionListener(ad, listener, activity, container));
            ad.render();
        }
    }

    @Override
    public void onAdLoadedFail(AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        listener.onAdFail(error.toString());
    }

    /** Destroys the native ad currently held by the ad group. */
    private final class DestroyAd extends Lambda<Unit> implements Function0<Unit> {
        DestroyAd() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // The cast assumes the group still holds a GMNativeAd; a null object is skipped.
            GMNativeAd adObject = (GMNativeAd) NativeAdLoadCallback.this.adGroup.getAdObject();
            if (adObject != null) {
                adObject.destroy();
            }

            return Unit.INSTANCE;
        }
    }
}
