/*
 * Holds the views of a search bar: an EditText, a FrameLayout container, two images and a hint
 * text under a ConstraintLayout root. It has only a constructor, so callers supply each view
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView hintText;

    /**
     * The root field comes from the first argument; the second is also a ConstraintLayout, so
     * passing them in the other order compiles and changes what getRoot returns.
     */
    public SearchBarBinding4(@NonNull ConstraintLayout root, @NonNull ConstraintLayout root2,
            @NonNull EditText inputField, @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage,
            @NonNull ImageView arrowImage, @NonNull TextView hintText) {
        this.root = root;
        this.inputField = inputField;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
