/*
 * A click listener that dismisses the given bottom popup dialog on every click.
 */
package app.comic.ui;

import android.view.View;

import app.core.popup.BottomPopupDialog;

public final class ViewClickListener implements View.OnClickListener {

    public final BottomPopupDialog target;

    public ViewClickListener(BottomPopupDialog target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.dismiss();
    }
}
