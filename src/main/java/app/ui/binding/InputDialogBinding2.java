/*
 * Holds the views of a layout with a ConstraintLayout root: two EditText fields, a FrameLayout,
 * two images and three texts. All references are final and set in the constructor, and getRoot
 * returns the root for attaching to a window or parent.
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

public final class InputDialogBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText etRegiginput;

  @NonNull
  public final FrameLayout input;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView titleText;

  /**
   * Two ConstraintLayout parameters come first. The outer root must go in rootView, the first
   * argument, since that is the one getRoot returns.
   */
  public InputDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText codeInput,
      @NonNull EditText etRegiginput, @NonNull FrameLayout input, @NonNull ImageView ivLink,
      @NonNull ImageView ivClose, @NonNull TextView messageText, @NonNull TextView tabLeft,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.etRegiginput = etRegiginput;
    this.input = input;
    this.ivLink = ivLink;
    this.ivClose = ivClose;
    this.messageText = messageText;
    this.tabLeft = tabLeft;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
