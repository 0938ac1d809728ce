package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * ConstraintLayout root with a BannerBackdropView, a RecyclerView and a SpringLayout. The
 * constructor keeps all three as given and does no lookup of its own.
 */
public final class BannerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerBackdropView bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout springLayout;

  public BannerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerBackdropView bannerView, @NonNull RecyclerView recyclerView,
      @NonNull SpringLayout springLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
