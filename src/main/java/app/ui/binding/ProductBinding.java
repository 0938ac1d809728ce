/*
 * Builds a binding for a product layout by finding seven child views by resource id under a
 * ConstraintLayout root and passing them, with the root, to the constructor. bind either returns a
 * binding with every field set or throws, naming the first id it could not find. The root is
 * passed twice, as rootLayout and as contentLayout, so both fields hold the same object.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductBinding
implements ViewBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * labelText is accepted but not stored; each of the other eight arguments goes to the field of
     * the same name.
     */
    public ProductBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView labelText, @NonNull View dividerView, @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * The cast to ConstraintLayout happens before any lookup, so a root of another type fails with
     * ClassCastException rather than the missing-view exception. Each lookup nests inside the
     * previous success, so when one returns null, id still holds that view's id.
     */
    @NonNull
    public static ProductBinding bind(@NonNull View view) {
        // The root view doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        int id = R.id.vip_action;
        TextView titleText = (TextView) view.findViewById(id);
        if (titleText != null) {
            id = R.id.vip_hint;
            TextView labelText = (TextView) view.findViewById(id);
            if (labelText != null) {
                id = R.id.vip_figure;
                // This lookup has no cast, so a view of any type under this id is accepted.
                View dividerView = view.findViewById(id);
                if (dividerView != null) {
                    id = R.id.vip_count;
                    TextView priceText = (TextView) view.findViewById(id);
                    if (priceText != null) {
                        id = R.id.vip_desc;
                        TextView countText = (TextView) view.findViewById(id);
                        if (countText != null) {
                            id = R.id.tv_price;
                            TextView statusText = (TextView) view.findViewById(id);
                            if (statusText != null) {
                                id = R.id.vip_label;
                                TextView actionText = (TextView) view.findViewById(id);
                                if (actionText != null) {
                                    return new ProductBinding((ConstraintLayout) view, contentLayout, titleText, labelText, dividerView, priceText, countText, statusText, actionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.vip_figure is missing, id equals that value here and the message
        // ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
