/*
 * Holds a ConstraintLayout root together with back, share and more icons, four text labels, and
 * two plain views for the status and bottom bars. No lookup happens here: the caller resolves
 * every view and passes it to the constructor, and getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.ImmersiveLayout;

public final class ImmersiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView      backIcon;
    @NonNull
    public final ImageView      shareIcon;
    @NonNull
    public final ImageView      moreIcon;
    @NonNull
    public final TextView       titleText;
    @NonNull
    public final TextView       subtitleText;
    @NonNull
    public final TextView       authorText;
    @NonNull
    public final TextView       countText;
    /**
     * statusBar and bottomBar are typed as View, so visibility or size changes work directly but
     * widget-specific calls need a cast.
     */
    @NonNull
    public final View           statusBar;
    @NonNull
    public final View           bottomBar;

    public ImmersiveBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentContainer, @NonNull ImmersiveLayout immersiveLayout,
                             @NonNull ImageView backIcon, @NonNull ImageView shareIcon, @NonNull ImageView moreIcon,
                             @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView authorText,
                             @NonNull TextView countText, @NonNull View statusBar, @NonNull View bottomBar) {
        this.rootLayout   = rootLayout;
        this.backIcon     = backIcon;
        this.shareIcon    = shareIcon;
        this.moreIcon     = moreIcon;
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
        this.authorText   = authorText;
        this.countText    = countText;
        this.statusBar    = statusBar;
        this.bottomBar    = bottomBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
