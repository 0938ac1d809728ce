/*
 * Groups the views of a main screen rooted in a ConstraintLayout: a bottom navigation bar, a
 * coupon float view with its image, a book view and an inner ConstraintLayout, each held in a
 * final field. The object is filled once through its constructor and exposes the root through
 * getRoot. Code that holds it can reach these views without searching the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.BottomNavigationBar;
import com.renrorel.cartoon.mvvm.view.widget.CouponFloatView;
import com.renrorel.cartoon.mvvm.view.widget.OpenBookView;

public final class HomeMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNav;

  @NonNull
  public final CouponFloatView flCoupon;

  @NonNull
  public final ImageView gotoCoupon;

  @NonNull
  public final OpenBookView openBookView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * rootView and contentContainer are both ConstraintLayout, so only their position in the call
   * tells them apart.
   */
  public HomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationBar bottomNav,
      @NonNull FrameLayout content, @NonNull CouponFloatView flCoupon,
      @NonNull ImageView gotoCoupon, @NonNull OpenBookView openBookView,
      @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.flCoupon = flCoupon;
    this.gotoCoupon = gotoCoupon;
    this.openBookView = openBookView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
