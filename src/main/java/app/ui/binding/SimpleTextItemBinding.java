/*
 * Wraps a FrameLayout item and exposes its single text label for callers to set. The constructor
 * records the root and the label, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextItemBinding implements ViewBinding {
    
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final TextView label;
    
    /**
     * Arguments are positional, so the view meant as the label must be passed as the fifth
     * parameter.
     */
    public SimpleTextItemBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
            @NonNull ImageView lock, @NonNull TextView price, @NonNull TextView label,
            @NonNull View divider) {
        this.rootView = rootView;
        this.label = label;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
