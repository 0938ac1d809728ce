/*
 * Exposes three views of a constraint-based layout: the root, a middle FrameLayout and one
 * ImageView. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding
implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of the two ImageView arguments only imageView is stored and iconImage is not, so their
     * positions must not be swapped. The guideline, both text views and the divider are also left
     * unstored.
     */
    public FrameContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout middleFrame, @NonNull Guideline guideline, @NonNull ImageView iconImage, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.middleFrame = middleFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
