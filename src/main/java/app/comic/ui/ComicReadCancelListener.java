/*
 * When a dialog on the reading screen is cancelled, also closes the activity's bottom popup, which
 * the two share through the activity field.
 */
package app.comic.ui;

import android.content.DialogInterface;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import app.core.popup.BottomPopupDialog;

/** Dismisses the bottom popup of the reading screen when the dialog is cancelled. */
public final class ComicReadCancelListener implements DialogInterface.OnCancelListener {

    public final ComicReadActivityOINWAS20240226 comicReadActivity;

    public ComicReadCancelListener(ComicReadActivityOINWAS20240226 comicReadActivity) {
        this.comicReadActivity = comicReadActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        BottomPopupDialog popup = comicReadActivity.bottomPopupDialog;
        // The field may still be null, and in that case cancelling does nothing more.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
