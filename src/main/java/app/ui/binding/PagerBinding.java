/*
 * Holds the views of a paging screen rooted in a ConstraintLayout: a header layout, a
 * SpringLayout, a rules text, a placeholder view and a ViewPager2. Everything is assigned once in
 * the constructor, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ViewPager2 pager;

  /**
   * rootView and rlHeader are both ConstraintLayout and go into separate fields, so they must be
   * passed in this order.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newText,
      @NonNull ConstraintLayout rlHeader, @NonNull ImageView iconPlay,
      @NonNull SpringLayout springLayout, @NonNull TextView dot1, @NonNull TextView tvRules,
      @NonNull View space, @NonNull View placeholder, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.springLayout = springLayout;
    this.tvRules = tvRules;
    this.placeholder = placeholder;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
