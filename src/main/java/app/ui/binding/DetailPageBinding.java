/*
 * Wraps a detail page whose root is a ConstraintLayout, keeping a frame, an image and four text
 * views for callers that fill in page content. The constructor copies the supplied views into
 * @NonNull final fields. getRoot returns the root layout so it can be attached to a window or
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailPageBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView price;
    
    @NonNull
    public final TextView description;
    
    /**
     * The caller owns view creation and this constructor only records references. The fields point
     * at whichever instances were passed and never change afterwards.
     */
    public DetailPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull FrameLayout frame, @NonNull ImageView cover, @NonNull ImageView image,
            @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView subtitle,
            @NonNull TextView price, @NonNull TextView date, @NonNull TextView description) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = cover;
        this.title = title2;
        this.subtitle = price;
        this.price = date;
        this.description = description;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        // Typed as View so this binding can be handled through the ViewBinding interface like the
        // others.
        return rootView;
    }
}
