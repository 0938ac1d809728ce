/*
 * Gives typed access to a media card on a FrameLayout: a cover image, a second image and three
 * text lines. The caller passes views that already exist and the constructor pins them in final
 * fields. getRoot returns the frame so the card can be added to a parent or list holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaCardBinding implements ViewBinding {
    
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView caption;
    
    /**
     * Two image parameters feed two fields: image receives cover, and icon receives image.
     */
    public MediaCardBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
            @NonNull ImageView cover, @NonNull ImageView image, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView price, @NonNull View gradient) {
        this.rootView = rootView;
        this.image = cover;
        this.icon = image;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = price;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
