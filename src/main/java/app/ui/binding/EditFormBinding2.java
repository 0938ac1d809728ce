/*
 * Holds ten views of an edit form and returns the root from getRoot. The views are three
 * EditTexts, three ImageViews, two TextViews, a FrameLayout and the root, all passed in by the
 * caller.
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

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class EditFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Fields are filled from parameters whose names differ from the fields. idtext becomes
     * secondInput, etxtAgent becomes thirdInput, ivTextAgent becomes secondIcon, the secondIcon
     * parameter becomes thirdIcon, and tvTextAgent becomes secondLabel. Match arguments by
     * position, not by name.
     */
    public EditFormBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull EditText firstInput,
            @NonNull EditText idtext, @NonNull EditText etxtAgent,
            @NonNull FrameLayout frameContainer, @NonNull ImageView firstIcon,
            @NonNull ImageView ivTextAgent, @NonNull ImageView secondIcon,
            @NonNull TextView firstLabel, @NonNull TextView tvTextAgent) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = idtext;
        this.thirdInput = etxtAgent;
        this.frameContainer = frameContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = ivTextAgent;
        this.thirdIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = tvTextAgent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }

}
