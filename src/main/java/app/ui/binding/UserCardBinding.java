/*
 * Binds a LinearLayout-rooted card with images, a RoundImageView, four text views and a plain view
 * to public final fields. The static bind method looks each one up by resource id beneath the
 * given root, passes them to the constructor in order and casts the root to LinearLayout; if any
 * lookup returns null it stops and throws, naming the missing id. getRoot returns the same root.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final RoundImageView roundAvatar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View dividerView;

  public UserCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarBackground,
      @NonNull ImageView avatarImage, @NonNull RoundImageView roundAvatar,
      @NonNull TextView levelText, @NonNull TextView statusText, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
    this.roundAvatar = roundAvatar;
    this.statusText = statusText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break from the labeled block leaves id set to the first
    // missing view; if both tv_time and v_unread were absent, only tv_time would be reported,
    // since lookups run in order.
    int id;
    missingId: {
      id = R.id.iv_like;
      ImageView avatarBackground = (ImageView) rootView.findViewById(id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.riv;
      // When the found view is not a RoundImageView, this cast throws ClassCastException instead
      // of the missing-view error.
      RoundImageView roundAvatar = (RoundImageView) rootView.findViewById(id);
      if (roundAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView levelText = (TextView) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_from_content;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.v_unread;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new UserCardBinding((LinearLayout) rootView, avatarBackground, avatarImage,
          roundAvatar, levelText, statusText, nameText, timeText, dividerView);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // is a NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
