/*
 * Holds a FrameLayout root with a content frame, two side panels, a TabLayout, a title label and a
 * ViewPager, all passed to the constructor ready-made. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout   contentFrame;
    @NonNull
    public final LinearLayout  leftPanel;
    @NonNull
    public final LinearLayout  rightPanel;
    /**
     * tabs and pager are stored independently and nothing here links them. The caller must connect
     * the TabLayout to the ViewPager, for example with setupWithViewPager, before the tabs follow
     * page changes.
     */
    @NonNull
    public final TabLayout     tabs;
    @NonNull
    public final TextView      titleText;
    @NonNull
    public final ViewPager     pager;

    public TabPagerBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull LinearLayout leftPanel,
                            @NonNull LinearLayout rightPanel, @NonNull TabLayout tabs, @NonNull TextView titleText,
                            @NonNull ViewPager pager) {
        this.rootLayout   = rootLayout;
        this.contentFrame = contentFrame;
        this.leftPanel    = leftPanel;
        this.rightPanel   = rightPanel;
        this.tabs         = tabs;
        this.titleText    = titleText;
        this.pager        = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
