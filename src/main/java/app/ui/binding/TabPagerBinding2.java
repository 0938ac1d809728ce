/*
 * Inflates the Home fragment layout and binds its tab bar, pager, floating button, frames and
 * icons. inflate builds the view tree with no parent, looks each child up by id and passes them to
 * the constructor. The constructor stores every view under a descriptive name and again under a
 * short alias such as vp or dragView, with both names holding the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView;
import com.renrorel.cartoon.mvvm.view.widget.MyFrameLayout;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final DragFloatActionView floatingButton;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final MyFrameLayout contentFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /** The same views under the names the Home container uses. */
    @NonNull public final FrameLayout fl;
    @NonNull public final FrameLayout flTop;
    @NonNull public final MyFrameLayout flContent;
    @NonNull public final DragFloatActionView dragView;
    @NonNull public final ViewPager vp;
    @NonNull public final LinearLayout llTeenager;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public TabPagerBinding2(@NonNull FrameLayout rootLayout,
            @NonNull DragFloatActionView floatingButton, @NonNull FrameLayout firstFrame,
            @NonNull MyFrameLayout contentFrame, @NonNull FrameLayout thirdFrame,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull LinearLayout bottomBar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.floatingButton = floatingButton;
        this.firstFrame = firstFrame;
        this.contentFrame = contentFrame;
        this.thirdFrame = thirdFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.bottomBar = bottomBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // Aliases copy references from the parameters rather than creating new views. fl aliases
        // firstFrame, flTop aliases thirdFrame, and llTeenager is bottomBar.
        this.fl = firstFrame;
        this.flTop = thirdFrame;
        this.flContent = contentFrame;
        this.dragView = floatingButton;
        this.vp = viewPager;
        this.llTeenager = bottomBar;
    }

    /** Inflates fragment_home (the Home tab's container) and binds its views. */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, so the root's layout_
        // attributes are not turned into layout params here. The root is then cast to FrameLayout,
        // and any other type throws ClassCastException.
        View root = inflater.inflate(com.renrorel.cartoon.R.layout.fragment_home, null, false);
        // findViewById is generic, so each result is cast here to the matching constructor
        // parameter type. By argument order, drag_view maps to floatingButton, fl to firstFrame,
        // fl_content to contentFrame, fl_top to thirdFrame, bookIcon to firstIcon, search to
        // secondIcon and ll_teenager to bottomBar.
        return new TabPagerBinding2((FrameLayout) root, root.findViewById(com.renrorel.cartoon.R.id.drag_view),
                root.findViewById(com.renrorel.cartoon.R.id.fl), root.findViewById(com.renrorel.cartoon.R.id.fl_content),
                root.findViewById(com.renrorel.cartoon.R.id.fl_top), root.findViewById(com.renrorel.cartoon.R.id.bookIcon),
                root.findViewById(com.renrorel.cartoon.R.id.search), root.findViewById(com.renrorel.cartoon.R.id.ll_teenager),
                root.findViewById(com.renrorel.cartoon.R.id.tab_layout), root.findViewById(com.renrorel.cartoon.R.id.vp));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
