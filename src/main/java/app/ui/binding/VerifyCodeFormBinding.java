/*
 * Holds typed references to a LinearLayout-rooted form: a VerifyCodeView named editText, the
 * FrameLayout flEye, an image and the text tvEyeIcon. The caller passes each view to the
 * constructor, and getRoot returns the root for adding to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.VerifyCodeView;

public final class VerifyCodeFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyCodeView editText;

  @NonNull
  public final FrameLayout flEye;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvEyeIcon;

  public VerifyCodeFormBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView editText,
      @NonNull FrameLayout flEye, @NonNull ImageView imageView, @NonNull TextView tvEyeIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.flEye = flEye;
    this.imageView = imageView;
    this.tvEyeIcon = tvEyeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
