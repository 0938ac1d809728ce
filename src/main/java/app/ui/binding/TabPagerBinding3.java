/*
 * Holds the views of a RelativeLayout screen with a frame, an image, a container, a TabLayout and
 * a ViewPager. It is built only through the constructor from views already resolved. getRoot
 * returns rootLayout, and callers reach the tabs and pager through the fields, for example to
 * connect them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    /**
     * Takes six views in a fixed order, and each is stored in the field of the same name. Every
     * one has a different type, so a misplaced argument fails to compile.
     */
    public TabPagerBinding3(
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout frame,
            @NonNull ImageView image,
            @NonNull LinearLayout container,
            @NonNull TabLayout tabs,
            @NonNull ViewPager pager
    ) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.image = image;
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
