/*
 * Stores a FrameLayout root and three of its TextViews, titleText, contentText and footerText, for
 * direct access; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

	/**
	 * The final fields are declared below the constructor, which Java allows because each one is
	 * assigned here. labelText, iconImage, extraText and the divider are taken but not kept.
	 */
	public FooterBinding(@NonNull FrameLayout rootLayout, @NonNull TextView labelText, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView contentText, @NonNull TextView footerText, @NonNull TextView extraText, @NonNull View dividerView) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.contentText = contentText;
		this.footerText = footerText;
	}

	@NonNull
	public final TextView contentText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final TextView titleText;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
