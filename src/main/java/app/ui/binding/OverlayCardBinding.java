/*
 * Collects the views of a card that overlays text on a FrameLayout: a divider View, a constraint
 * Group and three text fields. Code holding the binding can toggle the Group to show or hide all
 * the views it references at once. It can also write the text fields directly. getRoot returns the
 * frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class OverlayCardBinding implements ViewBinding {
    
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final Group group;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView caption;
    
    /**
     * The three text fields are filled from the action, title and subtitle parameters, in that
     * order. The positional order of the arguments therefore decides which view each field
     * reaches.
     */
    public OverlayCardBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
            @NonNull View divider, @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull Group group, @NonNull TextView action, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView caption, @NonNull View textGradient) {
        this.rootView = rootView;
        this.divider = divider;
        this.group = group;
        this.title = action;
        this.subtitle = title;
        this.caption = subtitle;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
