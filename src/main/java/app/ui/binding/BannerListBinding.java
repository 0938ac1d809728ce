/*
 * Bundles a ConstraintLayout root with a banner backdrop, a RecyclerView and a SpringLayout so
 * screen code can reach them as fields; every constructor argument is stored as given and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BannerBackdropView backdropView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SpringLayout springLayout;

  /**
   * The four views are kept exactly as passed; where they sit inside rootLayout is decided by
   * whoever built them.
   */
  public BannerListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BannerBackdropView backdropView, @NonNull RecyclerView itemList,
      @NonNull SpringLayout springLayout) {
    this.rootLayout = rootLayout;
    this.backdropView = backdropView;
    this.itemList = itemList;
    this.springLayout = springLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
