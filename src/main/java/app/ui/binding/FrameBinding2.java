/*
 * Wraps a FrameLayout root so it can be passed wherever a ViewBinding is expected, and getRoot
 * returns the same layout given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
