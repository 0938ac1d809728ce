/*
 * Wraps a FrameLayout-rooted tip view and keeps its message and title texts as fields, set once by
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final TextView tipTitle;

  /**
   * tipMessage comes before tipTitle in the argument list, and because both are TextView a swapped
   * call compiles without complaint.
   */
  public TipBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView closeImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView tipMessage,
      @NonNull TextView tipTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.tipMessage = tipMessage;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
