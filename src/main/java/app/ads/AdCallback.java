/*
 * Declares the callbacks an ad load reports to: failure text, the loaded group or object, and
 * show, click, close, reward, video and finish events.
 */
package app.ads;

import com.renrorel.cartoon.mvvm.model.bean.AdGroup;

public interface AdCallback<T> {
    public void onAdClick();
    public void onAdClose();
    public void onAdFail(String errorMsg);
    public void onAdFinish();
    public void onAdGroupLoaded(AdGroup<T> adGroup);
    public void onAdObjectLoaded(Object adObject);
    public void onAdReward();
    public void onAdShow();
    public void onVideoComplete();
}
