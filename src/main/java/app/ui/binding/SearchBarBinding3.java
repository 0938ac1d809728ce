/*
 * Holds the views of a search bar rooted in a ConstraintLayout: two EditText inputs, a FrameLayout
 * holder, two images and two texts, each stored once by the constructor. getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout rlSearch;

  @NonNull
  public final ImageView cvClear;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPost;

  /**
   * etSearch and etInput are both EditText and are taken in that order, so swapping them at the
   * call site still compiles but binds each field to the other input.
   */
  public SearchBarBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText etSearch, @NonNull EditText etInput, @NonNull FrameLayout rlSearch,
      @NonNull ImageView cvClear, @NonNull ImageView imgFilter, @NonNull TextView tvEdit,
      @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etInput = etInput;
    this.rlSearch = rlSearch;
    this.cvClear = cvClear;
    this.imgFilter = imgFilter;
    this.tvEdit = tvEdit;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
