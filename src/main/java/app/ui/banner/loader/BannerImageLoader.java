package app.ui.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (its path, usually a URL) into the page's image view.
 */
public interface BannerImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
