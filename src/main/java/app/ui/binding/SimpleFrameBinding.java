/*
 * Holds a LinearLayout root, a FrameLayout panel and an image, all supplied ready-made; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout imagePanel;
    @NonNull
    public final ImageView   image;

    /**
     * Arguments bind by position: imagePanel takes the second argument and image the fourth.
     */
    public SimpleFrameBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout imagePanel, @NonNull FrameLayout imgPanel, @NonNull ImageView image) {
        this.rootLayout  = rootLayout;
        this.imagePanel  = imagePanel;
        this.image       = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
