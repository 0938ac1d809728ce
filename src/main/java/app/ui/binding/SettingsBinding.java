/*
 * Holds the views of a settings screen whose root is a LinearLayout: five ConstraintLayout rows, a
 * FrameLayout title area, a back image, a RoundImageView, a Switch, four texts and a spacer view.
 * The constructor assigns each field once and getRoot returns the root. Callers can reach the row
 * layouts and texts through these fields without searching the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountRow;

  @NonNull
  public final ConstraintLayout cacheRow;

  @NonNull
  public final ConstraintLayout privacyRow;

  @NonNull
  public final ConstraintLayout aboutRow;

  @NonNull
  public final ConstraintLayout versionRow;

  @NonNull
  public final FrameLayout title1;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundImageView avatarView;

  /**
   * switchView is the platform android.widget.Switch, so only that class's API is available
   * through this field.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View space;

  /**
   * Five ConstraintLayout rows are passed back to back, so argument order alone decides which row
   * ends up in which field.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout accountRow,
      @NonNull ConstraintLayout cacheRow, @NonNull ConstraintLayout privacyRow,
      @NonNull ConstraintLayout aboutRow, @NonNull ConstraintLayout versionRow,
      @NonNull FrameLayout title1, @NonNull ImageView backImage, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowImage2, @NonNull RoundImageView avatarView,
      @NonNull Switch switchView, @NonNull TextView cacheText, @NonNull TextView nameText,
      @NonNull TextView privacyText, @NonNull TextView tvVersion, @NonNull View space) {
    this.rootView = rootView;
    this.accountRow = accountRow;
    this.cacheRow = cacheRow;
    this.privacyRow = privacyRow;
    this.aboutRow = aboutRow;
    this.versionRow = versionRow;
    this.title1 = title1;
    this.backImage = backImage;
    this.avatarView = avatarView;
    this.switchView = switchView;
    this.cacheText = cacheText;
    this.nameText = nameText;
    this.privacyText = privacyText;
    this.tvVersion = tvVersion;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
