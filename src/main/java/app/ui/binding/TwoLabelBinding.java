/*
 * Holds a FrameLayout root and two text views, built only through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText are the third and fifth arguments; both are TextView, so swapping
     * them compiles and exchanges the two fields.
     */
    public TwoLabelBinding(@NonNull FrameLayout root, @NonNull View bottomMask, @NonNull TextView firstText,
            @NonNull ImageView coverImage, @NonNull TextView secondText, @NonNull View countBadge) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
