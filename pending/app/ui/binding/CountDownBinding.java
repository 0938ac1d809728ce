/*
 * Holds ready-made references to a countdown view, an image and a time label under a FrameLayout
 * root, so callers reach them without repeated lookups. The type has no bind or inflate method of
 * its own. Whoever builds it supplies views already resolved, and getRoot returns the FrameLayout
 * for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.CountDownLayout;

public final class CountDownBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final CountDownLayout countDown;
    @NonNull
    public final ImageView       image;
    @NonNull
    public final TextView        timeText;

    public CountDownBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView innerImg, @NonNull TextView countText,
                             @NonNull CountDownLayout countDown, @NonNull ImageView image, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.countDown  = countDown;
        this.image      = image;
        this.timeText   = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
