/*
 * Holds typed, final references to a verification-code view group: a LinearLayout root, a code
 * entry widget, a countdown text, a send frame and a refresh icon, with getRoot returning the
 * root.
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

public final class VerifyCodeBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VerifyCodeView codeInput;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout sendFrame;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * Parameter order differs from field order, with countdownText last here, so match a call site
   * against this signature rather than the field list.
   */
  public VerifyCodeBinding2(@NonNull LinearLayout container, @NonNull VerifyCodeView codeInput,
      @NonNull FrameLayout sendFrame, @NonNull ImageView refreshIcon,
      @NonNull TextView countdownText) {
    this.container = container;
    this.codeInput = codeInput;
    this.countdownText = countdownText;
    this.sendFrame = sendFrame;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
