/*
 * Binds an inflated list row. bind finds seven child views by id, stops at the first one missing
 * and throws with its resource name, and otherwise builds the binding around the root
 * ConstraintLayout. The constructor stores each view once under its primary name and again under a
 * second set of field names. Both names therefore reach the same object, and code using either set
 * sees the same view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.renrorel.cartoon.R;

import com.renrorel.cartoon.R;
import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.tag.TagView;

public final class TagItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Kept as its concrete TagView type so callers can use its tag-specific methods without casting.
   */
  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  /** The same views under the names the Home feed's section row uses. */
  @NonNull public final View divener;
  @NonNull public final ImageView ivVipTag;
  @NonNull public final RoundImageView iv;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final TextView ivUpdate;

  public TagItemBinding2(@NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull RoundImageView avatarImage, @NonNull TextView nameText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TagView tagView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.tagView = tagView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    // Each alias comes from the same parameter as its primary field: divener with divider,
    // ivVipTag with iconImage, iv with avatarImage, tvTitle with titleText, tvDesc with
    // subtitleText, ivUpdate with nameText. All are final, so the two sets cannot drift apart.
    this.divener = divider;
    this.ivVipTag = iconImage;
    this.iv = avatarImage;
    this.tvTitle = titleText;
    this.tvDesc = subtitleText;
    this.ivUpdate = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast and passed as both container and
   * contentLayout, which makes those two fields one object.
   */
  @NonNull
  public static TagItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The view under iv_icon is cast to RoundImageView, so the layout must declare that widget
      // there; a plain ImageView would throw ClassCastException rather than the missing-view
      // exception.
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast sits after four lookups, so a root of the wrong type fails only once divider,
      // iv_icon, tv_name and iv_auth_icon have all been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tag_view;
      TagView tagView = (TagView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, with contentLayout passed
      // twice to fill both container and contentLayout.
      return new TagItemBinding2(contentLayout, divider, avatarImage, nameText, iconImage,
          contentLayout, tagView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
