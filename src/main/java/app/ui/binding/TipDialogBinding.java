/*
 * Wraps the tip dialog's title, two text buttons, tip text, its container and the close icon.
 * inflate inflates dialog_tip without a parent and hands it to bind, which can also wrap a view
 * inflated elsewhere. bind casts the root to LinearLayout and looks each child up by id.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/dialog_tip.xml, written as the binding generator would write it. */
public final class TipDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final View tipGroup;
    public final TextView tvTips;
    public final ImageView close;

    private TipDialogBinding(LinearLayout rootView, TextView title, TextView tvLeft, TextView tvRight, View tipGroup, TextView tvTips, ImageView close) {
        this.rootView = rootView;
        this.title = title;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tipGroup = tipGroup;
        this.tvTips = tvTips;
        this.close = close;
    }

    /**
     * The covariant return type gives callers the LinearLayout without a cast, while ViewBinding
     * still sees a View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TipDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_tip, null, false));
    }

    public static TipDialogBinding bind(View view) {
        // findViewById yields null for an absent id, so a field may be null if the layout lacks
        // that view; only a root of the wrong class throws.
        return new TipDialogBinding((LinearLayout) view, view.<TextView>findViewById(R.id.title), view.<TextView>findViewById(R.id.tv_left), view.<TextView>findViewById(R.id.tv_right), view.<View>findViewById(R.id.tip_group), view.<TextView>findViewById(R.id.tv_tips), view.<ImageView>findViewById(R.id.close));
    }
}
