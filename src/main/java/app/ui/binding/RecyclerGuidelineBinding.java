/*
 * Holds the views of a ConstraintLayout section with a banner, a frame, an icon and two
 * RecyclerViews. It is built only through the constructor from views resolved elsewhere, and
 * getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerGuidelineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final ImageView icon;

    /**
     * Takes seven views in a fixed positional order. firstList and secondList are adjacent and
     * share a type, so swapping them compiles but sends each list's adapter to the other view.
     */
    public RecyclerGuidelineBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView banner,
            @NonNull FrameLayout frame,
            @NonNull Guideline guideline,
            @NonNull ImageView icon,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList
    ) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.frame = frame;
        this.icon = icon;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
