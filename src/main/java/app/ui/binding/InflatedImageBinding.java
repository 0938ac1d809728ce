/*
 * Inflates a detached ConstraintLayout root containing one required image and keeps both, throwing
 * if the image id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InflatedImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    public InflatedImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image) {
        this.rootLayout = rootLayout;
        this.image      = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InflatedImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and false for attachToRoot, the new hierarchy comes back unattached and
        // without parent-derived layout params; the caller adds getRoot to its container.
        View      root = inflater.inflate(2131427447, null, false);

        int  id;
        id = 2131231113;
        ImageView image = (ImageView) root.findViewById(id);
        if (image == null) {
            String missingId;
            missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException after the image check passes.
        return new InflatedImageBinding((ConstraintLayout)root, image);
    }

}
