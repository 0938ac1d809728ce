/*
 * Handles the two buttons of a BottomPopupDialog tied to a HomeActionHandler, and each button
 * dismisses the popup first. Type 0 reports the string "0" for key through the handler's
 * prefCallback. Type 1 passes key with the int 1 to the handler's applyPreference.
 */
package unnamed;

import android.view.View;

import app.base.tools.widget.BottomPopupDialog;
import app.cartoon.callback.PrefCallback;
import app.comic.ui.page.view.home.HomeActionHandler;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object popupDialog;

    public final Object handler;

    public final Object extra;

    public final Object key;

    public DialogActionClickListener(int type, Object popupDialog, Object handler, Object extra, Object key) {
        this.type = type;
        this.popupDialog = popupDialog;
        this.handler = handler;
        this.extra = extra;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((BottomPopupDialog) this.popupDialog).dismiss();
                PrefCallback prefCallback = ((HomeActionHandler) this.handler).prefCallback;
                if (prefCallback != null) {
                    // When prefCallback is null nothing is reported, but the popup has already
                    // been dismissed.
                    prefCallback.onPreferenceSet((String) this.key, "0");
                    return;
                }
                return;
            case 1:
                ((BottomPopupDialog) this.popupDialog).dismiss();
                ((HomeActionHandler) this.handler).applyPreference((String) this.key, 1);
                return;
            default:
                throw null;
        }
    }
}
