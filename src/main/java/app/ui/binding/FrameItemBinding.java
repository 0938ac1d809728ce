/*
 * Inflates the item_frame layout and wraps its root and three required child views in a binding.
 * It fails fast with the missing view's resource name when any child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public FrameItemBinding(@NonNull FrameLayout container, @NonNull FrameLayout contentFrame,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.container = container;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself. The layout's top element must be a FrameLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_frame, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in order frame_content, iv_icon, tv_label, and id is updated just before each
    // one. If iv_icon is missing, the block exits with id equal to R.id.iv_icon even though
    // frame_content was found.
    missingId: {
      id = R.id.frame_content;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new FrameItemBinding((FrameLayout) rootView, contentFrame, iconImage, labelText);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string, such as one
    // ending in id/tv_label, so the exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
