/*
 * Holds fourteen views of an app-bar list layout and exposes each one through two final fields.
 * The views are a root LinearLayout, an AppBarLayout, several containers, an image, a
 * SpaceRecyclerView, four plain RecyclerViews, a SpringLayout and a TextView. The constructor
 * takes every view once and writes it both to a descriptive field and to a short-named alias, so
 * both names always refer to the same object. Callers find the views themselves and pass them to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class AppBarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Declared as SpaceRecyclerView, a different type from the four RecyclerView fields below, so
     * its own API is reachable through this field without a cast.
     */
    @NonNull
    public final SpaceRecyclerView spaceList;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView titleText;

    /** The same views under the names the category page uses (appBarLayout, cl, fl, bookmark, ...). */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout bookmarkLayout;
    @NonNull
    public final SpaceRecyclerView rv;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final RecyclerView rv3;
    @NonNull
    public final RecyclerView rv4;
    @NonNull
    public final SpringLayout refreshLayout;
    @NonNull
    public final TextView tvCheck;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public AppBarListBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameContainer, @NonNull ImageView coverImage,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
            @NonNull SpaceRecyclerView spaceList, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList, @NonNull SpringLayout springLayout,
            @NonNull TextView titleText) {
        // Each argument is written here to its descriptive field. The alias block further down
        // reads the same parameters rather than these fields, so each alias is paired with its
        // view by parameter; for example, coverImage feeds both coverImage and bookmark.
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.spaceList = spaceList;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.springLayout = springLayout;
        this.titleText = titleText;
        // Aliases share the object rather than a copy. Changing visibility through appBarLayout
        // also changes appBar, since both fields hold the one AppBarLayout passed in.
        this.appBarLayout = appBar;
        this.cl = contentLayout;
        this.fl = frameContainer;
        this.bookmark = coverImage;
        this.ll = headerLayout;
        this.bookmarkLayout = footerLayout;
        this.rv = spaceList;
        this.rv1 = firstList;
        this.rv2 = secondList;
        this.rv3 = thirdList;
        this.rv4 = fourthList;
        this.refreshLayout = springLayout;
        this.tvCheck = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout passed as rootLayout, which is the single view a ViewBinding
        // hands to its host, for example for setContentView or a fragment's onCreateView.
        return rootLayout;
    }

}
