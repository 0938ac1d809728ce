/*
 * Holds the views of a screen built on a RelativeLayout root: four LinearLayout panels, a
 * SpringScrollView, two lists, a SpringLayout, two titles and a close icon. Callers build it with
 * every view in order and then read the fields, and getRoot returns the RelativeLayout.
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

public final class SpringListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout bodyPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final SpringScrollView springScroll;

  /**
   * spaceList and recyclerList are separate fields; spaceList keeps its SpaceRecyclerView type so
   * its own methods need no cast.
   */
  @NonNull
  public final SpaceRecyclerView spaceList;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Fifteen views are required, and iconImage (second) and labelText (twelfth) get no field.
   * iconImage and backImage are neighbouring ImageViews, so swapping them at a call site still
   * compiles and binds the wrong image.
   */
  public SpringListBinding2(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ImageView backImage,
      @NonNull LinearLayout headerPanel, @NonNull LinearLayout bodyPanel,
      @NonNull LinearLayout footerPanel, @NonNull LinearLayout actionPanel,
      @NonNull SpringScrollView springScroll, @NonNull SpaceRecyclerView spaceList,
      @NonNull RecyclerView recyclerList, @NonNull SpringLayout springLayout,
      @NonNull TextView labelText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView closeIcon) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.footerPanel = footerPanel;
    this.actionPanel = actionPanel;
    this.springScroll = springScroll;
    this.spaceList = spaceList;
    this.recyclerList = recyclerList;
    this.springLayout = springLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
