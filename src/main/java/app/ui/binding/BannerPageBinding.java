/*
 * Holds direct references to the views of the fragment_home_recommend_v1 layout: a
 * ConstraintLayout root, a BannerBackdropView, a RecyclerView and a SpringLayout. A caller gets an
 * instance from one of the inflate methods, which inflate the layout and look each child up by id
 * once. Later code then reads the fields instead of calling findViewById again, and getRoot hands
 * the root to whatever hosts the page.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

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

  /** The Home tab's feed page (the recommend and hot tabs). */
  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is not added anywhere and gets no
    // layout params from a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_home_recommend_v1, parent, attachToParent);
    // The generic findViewById takes each target type from the matching constructor parameter, so
    // a view of another class under bbv, rv or spring_layout throws ClassCastException here.
    return new BannerPageBinding((ConstraintLayout) view, view.findViewById(R.id.bbv), view.findViewById(R.id.rv),
        view.findViewById(R.id.spring_layout));
  }
}
