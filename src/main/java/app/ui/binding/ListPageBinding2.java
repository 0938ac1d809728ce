/*
 * Binds a LinearLayout item holding a container frame, two images, a nested LinearLayout, a round
 * avatar, a RecyclerView, a StretchTextView and five TextViews. bind walks twelve ids in a fixed
 * order and keeps each view it finds. On the first lookup that returns null, it stops and throws
 * with that id's resource name. The binding is built only after every lookup has succeeded.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;

public final class ListPageBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * firstLayout is the root itself, so it and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from tv_content in bind; the text fields below map tv_from to titleText, tv_like_count
   * to descText, tv_nick_name to countText, tv_reply_more to dateText and tv_time to contentText,
   * so check bind before going by a field's name.
   */
  @NonNull
  public final StretchTextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  public ListPageBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull RoundImageView avatarImage, @NonNull RecyclerView recyclerView,
      @NonNull StretchTextView nameText, @NonNull TextView titleText, @NonNull TextView descText,
      @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.descText = descText;
    this.countText = countText;
    this.dateText = dateText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order; with both iv_like and tv_time absent, only iv_like is reported,
    // because the break happens at its check first.
    missingId: {
      id = R.id.fl_reply;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      // No lookup happens here and no id is recorded, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout firstLayout = (LinearLayout) rootView;

      id = R.id.ll_like;
      LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      StretchTextView nameText = (StretchTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_reply_more;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups succeeded; the root is cast again to match
      // the constructor's LinearLayout parameter.
      return new ListPageBinding2((LinearLayout) rootView, frameContainer, firstImage, secondImage,
          firstLayout, secondLayout, avatarImage, recyclerView, nameText, titleText, descText,
          countText, dateText, contentText);
    }
    // Only a break reaches this line, with id still holding the failed lookup; getResourceName
    // gives its package:type/entry form, for example ending in id/rv_reply when the RecyclerView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
