/*
 * Keeps the views of an edit form as public final fields set once in the constructor: two text
 * inputs and their labels, an image container with add, delete and more icons, and a submit label.
 * getRoot returns the outer ConstraintLayout; the inner contentLayout passed to the constructor is
 * not kept.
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

public final class EditFormBinding
implements ViewBinding {
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final EditText inputContent;
    @NonNull
    public final EditText inputTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelContent;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView submitText;

    /**
     * Arguments are positional. inputTitle and inputContent are both EditText, and the three
     * ImageViews share a type, so their order at the call site decides which field each lands in.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull EditText inputTitle, @NonNull EditText inputContent, @NonNull FrameLayout imageContainer, @NonNull ImageView addImage, @NonNull ImageView deleteImage, @NonNull ImageView moreImage, @NonNull TextView labelTitle, @NonNull TextView labelContent, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.inputTitle = inputTitle;
        this.inputContent = inputContent;
        this.imageContainer = imageContainer;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.moreImage = moreImage;
        this.labelTitle = labelTitle;
        this.labelContent = labelContent;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
