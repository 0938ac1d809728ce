package app.ads.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import app.ads.AdCallback;

/**
 * A rendered native ad's events: once rendered, its view is put into the container (replacing what
 * was there) while the screen still lives; shows and clicks go to the callback, a failed render
 * reports onAdFail.
 */
public final class NativeAdInteractionListener implements GMNativeExpressAdListener {
    private final GMNativeAd ad;
    private final AdCallback listener;
    private final FragmentActivity activity;
    private final ViewGroup container;

    public NativeAdInteractionListener(GMNativeAd ad, AdCallback listener, FragmentActivity activity, ViewGroup container) {
        this.ad = ad;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdClick() {
        listener.onAdClick();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        listener.onAdFail(message);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        View view = ad.getExpressView();
        if (view == null || activity.isFinishing() || container == null) return;
        container.removeAllViews();
        container.addView(view);
    }
}
