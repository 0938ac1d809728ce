/*
 * Holds the views of a ConstraintLayout section with a Group, an image and three text fields.
 * Instances come only from the constructor, which expects every view already resolved by the
 * caller. getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ConstraintGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    /**
     * Takes twelve views in a fixed positional order that callers must keep. Five of them are
     * TextViews and two are plain Views, so swapping two of the same type still compiles but binds
     * the wrong view to a field.
     */
    public ConstraintGroupBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View placeholder,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group group,
            @NonNull Guideline guideline,
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView buttonPrimary,
            @NonNull TextView buttonSecondary,
            @NonNull TextView caption,
            @NonNull View spacer
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
