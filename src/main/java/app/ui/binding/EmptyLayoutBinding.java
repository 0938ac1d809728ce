/*
 * Binds a layout that exposes only its root LinearLayout. The innerLayout argument is accepted but
 * not stored, so getRoot is the only way to reach the views through this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding
implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

	public EmptyLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout innerLayout) {
		this.rootLayout = rootLayout;
	}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
