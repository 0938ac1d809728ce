/*
 * Binds a detail page's views by id. bind walks the root for nine required children and stops at
 * the first missing one with its resource name; otherwise it builds an instance whose fields point
 * at those views. Six of the children are published twice, under descriptive names and under short
 * alias names, so both sets of fields reach the same objects. getRoot returns the root
 * ConstraintLayout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailPageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /** The same views under the names the recommend cards use (llMore, tv, ivTitImg, tvSubTitle, iv, rv). */
  @NonNull
  public final View llMore;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView ivTitImg;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rv;

  /**
   * backImage, headerText and headerPanel must exist for bind to succeed but get no field; each of
   * the other six children lands in two fields, e.g. dividerView is also llMore and leftImage is
   * also iv.
   */
  public DetailPageBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
      @NonNull TextView headerText, @NonNull ConstraintLayout headerPanel,
      @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull View dividerView,
      @NonNull RecyclerView contentList, @NonNull TextView titleText,
      @NonNull TextView priceText) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.dividerView = dividerView;
    this.contentList = contentList;
    this.titleText = titleText;
    this.priceText = priceText;
    // Each alias holds the same object, not a copy, so anything set through llMore is seen through
    // dividerView and the other way round.
    this.llMore = dividerView;
    this.tv = titleText;
    this.ivTitImg = rightImage;
    this.tvSubTitle = priceText;
    this.iv = leftImage;
    this.rv = contentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be a ConstraintLayout holding all nine ids; if it is some other type, the cast
   * in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw with id
    // still holding the lookup that failed; e.g. if R.id.cl is absent, id equals R.id.cl and the
    // message names it.
    missingId: {
      id = R.id.back;
      ImageView backImage = rootView.findViewById(R.id.back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView headerText = rootView.findViewById(R.id.bar_title);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout headerPanel = rootView.findViewById(R.id.cl);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView leftImage = rootView.findViewById(R.id.iv_service);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_tit_img;
      ImageView rightImage = rootView.findViewById(R.id.iv_tit_img);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.ll_more;
      View dividerView = rootView.findViewById(R.id.ll_more);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView contentList = rootView.findViewById(R.id.rv_question);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView priceText = rootView.findViewById(R.id.tv_service_title);
      if (priceText == null) {
        break missingId;
      }

      return new DetailPageBinding2((ConstraintLayout) rootView, backImage, headerText,
          headerPanel, leftImage, rightImage, dividerView, contentList, titleText, priceText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
