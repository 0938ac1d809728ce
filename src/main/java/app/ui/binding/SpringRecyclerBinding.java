/*
 * Holds a LinearLayout root with a content frame, cover image, SpaceRecyclerView list,
 * SpringLayout and name text; every constructor argument becomes a field, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as SpaceRecyclerView, so its own methods are reachable without casting.
   */
  @NonNull
  public final SpaceRecyclerView itemList;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView nameText;

  /**
   * All six arguments are stored in the order given; no view passed in is dropped.
   */
  public SpringRecyclerBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull ImageView coverImage,
      @NonNull SpaceRecyclerView itemList, @NonNull SpringLayout springLayout,
      @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.coverImage = coverImage;
    this.itemList = itemList;
    this.springLayout = springLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
