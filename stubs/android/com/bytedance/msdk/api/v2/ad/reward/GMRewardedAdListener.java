// Stand-in for the GroMore SDK's rewarded-video play listener (see GMRewardAd).
package com.bytedance.msdk.api.v2.ad.reward;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardVerify();

    void onVideoComplete();

    void onRewardedAdClosed();
}
