/*
 * Binds a ConstraintLayout-rooted panel by looking up nineteen child views by resource id and
 * wrapping them, with the root, in one immutable object. bind is the entry point: it checks each
 * id in a fixed order. It either returns a populated binding or throws, naming the first id it
 * could not find. Every field is assigned once from a constructor argument, so when built through
 * bind each field holds a view found under the given root.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final Group groups;

  @NonNull
  public final ImageView imageMark;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView ivFigure;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  /**
   * Parameter order mirrors the lookup order in bind, and the final call there must pass arguments
   * in exactly this sequence because many neighbours share a type.
   */
  public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBadge,
      @NonNull ImageView imageClose, @NonNull Group groups, @NonNull ImageView imageMark,
      @NonNull ImageView imageIcon, @NonNull ImageView imgCover, @NonNull TextView actionText,
      @NonNull TextView hintText, @NonNull ImageView ivFigure, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView subtitleText, @NonNull TextView tagText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.imageClose = imageClose;
    this.groups = groups;
    this.imageMark = imageMark;
    this.imgCover = imgCover;
    this.actionText = actionText;
    this.ivFigure = ivFigure;
    this.countText = countText;
    this.descText = descText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this panel. findViewById searches the root and its descendants,
   * so the views may sit at any depth below it.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // The labelled block turns every failed lookup into a single exit: break skips the return and
    // falls through to the error, with id still set to the view that was missing.
    missingId: {
      // For example, if vip_badge is found but vip_close is not, id is left at R.id.vip_close, the
      // block is left at that check and no later ids are looked up.
      id = R.id.vip_badge;
      ImageView imageBadge = rootView.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.vip_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.vip_groups;
      Group groups = rootView.findViewById(id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView imageMark = rootView.findViewById(id);
      if (imageMark == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.vip_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.vip_action;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.vip_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.vip_figure;
      ImageView ivFigure = rootView.findViewById(id);
      if (ivFigure == null) {
        break missingId;
      }

      id = R.id.vip_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.vip_rating;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.vip_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The view found under R.id.tv_price becomes the titleText field, and the one under
      // tv_price_note is passed as noteText, so field names do not follow the ids here.
      id = R.id.tv_price;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_price_note;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.vip_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout, and it does so after the lookups have already run.
      return new DetailPanelBinding((ConstraintLayout) rootView, imageBadge, imageClose, groups,
          imageMark, imageIcon, imgCover, actionText, hintText, ivFigure, countText, descText,
          priceText, ratingText, subtitleText, tagText, timeText, titleText, noteText, labelText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception, so callers of bind need no throws clause and
    // never receive a partly bound panel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
