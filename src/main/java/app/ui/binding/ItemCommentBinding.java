/*
 * Binds a LinearLayout-rooted list item by finding eight child views by id and storing them with
 * the root. bind looks them up in a fixed order, keeping id at the current one, and stops at the
 * first null so the error names that view. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  public ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView likeIcon, @NonNull TextView authorText,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout likeLayout,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.likeIcon = likeIcon;
    this.authorText = authorText;
    this.replyLayout = replyLayout;
    this.contentText = contentText;
    this.timeText = timeText;
    this.divider = divider;
  }

  /**
   * Lookup order decides which id is reported when more than one view is absent: iv_service is
   * checked first and the literal id given for divider is checked last.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_check_book;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comic_list_title;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.ll_catalog_body;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // This id is written as a plain int literal instead of an R.id name, and it is checked and
      // reported the same way as the others.
      id = 2131231766;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_tag;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any widget under this id is accepted.
      id = 2131232307;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, avatarImage, likeIcon, authorText,
          replyLayout, likeLayout, contentText, timeText, divider);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
