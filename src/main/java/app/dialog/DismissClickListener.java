/*
 * On click, runs the BuyChapterDialog's onCloseCallback if one is set, then dismisses its dialog
 * either way, so the callback runs while the dialog is still showing.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    public final BuyChapterDialog holder;

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.holder.onCloseCallback;
        if (callback != null) {
            Unit result = callback.invoke();
        }
        holder.dialog.dismiss();
    }

    public DismissClickListener(BuyChapterDialog holder) {
        this.holder = holder;
    }
}
