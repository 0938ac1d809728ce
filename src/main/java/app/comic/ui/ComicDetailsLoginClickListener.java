/*
 * Handles the login button in the details screen's login popup: it starts the one-tap login flow
 * for the activity, then dismisses the activity's loginDialog if one exists.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils;

import app.core.popup.BottomPopupDialog;

/**
 ComicDetailsActivityOINWAS20240226的登录按钮点击事件
 作用：处理用户点击登录按钮时的逻辑，包括进行登录认证和关闭弹窗
 * */
public final class ComicDetailsLoginClickListener implements View.OnClickListener {
    public final ComicDetailsActivityOINWAS20240226 activity;

    @Override
    public final void onClick(View it) {
        // Login is started before the dismissal, and a null loginDialog simply skips the dismiss.
        ShanYanUtils.INSTANCE.openLoginAuth(this.activity.getActivity());
        BottomPopupDialog bottomPopupDialog = this.activity.loginDialog;
        if (bottomPopupDialog != null) {
            bottomPopupDialog.dismiss();
        }
    }

    public ComicDetailsLoginClickListener(ComicDetailsActivityOINWAS20240226 activity) {
        this.activity = activity;
    }
}
