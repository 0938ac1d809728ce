/*
 * Holds direct references to the views of a count-down layout, so callers reach them as fields
 * instead of looking them up by id; getRoot hands back the FrameLayout that contains the rest.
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

public final class CountDownBinding2 implements ViewBinding {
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
   * Callers must pass all eleven views in this exact order, but only the root and four children
   * become fields; timeText comes from the eighth argument and labelText from the eleventh, not
   * from topLabel or bottomLabel.
   */
  public CountDownBinding2(@NonNull FrameLayout rootLayout, @NonNull View borderView,
      @NonNull ImageView leftBubble, @NonNull ImageView rightBubble,
      @NonNull CountDownLayout countDownLayout, @NonNull Guideline labelGuide,
      @NonNull ImageView iconImage, @NonNull TextView timeText, @NonNull TextView topLabel,
      @NonNull TextView bottomLabel, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.countDownLayout = countDownLayout;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
