/*
 * Reward-ad callback for the comic details screen in which mode picks the messages and position
 * picks the chapter to open. On group load and on close, modes 0 and 1 show a toast through the
 * shared ToastHolder.toast. Mode 2 toasts only on group load, with its own new Toast. Every mode
 * other than 0 and 1 opens the chapter at position on close. A failed ad opens that chapter
 * whatever the mode. Click, show, finish, video-complete and reward events are ignored.
 */
package app.comic.ui;

import android.widget.Toast;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.AdGroup;
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;

import app.ads.AdCallback;
import app.tools.core.util.ToastHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ads.ui.StringUtils;
import app.ui.base.BaseViewPresenter;
import app.ui.binding.HomePageBinding;

public final class RewardAdCallback implements AdCallback<GMRewardAd> {

    public final ComicDetailsActivityOINWAS20240226 activity;
    /**
     * Mode 0 uses the ad_load and ad_loaded strings, mode 1 uses ad_looks for both events, and
     * mode 2 uses ad_look on load only.
     */
    public final int mode;
    /**
     * A negative position turns off every startRead call, on close as well as on failure.
     */
    public final int position;

    public RewardAdCallback(com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226 comicDetailsActivityOINWAS20240226, int i, int i2) {
        this.activity = comicDetailsActivityOINWAS20240226;
        this.mode = i;
        this.position = i2;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdFinish() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdClose() {
        String str;
        int i = this.mode;
        // A null activity presenter or an empty converted string skips the toast entirely.
        if (i == 0) {
            BaseViewPresenter<HomePageBinding> baseViewPresenter = this.activity.getActivity();
            String string = this.activity.getString(R.string.ad_loaded);
            if (string != null) {
                str = StringUtils.convert(string, "lf");
            } else {
                str = "";
            }
            if (baseViewPresenter != null && !Intrinsics.areEqual(str, "")) {
                // The shared toast is created only the first time; after that each call reuses it
                // and changes only its duration and text, so a message already on screen is
                // replaced rather than queued.
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(baseViewPresenter, str, Toast.LENGTH_LONG);
                }
                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setDuration(Toast.LENGTH_LONG);
                }
                Toast toast2 = ToastHolder.toast;
                if (toast2 != null) {
                    toast2.setText(str);
                }
                Toast toast3 = ToastHolder.toast;
                if (toast3 != null) {
                    toast3.show();
                }
            }
        } else if (i != 1) {
            // Reached for every mode other than 0 and 1, including 2 and negative modes.
            int i2 = this.position;
            if (i2 >= 0) {
                this.activity.startRead(i2);
            }
        } else {
            // Mode 1 shows ad_looks on close, the same text it shows on load.
            BaseViewPresenter<HomePageBinding> baseViewPresenter2 = this.activity.getActivity();
            String string2 = this.activity.getString(R.string.ad_looks);
            if (string2 != null) {
                str = StringUtils.convert(string2, "lf");
            } else {
                str = "";
            }
            if (baseViewPresenter2 != null && !Intrinsics.areEqual(str, "")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(baseViewPresenter2, str, Toast.LENGTH_LONG);
                }
                Toast toast4 = ToastHolder.toast;
                if (toast4 != null) {
                    toast4.setDuration(Toast.LENGTH_LONG);
                }
                Toast toast5 = ToastHolder.toast;
                if (toast5 != null) {
                    toast5.setText(str);
                }
                Toast toast6 = ToastHolder.toast;
                if (toast6 != null) {
                    toast6.show();
                }
            }
        }
    }

    @Override
    public void onAdGroupLoaded(AdGroup<GMRewardAd> adGroup) {
        String str;
        int i = this.mode;
        if (i == 0) {
            BaseViewPresenter<HomePageBinding> baseViewPresenter = this.activity.getActivity();
            String string = this.activity.getString(R.string.ad_load);
            if (string != null) {
                str = StringUtils.convert(string, "lf");
            } else {
                str = "";
            }
            if (baseViewPresenter != null && !Intrinsics.areEqual(str, "")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(baseViewPresenter, str, Toast.LENGTH_LONG);
                }
                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setDuration(Toast.LENGTH_LONG);
                }
                Toast toast2 = ToastHolder.toast;
                if (toast2 != null) {
                    toast2.setText(str);
                }
                Toast toast3 = ToastHolder.toast;
                if (toast3 != null) {
                    toast3.show();
                }
            }
        } else if (i != 1) {
            // Modes other than 0, 1 and 2 show nothing when the group loads.
            if (i == 2) {
                BaseViewPresenter<HomePageBinding> baseViewPresenter2 = this.activity.getActivity();
                String string2 = this.activity.getString(R.string.ad_look);
                if (string2 != null) {
                    str = StringUtils.convert(string2, "lf");
                } else {
                    str = "";
                }
                if (baseViewPresenter2 != null && !Intrinsics.areEqual(str, "")) {
                    // This branch builds a new Toast every time and leaves ToastHolder.toast
                    // untouched.
                    Toast toast4 = Toast.makeText(baseViewPresenter2, str, Toast.LENGTH_LONG);
                    Intrinsics.checkNotNullExpressionValue(toast4, "toast");
                    toast4.setDuration(Toast.LENGTH_LONG);
                    toast4.setText(str);
                    toast4.show();
                }
            }
        } else {
            BaseViewPresenter<HomePageBinding> baseViewPresenter3 = this.activity.getActivity();
            String string3 = this.activity.getString(R.string.ad_looks);
            if (string3 != null) {
                str = StringUtils.convert(string3, "lf");
            } else {
                str = "";
            }
            if (baseViewPresenter3 != null && !Intrinsics.areEqual(str, "")) {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(baseViewPresenter3, str, Toast.LENGTH_LONG);
                }
                Toast toast5 = ToastHolder.toast;
                if (toast5 != null) {
                    toast5.setDuration(Toast.LENGTH_LONG);
                }
                Toast toast6 = ToastHolder.toast;
                if (toast6 != null) {
                    toast6.setText(str);
                }
                Toast toast7 = ToastHolder.toast;
                if (toast7 != null) {
                    toast7.show();
                }
            }
        }
    }

    @Override
    public void onAdObjectLoaded(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        Intrinsics.checkNotNullParameter(any, "any");
    }

    @Override
    public void onAdFail(String str) {
        // On failure, position alone decides, so the reader still opens in any mode.
        int i = this.position;
        if (i >= 0) {
            ComicDetailsActivityOINWAS20240226 comicDetailsActivityOINWAS20240226 = this.activity;
            comicDetailsActivityOINWAS20240226.startRead(i);
        }
    }
}
