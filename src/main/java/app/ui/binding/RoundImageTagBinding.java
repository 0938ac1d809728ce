/*
 * Holds a row of thirteen views under a LinearLayout root. The others are a ConstraintLayout,
 * three ImageViews, a RoundImageView, a TagView and six TextViews. The caller supplies every view
 * to the constructor, which stores each argument in the field of the same name, and getRoot hands
 * back the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.tag.TagView;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class RoundImageTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView commentText;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public RoundImageTagBinding(@NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull RoundImageView avatarImage, @NonNull TagView tagView,
            @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView dateText,
            @NonNull TextView viewsText, @NonNull TextView likesText,
            @NonNull TextView commentText) {
        // Every parameter maps to the field of the same name, so argument order in the constructor
        // call is the only thing tying each view to its role. Swapping two TextView arguments
        // still compiles and silently swaps the fields.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.commentText = commentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is typed LinearLayout here, unlike the ConstraintLayout roots of the card
        // bindings. getRoot widens it to View as ViewBinding requires.
        return rootLayout;
    }

}
