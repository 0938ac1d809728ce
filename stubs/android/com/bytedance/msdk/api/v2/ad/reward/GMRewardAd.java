// Stand-in for the GroMore SDK's rewarded video ad (com.bytedance.msdk, not served by any
// registry). No ad network is reachable here; the object only names the ad type of a callback.
package com.bytedance.msdk.api.v2.ad.reward;

/** A loaded rewarded video ad of the GroMore SDK. */
public final class GMRewardAd {
}
