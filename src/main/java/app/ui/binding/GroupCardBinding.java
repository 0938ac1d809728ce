/*
 * Binds a card layout whose root ConstraintLayout contains a Group, an icon, a RoundTextView and
 * several texts. bind casts the root first, then finds six children by id in order, and passes
 * them to the constructor only if none is missing. Otherwise the id of the first missing child
 * ends up in the exception message.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundTextView;

public final class GroupCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group groupView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public GroupCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
            @NonNull Group groupView, @NonNull ImageView iconImage, @NonNull RoundTextView actionButton,
            @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.groupView = groupView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds an inflated layout; throws when a required child view is missing.
     */
    @NonNull
    public static GroupCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException even if every child exists, and the binding's root and
            // contentLayout fields end up holding the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            Group groupView = rootView.findViewById(id = R.id.group_service);
            if (groupView == null) {
                break missingId;
            }

            ImageView iconImage = rootView.findViewById(id = R.id.iv_service);
            if (iconImage == null) {
                break missingId;
            }

            // The view under iv_bg is assigned to a RoundTextView variable, so the layout must
            // declare that id on a RoundTextView or a subclass; any other type makes the generic
            // findViewById result throw ClassCastException on assignment.
            RoundTextView actionButton = rootView.findViewById(id = R.id.iv_bg);
            if (actionButton == null) {
                break missingId;
            }

            // iv_service_arrow is required as well: if it is absent, bind throws even though the
            // other children before it were found.
            ImageView arrowImage = rootView.findViewById(id = R.id.iv_service_arrow);
            if (arrowImage == null) {
                break missingId;
            }

            TextView titleText = rootView.findViewById(id = R.id.tv_service_title);
            if (titleText == null) {
                break missingId;
            }

            TextView subtitleText = rootView.findViewById(id = R.id.tv_sub_title);
            if (subtitleText == null) {
                break missingId;
            }

            return new GroupCardBinding((ConstraintLayout) rootView, contentLayout, groupView, iconImage,
                    actionButton, arrowImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
