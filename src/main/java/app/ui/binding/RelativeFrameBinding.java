/*
 * Binds an image, a RelativeLayout container and a FrameLayout under a ConstraintLayout root. bind
 * looks up the three children by ID in order and stops at the first that is missing. It then
 * throws an exception naming that view. When all three are present, it casts the root and returns
 * the binding, and getRoot gives back that root.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RelativeFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout frame;

    public RelativeFrameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView image,
            @NonNull RelativeLayout container,
            @NonNull FrameLayout frame
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.container = container;
        this.frame = frame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RelativeFrameBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on failure it still holds the ID of the view that was not
        // found.
        int id;
        // A break from any null check leaves this block, so the return is skipped and control
        // reaches the exception.
        missingId: {
            id = R.id.iv_service;
            ImageView image = rootView.findViewById(R.id.iv_service);
            if (image == null) {
                break missingId;
            }

            id = 2131231766;
            RelativeLayout container = rootView.findViewById(2131231766);
            if (container == null) {
                break missingId;
            }

            id = 2131231797;
            FrameLayout frame = rootView.findViewById(2131231797);
            if (frame == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a missing child is always
            // reported first.
            return new RelativeFrameBinding((ConstraintLayout) rootView, image, container, frame);
        }
        // Converts the failing ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
