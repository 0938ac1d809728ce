/*
 * Holds typed, final references to a dialog's views: a LinearLayout root, two EditTexts, a clear
 * icon, a button frame and two text actions, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText secondInput;

  /**
   * firstInput and secondInput are both EditTexts in the first two view slots, so their order at
   * the call site alone decides which field gets which box. Field order differs from parameter
   * order, so match calls against this signature.
   */
  public InputDialogBinding(@NonNull LinearLayout container, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull FrameLayout buttonFrame,
      @NonNull ImageView clearIcon, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.container = container;
    this.cancelText = cancelText;
    this.buttonFrame = buttonFrame;
    this.clearIcon = clearIcon;
    this.firstInput = firstInput;
    this.confirmText = confirmText;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
