/*
 * When invoked, attaches a ConfirmClickListener built from this binder to the label of an
 * EmptyDialogFragment's SimpleTextItemBinding. The binding argument is only null-checked. The view
 * itself comes from holder.getBinding(), which must already hold a SimpleTextItemBinding or the
 * cast throws.
 */
package app.dialog;

import app.ui.base.EmptyDialogFragment;
import app.ui.binding.SimpleTextItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogClickBinder extends Lambda implements Function1 {
    public final EmptyDialogFragment holder;
    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object obj) {
        SimpleTextItemBinding it = (SimpleTextItemBinding) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        ((SimpleTextItemBinding) this.holder.getBinding())
                .label
                .setOnClickListener(new ConfirmClickListener(this));
        return Unit.INSTANCE;
    }

    public DialogClickBinder(EmptyDialogFragment holder, Function0<Unit> callback) {
        super(1);
        this.holder = holder;
        this.callback = callback;
    }
}
