/*
 * Links the splash ad's outcomes to the splash screen's navigation. Each callback that moves on
 * calls the activity's static navigateNext with the activity passed in at construction, and the
 * other callbacks return at once.
 */
package app.comic.ui;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;
import com.renrorel.cartoon.mvvm.view.activity.SplashRotationV2ActivityOINWAS20240226;

import app.ads.AdCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash-ad callback of [SplashRotationV2Activity]. Failure, finish and close all move on to the
 * next screen; the other events are ignored.
 */
public final class SplashAdCallback implements AdCallback<GMSplashAd> {

    public final SplashRotationV2ActivityOINWAS20240226 splashActivity;

    public SplashAdCallback(SplashRotationV2ActivityOINWAS20240226 splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFail(String s) {
        // A failed load, whatever its message s, moves on without waiting for an ad.
        SplashRotationV2ActivityOINWAS20240226.navigateNext(splashActivity);
    }

    @Override
    public void onAdObjectLoaded(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // A loaded ad object is only checked for null; nothing is shown from here.
        Intrinsics.checkNotNullParameter(any, "any");
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdGroupLoaded(AdGroup<GMSplashAd> adGroup) {
    }

    @Override
    public void onAdFinish() {
        // Finish and close both navigate, so either way a shown ad ends, the splash is left.
        SplashRotationV2ActivityOINWAS20240226.navigateNext(splashActivity);
    }

    @Override
    public void onAdClose() {
        SplashRotationV2ActivityOINWAS20240226.navigateNext(splashActivity);
    }
}
