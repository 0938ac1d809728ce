/*
 * Keeps typed references to a search bar's views, two EditTexts, a clear container, two icons and
 * three text views, under a ConstraintLayout root returned by getRoot.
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

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final EditText hintInput;

  /**
   * Typed as FrameLayout; changing its visibility also hides or shows everything it contains.
   */
  @NonNull
  public final FrameLayout clearContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hotText;

  /**
   * The second argument, searchPanel, is a ConstraintLayout like the root, so swapping the two at
   * a call site still compiles; searchPanel gets no field, and the other eight views map one to
   * one onto fields.
   */
  public SearchBarBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout searchPanel, @NonNull EditText keywordInput,
      @NonNull EditText hintInput, @NonNull FrameLayout clearContainer,
      @NonNull ImageView searchIcon, @NonNull ImageView voiceIcon,
      @NonNull TextView searchButton, @NonNull TextView cancelText,
      @NonNull TextView hotText) {
    this.rootLayout = rootLayout;
    this.keywordInput = keywordInput;
    this.hintInput = hintInput;
    this.clearContainer = clearContainer;
    this.searchIcon = searchIcon;
    this.voiceIcon = voiceIcon;
    this.searchButton = searchButton;
    this.cancelText = cancelText;
    this.hotText = hotText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
