/*
 * Holds typed references to a SpringLayout-rooted list layout: a tips LinearLayout, a RecyclerView
 * and a SpringLayout. The caller passes all four views to the constructor. rootView and
 * springLayout are separate arguments, and nothing here requires them to be different objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final SpringLayout rootView;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout springLayout;

  public SpringRecyclerBinding2(@NonNull SpringLayout rootView,
      @NonNull LinearLayout layoutTips, @NonNull RecyclerView recyclerView,
      @NonNull SpringLayout springLayout) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
