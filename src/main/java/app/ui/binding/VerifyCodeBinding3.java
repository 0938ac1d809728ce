/*
 * Holds a LinearLayout section with a VerifyCodeView, a frame, an icon and a message TextView as
 * final fields. It has no bind method and is built from views already found and passed to the
 * constructor. getRoot returns the LinearLayout for the caller to attach.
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

public final class VerifyCodeBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyCodeView codeInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public VerifyCodeBinding3(@NonNull LinearLayout rootView, @NonNull VerifyCodeView codeInput,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
