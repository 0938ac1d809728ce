/*
 * Handles a click on a ConfirmDialog button, chosen by type. Type 0 only dismisses the dialog.
 * Type 1 runs the dialog's onConfirm callback, if one is set, and then dismisses.
 */
package unnamed;

import android.view.View;

import app.comic.ui.page.view.widget.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissClickListener implements View.OnClickListener {

    public final int type;
    public final Object confirmDialog;

    public ConfirmDismissClickListener(int type, Object confirmDialog) {
        this.type = type;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ConfirmDialog) this.confirmDialog).dialog.dismiss();
                return;
            case 1:
                // onConfirm is read at click time, so a callback assigned after this listener was
                // built is still used.
                Function0<?> onConfirm = ((ConfirmDialog) this.confirmDialog).onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                ((ConfirmDialog) this.confirmDialog).dialog.dismiss();
                return;
            default:
                // Any type other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
