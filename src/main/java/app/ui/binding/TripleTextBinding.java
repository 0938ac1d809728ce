/*
 * Holds a FrameLayout root and three text views, created only through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * textOne, textTwo and textThree are taken from scoreText, statusText and tagText, the fourth
     * to sixth arguments, in that order; all three are TextView, so their order is not checked by
     * the compiler.
     */
    public TripleTextBinding(@NonNull FrameLayout root, @NonNull TextView nameText, @NonNull ImageView avatarImage,
            @NonNull TextView scoreText, @NonNull TextView statusText, @NonNull TextView tagText,
            @NonNull View statusBadge) {
        this.root = root;
        this.textOne = scoreText;
        this.textTwo = statusText;
        this.textThree = tagText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
