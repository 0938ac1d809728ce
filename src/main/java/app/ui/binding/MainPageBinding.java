/*
 * Collects the views of a page built on a FrameLayout root into one object of final fields. These
 * include an app bar, a search input, frames, icons, a tab bar, a header layout, a RecyclerView, a
 * SpringLayout, a TagView, text views and two dividers. Nothing here inflates or looks up views: a
 * caller finds them and hands them to the constructor. After that, the fields are read directly,
 * and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.tag.TagView;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout sideFrame;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * topDivider and bottomDivider are typed as plain View, so only View methods such as
   * setVisibility apply to them without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameter order is the only link between views and fields: seven TextViews and four non-root
   * FrameLayouts arrive back to back, so a caller that swaps two of them still compiles but fills
   * the wrong fields.
   */
  public MainPageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout spareConstraintLayout,
      @NonNull EditText searchInput, @NonNull FrameLayout topFrame, @NonNull FrameLayout spareFrame,
      @NonNull FrameLayout bottomFrame, @NonNull FrameLayout sideFrame,
      @NonNull ImageView actionIcon, @NonNull ImageView backIcon, @NonNull ImageView moreIcon,
      @NonNull ImageView searchIcon, @NonNull LinearLayout tabBar,
      @NonNull LinearLayout spareLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView itemList, @NonNull SpringLayout springLayout, @NonNull TagView tagView,
      @NonNull TextView titleText, @NonNull TextView tipText, @NonNull TextView tabText,
      @NonNull TextView counterText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView hintText, @NonNull View topDivider, @NonNull View bottomDivider) {
    // Each assignment copies a reference, not the view, so changes made through a field act on the
    // same view the layout shows.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.sideFrame = sideFrame;
    this.actionIcon = actionIcon;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.searchIcon = searchIcon;
    this.tabBar = tabBar;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.springLayout = springLayout;
    this.tagView = tagView;
    this.titleText = titleText;
    this.tipText = tipText;
    this.tabText = tabText;
    this.counterText = counterText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
