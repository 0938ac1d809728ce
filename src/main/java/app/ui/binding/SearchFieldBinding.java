/*
 * Holds a search field layout: a ConstraintLayout root with an EditText, a FrameLayout container,
 * an icon and two texts. Callers build it through the constructor with views they have already
 * located, and getRoot returns the root.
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

public final class SearchFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    /**
     * labelText and hintText are adjacent TextView parameters, so the compiler cannot catch a
     * wrong order; a swap binds each field to the other view.
     */
    public SearchFieldBinding(@NonNull ConstraintLayout root, @NonNull EditText inputField,
            @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage, @NonNull TextView labelText,
            @NonNull TextView hintText) {
        this.root = root;
        this.inputField = inputField;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
