/*
 * Wraps a LinearLayout root with its content frame, icon and three text views. Unlike several
 * other bindings here, every constructor argument is stored, so each view passed in is reachable
 * as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText, subtitleText and timeText are all TextView, so their positions in the call decide
     * which field holds which view.
     */
    public ListItemBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
