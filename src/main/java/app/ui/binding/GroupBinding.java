/*
 * Keeps only the root ConstraintLayout and its contentFrame out of the eight views handed to the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout rootLayout;

	/**
	 * The Group, both images, the info layout and the two text views arrive as required arguments
	 * but are not stored, so they cannot be reached through this object.
	 */
	public GroupBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull Group group, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull LinearLayout infoLayout, @NonNull TextView titleView, @NonNull TextView subtitleView) {
		this.rootLayout = rootLayout;
		this.contentFrame = contentFrame;
	}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
