/*
 * Gives typed access to the views of a count-down dialog: the root FrameLayout, its
 * CountDownLayout, an icon and two text views, with getRoot returning the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.CountDownLayout;

public final class CountDownDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CountDownLayout countDownLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView labelText;

  /**
   * All thirteen views must be passed in this order; timeText is filled from the countText
   * argument and labelText from the last one, while the card, corner images, status texts and
   * guideline are taken but have no field.
   */
  public CountDownDialogBinding(@NonNull FrameLayout rootLayout, @NonNull View cardView,
      @NonNull ImageView topLeftImage, @NonNull ImageView topRightImage,
      @NonNull CountDownLayout countDownLayout, @NonNull Guideline labelGuide,
      @NonNull ImageView iconImage, @NonNull TextView countText,
      @NonNull TextView topStatusText, @NonNull TextView bottomStatusText,
      @NonNull ImageView bottomLeftImage, @NonNull ImageView bottomRightImage,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.countDownLayout = countDownLayout;
    this.iconImage = iconImage;
    this.timeText = countText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
