/*
 * Holds direct references to the views of one card item layout so callers can reach them without
 * repeated lookups; getRoot hands back the ConstraintLayout passed in as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding
implements ViewBinding {
    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Every argument is marked non-null, but only the root, the two images and the three text
     * views are kept as fields. The background view, guideline and divider are not stored, so they
     * cannot be reached through this object.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View backgroundView, @NonNull ImageView imageIcon, @NonNull Guideline guideline, @NonNull ImageView imageArrow, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.imageArrow = imageArrow;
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
