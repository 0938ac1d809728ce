/*
 * Handles HintDialog button clicks by type. Type 0 only dismisses the dialog. Type 1 dismisses it
 * and then runs the dialog's onConfirm callback if one is set.
 */
package unnamed;

import android.view.View;

import app.comic.ui.page.view.widget.dialog.HintDialog;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;

    public final Object hintDialog;

    public DialogDismissClickListener(int type, Object hintDialog) {
        this.type = type;
        this.hintDialog = hintDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((HintDialog) this.hintDialog).dialog.dismiss();
                return;
            case 1:
                HintDialog dialog = (HintDialog) this.hintDialog;
                // Dismissal comes before the callback here, the reverse of
                // ConfirmDismissClickListener and DismissClickListener, so onConfirm runs after
                // the dialog is dismissed.
                dialog.dialog.dismiss();
                Function0<?> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
