/*
 * Holds the views of a list screen built on an ImmersiveLayout: a cover image, two RecyclerViews,
 * a SpringLayout and a title. The caller looks the views up and passes nine of them to the
 * constructor, which keeps seven in fields. getRoot returns the ConstraintLayout given first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.ImmersiveLayout;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class ImmersiveListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImmersiveLayout immersiveLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public ImmersiveListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImmersiveLayout immersiveLayout,
            @NonNull ImageView coverImage, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull SpringLayout springLayout,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        // titleText is the ninth and last argument, and the TextView just before it is a different
        // view. Passing those two in the wrong order compiles but binds the wrong text.
        this.rootLayout = rootLayout;
        this.immersiveLayout = immersiveLayout;
        this.coverImage = coverImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
