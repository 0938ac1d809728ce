package app.ui.base;

import android.content.Context;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialog of BaseDialogFragment: a cancel (back or outside tap) runs cancelCallback first.
 */
public class BaseDialog extends android.app.Dialog {
    public Function0<Unit> cancelCallback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void cancel() {
        if (cancelCallback != null) cancelCallback.invoke();
        super.cancel();
    }
}
