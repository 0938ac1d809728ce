/*
 * Holds the views of a RelativeLayout screen with a toolbar, a header, a body and a footer. It
 * also has a close icon, two text views, a SpringScrollView, two lists and a SpringLayout. It is
 * built only through the constructor from views already resolved. getRoot returns rootLayout, and
 * the other fields are final references for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class SpringScrollBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView background;

    /**
     * The four LinearLayout fields are declared as toolbar, body, footer, header. The constructor
     * takes them in a different order: header, body, footer, toolbar.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final SpaceRecyclerView gridList;

    /**
     * Takes fifteen views by position. The ImageViews closeOverlay and closeIcon come second and
     * last, and passing them swapped compiles but binds the wrong view to closeIcon. Likewise,
     * countText, titleText and subtitleText are adjacent TextViews whose order must match.
     */
    public SpringScrollBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView closeOverlay,
            @NonNull ImageView background,
            @NonNull LinearLayout header,
            @NonNull LinearLayout body,
            @NonNull LinearLayout footer,
            @NonNull LinearLayout toolbar,
            @NonNull SpringScrollView scrollView,
            @NonNull SpaceRecyclerView gridList,
            @NonNull RecyclerView list,
            @NonNull SpringLayout springLayout,
            @NonNull TextView countText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView closeIcon
    ) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.toolbar = toolbar;
        this.body = body;
        this.footer = footer;
        this.header = header;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.list = list;
        this.gridList = gridList;
        this.springLayout = springLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
