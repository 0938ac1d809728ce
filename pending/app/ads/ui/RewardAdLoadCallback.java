/*
 * Receives load events for one rewarded video ad and passes the result into the given AdGroup,
 * AdCallback and session holder. On load it stores the ad and a DestroyAd action in the group,
 * shows the ad if it is ready, reports the group to the listener and shows the session dialog. On
 * failure it reports the error text and records a failed load in the session holder. DestroyAd
 * reads the group's ad object when it runs, so it destroys whatever ad the group holds at that
 * time.
 */
package app.ads.ui;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

import app.ads.AdCallback;
import app.dialog.AdSessionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardAdLoadCallback implements GMRewardedAdLoadCallback {
    public final AdCallback listener;
    public final AdSessionHolder sessionHolder;
    public final AdGroup adGroup;
    public final GMRewardAd rewardAd;
    public final FragmentActivity activity;

    public RewardAdLoadCallback(AdCallback listener, AdSessionHolder sessionHolder,
                                AdGroup adGroup, GMRewardAd rewardAd, FragmentActivity activity) {
        this.listener = listener;
        this.sessionHolder = sessionHolder;
        this.adGroup = adGroup;
        this.rewardAd = rewardAd;
        this.activity = activity;
    }

    @Override
    public void onRewardVideoAdLoad() {
        // The ad and its destroy action are stored before the listener hears about the group, so
        // the group is complete when onAdGroupLoaded receives it.
        adGroup.setAdObject(rewardAd);
        adGroup.setDestroy(new DestroyAd());
        // An ad that is not ready is not shown here, but the listener is still notified and the
        // dialog still shown.
        if (rewardAd.isReady()) {
            rewardAd.showRewardAd(activity);
        }
        listener.onAdGroupLoaded(adGroup);
        sessionHolder.dialog.show();
    }

    @Override
    public void onRewardVideoCached() {
        // Caching grants nothing: the reward comes only when the ad's listener verifies a view.
    }

    @Override
    public void onRewardVideoLoadFail(AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        listener.onAdFail(error.toString());
        // The listener is told first, then the session holder's loaded flag is set to false.
        sessionHolder.setLoaded(Boolean.FALSE);
    }

    /** Destroys the reward ad currently held by the ad group. */
    public final class DestroyAd extends Lambda<Unit> implements Function0<Unit> {
        public DestroyAd() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // The cast assumes the group still holds a GMRewardAd; a null object is skipped.
            GMRewardAd adObject = (GMRewardAd) RewardAdLoadCallback.this.adGroup.getAdObject();
            if (adObject != null) {
                adObject.destroy();
            }

            return Unit.INSTANCE;
        }
    }
}
