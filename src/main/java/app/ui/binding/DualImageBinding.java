/*
 * Wraps a LinearLayout root and its two ImageViews, storing each one as given; getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualImageBinding
implements ViewBinding {
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final LinearLayout rootLayout;

	/**
	 * Both images are ImageView, so passing them in the wrong order swaps left and right without
	 * any compile error.
	 */
	public DualImageBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageLeft, @NonNull ImageView imageRight) {
		this.rootLayout = rootLayout;
		this.imageLeft = imageLeft;
		this.imageRight = imageRight;
	}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
