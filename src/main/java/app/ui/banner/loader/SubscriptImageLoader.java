package app.ui.banner.loader;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the badge (subscript) drawn over one banner page: its text and its image.
 */
public interface SubscriptImageLoader {
    void displaySubscript(Context context, Object path, TextView textView, int position);

    void displayImage(Context context, Object path, ImageView imageView, int position);
}
