/*
 * Binds a ConstraintLayout item with an image, a round avatar, a StretchTextView and a TextView.
 * bind finds them by id in order and throws naming the first one missing, so a successful call
 * means every child was found. ListPageBinding2 reads its matching views from the same four ids:
 * iv_vip, riv_head, tv_content and tv_nick_name.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;

public final class RoundAvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final StretchTextView nameText;

  @NonNull
  public final TextView subtitleText;

  public RoundAvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RoundImageView avatarImage, @NonNull StretchTextView nameText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundAvatarItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content is read as a StretchTextView; if the layout holds another view class under that
      // id, this cast throws ClassCastException rather than taking the missing-view path.
      StretchTextView nameText = (StretchTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups, so a root of the wrong
      // type is reported after the children checks.
      return new RoundAvatarItemBinding((ConstraintLayout) rootView, imageView, avatarImage,
          nameText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
