package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class FrameBinding implements ViewBinding {
    /**
     * The only view this binding exposes. getRoot returns this same instance.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public FrameBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout frame) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
