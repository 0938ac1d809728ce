/*
 * Holds typed references to a SpringLayout-rooted layout with two images and five texts. The views
 * come in through the constructor's twelve parameters, which mix ImageView and TextView in a fixed
 * order. Same-typed arguments swapped at a call site still compile, so that order must be matched
 * by hand.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringTextBinding implements ViewBinding {
  @NonNull
  public final SpringLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tv2;

  public SpringTextBinding(@NonNull SpringLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView image2, @NonNull ImageView top, @NonNull ImageView image3,
      @NonNull TextView text1, @NonNull TextView label, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textView,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.icon = icon;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    // tv2 comes from the last parameter, not from text2.
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
