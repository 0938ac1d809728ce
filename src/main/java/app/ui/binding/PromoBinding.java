/*
 * Holds a FrameLayout root and two text views of a promo layout, created only through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PromoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * labelText and valueText come from the fifth and sixth arguments, and the fourth is a
     * TextView too, so shifting them by one position still compiles.
     */
    public PromoBinding(@NonNull FrameLayout root, @NonNull TextView footerText, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView valueText,
            @NonNull View accentView) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
