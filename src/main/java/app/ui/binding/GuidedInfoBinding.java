/*
 * Keeps typed references to an info panel built from nested ConstraintLayouts, a Group, an image
 * and three text views. The outer rootView and the inner content layout are stored separately, so
 * callers can style or hide the inner block while the root stays attached. getRoot returns the
 * outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidedInfoBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout content;
    
    @NonNull
    public final Group group;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView caption;
    
    /**
     * The fields record the supplied instances once and are final, so a layout that is inflated
     * again needs a new binding.
     */
    public GuidedInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull Group group, @NonNull Guideline guideline, @NonNull ImageView cover,
            @NonNull TextView title1, @NonNull TextView subtitle, @NonNull TextView detail,
            @NonNull TextView metric, @NonNull TextView status, @NonNull View baseline) {
        this.rootView = rootView;
        this.content = content;
        this.group = group;
        this.image = cover;
        this.title = title1;
        this.subtitle = subtitle;
        this.caption = status;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
