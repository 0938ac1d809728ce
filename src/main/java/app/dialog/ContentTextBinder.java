/*
 * Fills an EmptyDialogFragment whose binding is a TwoLabelBinding: the given text goes into
 * firstText, and an AdVersionPayClickListener built from this binder is attached to secondText.
 * The lambda argument is only null-checked. Views are read through holder.getBinding(), so the
 * holder's binding must already be a TwoLabelBinding when invoke runs.
 */
package app.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.EmptyDialogFragment;
import app.ui.binding.TwoLabelBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentTextBinder extends Lambda implements Function1 {
    public final EmptyDialogFragment holder;
    public final String text;
    public final FragmentActivity activity;

    @Override
    public Object invoke(Object obj) {
        TwoLabelBinding it = (TwoLabelBinding) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        TextView contentView = ((TwoLabelBinding) this.holder.getBinding())
                .firstText;
        Intrinsics.checkNotNullExpressionValue(contentView, "binding.content");
        contentView.setText(this.text);
        ((TwoLabelBinding) this.holder.getBinding()).secondText
                .setOnClickListener(new AdVersionPayClickListener(this));
        return Unit.INSTANCE;
    }

    public ContentTextBinder(EmptyDialogFragment holder, String text, FragmentActivity activity){
        super(1);

        this.holder = holder;
        this.text = text;
        this.activity = activity;
    }
}
