/*
 * Binds the views of a cover card item by checking that a card, a cover image, a tag view and
 * three text views exist under a ConstraintLayout root, and keeping them in fields. bind is the
 * entry point: it looks each child up in a fixed order, then either returns a complete binding or
 * throws naming the first id not found. A layout change that drops or renames one of these views
 * therefore fails at bind time rather than later, when a field is used.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;

public final class CoverCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RatioImageView coverImage;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  public CoverCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull RatioImageView coverImage, @NonNull TagView tagView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.tagView = tagView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCardItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.card_comic_cover;
      // The checks run in the order written, so when several views are missing, only the first of
      // them in this sequence is reported; if card_comic_cover is among them, it is the one named.
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_chapter_next;
      RatioImageView coverImage = (RatioImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tag_comic_list;
      TagView tagView = (TagView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new CoverCardItemBinding((ConstraintLayout) rootView, contentLayout, cardView,
          coverImage, tagView, titleText, subtitleText, timeText);
    }
    // getResourceName turns the int id back into its package:type/entry form, so a missing
    // iv_chapter_next yields a message ending in id/iv_chapter_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
