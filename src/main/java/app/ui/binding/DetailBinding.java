/*
 * Holds the views of a detail layout as public final fields, filled once by the constructor and
 * never reassigned. Callers read and update the views directly through these fields, and getRoot
 * returns the rootLayout ConstraintLayout so the whole layout can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class DetailBinding
implements ViewBinding {
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final RoundImageView thumbImage;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView ratingText;

    /**
     * Takes twenty-one views in a fixed positional order and keeps fourteen of them; the mask
     * view, divider and the five labelText arguments are not stored. Many TextView arguments share
     * a type, as do avatarImage and thumbImage, so swapping two of them at a call site compiles
     * and silently binds the wrong view.
     */
    public DetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage, @NonNull View maskView, @NonNull FrameLayout contentFrame, @NonNull RoundImageView avatarImage, @NonNull RoundImageView thumbImage, @NonNull View dividerView, @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView nameText, @NonNull TextView descText, @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView likeText, @NonNull TextView commentText, @NonNull TextView shareText, @NonNull TextView tagText, @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.descText = descText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    /**
     * The returned view is the same object as the rootLayout field, so changes made through it
     * show in the bound layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
