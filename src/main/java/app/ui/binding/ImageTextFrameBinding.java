/*
 * Holds a FrameLayout root with two image views and one text label, so callers can set an image,
 * an icon and text without searching the view tree. The constructor stores the views and getRoot
 * returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextFrameBinding implements ViewBinding {
    
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final TextView text;
    
    /**
     * Each field holds a reference to the caller's view instance, not a copy.
     */
    public ImageTextFrameBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
            @NonNull ImageView placeholder, @NonNull ImageView lock, @NonNull ImageView cover, @NonNull TextView label) {
        this.rootView = rootView;
        this.image = lock;
        this.icon = cover;
        this.text = label;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
