/*
 * Holds the views of a home screen layout as public final fields filled once by the constructor,
 * including a Banner, a SpringLayout, a RecyclerView and a DragFloatActionView. Nothing here
 * creates or looks up views. A caller supplies every view through the constructor, and getRoot
 * then returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class HomeBinding
implements ViewBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final DragFloatActionView floatButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Thirteen positional arguments map to eleven fields; contentLayout and topLayout are accepted
     * but not stored. Several arguments share a type: rootLayout and contentLayout are both
     * ConstraintLayout, imageTop and imageBottom are both ImageView, and titleText and moreText
     * are both TextView. Swapping any such pair still compiles but binds the wrong view.
     */
    public HomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Banner banner, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView, @NonNull DragFloatActionView floatButton, @NonNull FrameLayout frameContainer, @NonNull ImageView imageTop, @NonNull ImageView imageBottom, @NonNull LinearLayout topLayout, @NonNull RecyclerView recyclerList, @NonNull SpringLayout springLayout, @NonNull TextView moreText) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.titleText = titleText;
        this.cardView = cardView;
        this.floatButton = floatButton;
        this.frameContainer = frameContainer;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
