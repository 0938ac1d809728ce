/*
 * Handles PromptDialog button clicks. Type 0 dismisses the dialog. Type 1 invokes onConfirm when
 * it is non-null and then dismisses the dialog whether or not a callback was set.
 */
package unnamed;

import android.view.View;

import app.comic.ui.page.view.widget.dialog.PromptDialog;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {

    public final int type;

    public final Object promptDialog;

    public DismissClickListener(int type, Object promptDialog) {
        this.type = type;
        this.promptDialog = promptDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((PromptDialog) this.promptDialog).dialog.dismiss();
                return;
            case 1:
                // A null callback just skips to dismissal.
                Function0<?> onConfirm = ((PromptDialog) this.promptDialog).onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                ((PromptDialog) this.promptDialog).dialog.dismiss();
                return;
            // Any type other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
