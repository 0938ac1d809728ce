/*
 * Click handler that shows the bottom popup held by the reimburse activity, reading the activity's
 * field on every click so a popup assigned after this listener was made is still found.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226;

import app.core.popup.BottomPopupDialog;

public final class ReimburseClickListener implements View.OnClickListener {

    public final ReimburseActivityOINWAS20240226 activity;

    public ReimburseClickListener(com.renrorel.cartoon.mvvm.view.activity.ReimburseActivityOINWAS20240226 reimburseActivityOINWAS20240226) {
        this.activity = reimburseActivityOINWAS20240226;
    }

    @Override
    public final void onClick(View view) {
        BottomPopupDialog bottomPopupDialog = this.activity.bottomPopup;
        // While the activity has no popup, a click does nothing.
        if (bottomPopupDialog != null) {
            bottomPopupDialog.show();
        }
    }
}
