/*
 * Inflates the dialog_ad_image layout and binds its two images by id; inflate stops with the
 * missing view's resource name if either id is absent, and getRoot returns the inflated
 * FrameLayout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ImageOverlayBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML layout params of the root are not resolved against any parent,
    // and nothing is attached; the caller adds getRoot() wherever it is shown.
    View rootView = inflater.inflate(R.layout.dialog_ad_image, null, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // As in the other bind methods, breaking out leaves id on the failed lookup, so the message
    // names exactly that view.
    missingId: {
      id = R.id.iv_service;
      ImageView firstImage = rootView.findViewById(R.id.iv_service);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      ImageView secondImage = rootView.findViewById(R.id.iv_ad_close);
      if (secondImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root throws
      // ClassCastException here.
      return new ImageOverlayBinding((FrameLayout) rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
