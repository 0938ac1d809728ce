/*
 * Keeps the floating ad view's root FrameLayout and its two icons found by id. bind wraps an
 * already inflated view, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/**
 * The views of view_drag_float_action: the floating ad's icon and its close button.
 */
public final class ViewDragFloatActionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    /**
     * Public, unlike the other bindings' constructors, so a caller can pass views it already holds
     * without any lookup.
     */
    public ViewDragFloatActionBinding(@NonNull FrameLayout root, @NonNull ImageView iv, @NonNull ImageView ivClose) {
        this.root = root;
        this.iv = iv;
        this.ivClose = ivClose;
    }

    @NonNull
    public static ViewDragFloatActionBinding bind(@NonNull View view) {
        // A root that is not a FrameLayout throws ClassCastException here, and an absent id leaves
        // its field null.
        return new ViewDragFloatActionBinding((FrameLayout) view, view.findViewById(R.id.iv), view.findViewById(R.id.iv_close));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
