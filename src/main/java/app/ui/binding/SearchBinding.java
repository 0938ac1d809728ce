/*
 * Holds the views of a search screen layout as public final fields set once, among them a text
 * input and its frame, tag and filter areas, a nested scroll view, two RecyclerViews, a
 * SpaceRecyclerView, a SpringLayout and a TagView. There is no bind method here, so every view
 * must be supplied through the constructor. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;
import com.shulin.tools.widget.tag.TagView;

public final class SearchBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout emptyFrame;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final FrameLayout searchFrame;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final RecyclerView recyclerOne;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RecyclerView recyclerTwo;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SpaceRecyclerView spaceRecyclerView;

    /**
     * Nineteen arguments fill seventeen fields; the SpringScrollView and iconBack are not stored.
     * iconBack, iconLeft and iconRight are all ImageView, recyclerOne and recyclerTwo are both
     * RecyclerView, and there are five LinearLayouts and two FrameLayouts. Only their positions in
     * the call decide which field each one ends up in.
     */
    public SearchBinding(@NonNull LinearLayout rootLayout, @NonNull SpringScrollView scrollView, @NonNull EditText searchInput, @NonNull FrameLayout searchFrame, @NonNull ImageView iconBack, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull LinearLayout tagLayout, @NonNull FrameLayout emptyFrame, @NonNull LinearLayout filterLayout, @NonNull LinearLayout sortLayout, @NonNull LinearLayout headerLayout, @NonNull NestedScrollView nestedScroll, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchFrame = searchFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.tagLayout = tagLayout;
        this.emptyFrame = emptyFrame;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.headerLayout = headerLayout;
        this.nestedScroll = nestedScroll;
        this.spaceRecyclerView = spaceRecyclerView;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout stored from the first constructor argument, the same object as
        // the rootLayout field.
        return this.rootLayout;
    }
}
