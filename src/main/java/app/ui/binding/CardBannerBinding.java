/*
 * Groups the views of a card holding a banner: the root card, the Banner widget and the card cv,
 * all passed straight to the constructor with no lookup. cvAd is the same object as cv, so either
 * name reaches that card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.banner.Banner;

public final class CardBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cv;

  /** The card under the name the recommend banner row uses. */
  @NonNull
  public final CardView cvAd;

  public CardBannerBinding(@NonNull CardView rootView, @NonNull Banner banner,
      @NonNull CardView cv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cv = cv;
    this.cvAd = cv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
