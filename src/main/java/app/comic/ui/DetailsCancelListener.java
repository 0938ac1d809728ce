/*
 * When a dialog is cancelled, dismisses the detail activity's loginDialog if one is set. The field
 * is read at cancel time, so whatever dialog the activity holds then is the one dismissed.
 */
package app.comic.ui;

import android.content.DialogInterface;

import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;

import app.core.popup.BottomPopupDialog;

public final class DetailsCancelListener implements DialogInterface.OnCancelListener {

    public final ComicDetailsActivityOINWAS20240226 activity;

    public DetailsCancelListener(ComicDetailsActivityOINWAS20240226 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A null loginDialog means there is nothing to dismiss.
        BottomPopupDialog popup = this.activity.loginDialog;
        if (popup != null) {
            popup.dismiss();
        }
    }

}
