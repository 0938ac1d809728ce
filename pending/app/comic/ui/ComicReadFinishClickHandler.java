/*
 * Handles a tap on the reading screen's finish-task action as a Kotlin one-argument function. The
 * handler changes state on the reading activity in a fixed order. First it clears two flags, then
 * it reports the link code through the activity's finish-task callback, then it shows a toast, and
 * last it opens the dialog held by the item holder. The activity's callback must be set before any
 * tap arrives.
 */
package app.comic.ui;

import android.view.View;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import app.cartoon.callback.LinkCallback;
import app.dialog.ItemClickHolder;
import app.ui.base.BaseViewPresenter;
import app.ui.binding.ComicReadBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the reading screen's finish-task action: clears the pending task flags,
 * reports task "22", shows a toast and calls the holder's dialog.
 */
public final class ComicReadFinishClickHandler extends Lambda implements Function1 {

    public final ComicReadActivityOINWAS20240226 comicReadActivity;
    public final ItemClickHolder itemHolder;

    public ComicReadFinishClickHandler(ComicReadActivityOINWAS20240226 comicReadActivity, ItemClickHolder itemHolder) {
        // super(1) sets the lambda arity to one, which matches the single View argument that
        // invoke receives.
        super(1);
        this.comicReadActivity = comicReadActivity;
        this.itemHolder = itemHolder;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Both flags are cleared first, so they are already false even if the callback lookup
        // below throws.
        comicReadActivity.isFinishTaskPending = false;
        comicReadActivity.isFinishTaskShown = false;
        LinkCallback vm = comicReadActivity.finishTaskViewModel;
        if (vm != null) {
            vm.onLinkOpened("22");
        } else {
            // If the callback is unset, this call throws, so no toast or dialog appears; the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
            throw null;
        }
        BaseViewPresenter<ComicReadBinding2> activity = comicReadActivity.getActivity();
        String string = comicReadActivity.getString(2131689785);
        // A null resource string gives an empty toast text instead of passing null to the
        // converter.
        ToastUtils.showToast(activity, 2131493192, string != null ? StringUtils.convertEscapes(string, "lf") : "");
        itemHolder.dialog.show();
        // A Function1 used as a click lambda must return a value, and Unit.INSTANCE is Kotlin's
        // no-value result.
        return Unit.INSTANCE;
    }
}
