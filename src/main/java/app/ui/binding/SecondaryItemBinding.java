/*
 * Holds a LinearLayout root with a frame, an image, a title label and a subtitle label, all passed
 * in ready-made; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SecondaryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView   image;
    @NonNull
    public final TextView    titleText;
    @NonNull
    public final TextView    subtitleText;

    /**
     * Arguments bind by position: image takes the fourth argument, not the third, and titleText
     * and subtitleText take the sixth and seventh. No run-time null check backs the annotations.
     */
    public SecondaryItemBinding(@NonNull LinearLayout rootLayout, 
                                 @NonNull FrameLayout frame, @NonNull ImageView imgA, @NonNull ImageView image, @NonNull TextView countText, 
                                 @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.frame      = frame;
        this.image      = image;
        this.titleText  = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
