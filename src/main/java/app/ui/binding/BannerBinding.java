/*
 * Keeps typed references to the views of one layout whose root is a ConstraintLayout. Callers
 * reach a card, an image, an overlay, two texts and a ViewPager through final fields instead of
 * repeated lookups. The constructor fills every field once, and getRoot hands back the same root
 * it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager bannerPager;

  /**
   * Arguments are positional and must come in this declared order, since several share a type and
   * a swapped call would still compile.
   */
  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playIcon,
      @NonNull TextView tagText, @NonNull CardView coverCard, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout clRating, @NonNull View bg, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.cardView = coverCard;
    this.coverImage = coverImage;
    this.overlay = bg;
    this.titleText = titleText;
    this.subtitleText = descText;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
