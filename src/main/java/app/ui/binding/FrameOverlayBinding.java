package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class FrameOverlayBinding implements ViewBinding {
    /**
     * The only view kept by this binding. getRoot returns this same instance.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public FrameOverlayBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cover,
            @NonNull ImageView firstLogo, @NonNull ImageView secondLogo, @NonNull TextView tips,
            @NonNull TextView tipsCn, @NonNull TextView tipsEn) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
