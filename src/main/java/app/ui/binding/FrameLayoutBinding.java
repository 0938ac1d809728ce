/*
 * Resolves and holds an icon and three labels inside a FrameLayout root. bind looks each one up by
 * resource id in order, and each step runs only if the previous one succeeded. It either returns a
 * binding or throws a NullPointerException naming the first id not found. getRoot returns the
 * FrameLayout for attaching.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * innerFrame is the same object as rootLayout when the binding comes from bind.
     */
    @NonNull
    public final FrameLayout innerFrame;
    @NonNull
    public final ImageView   icon;
    /**
     * Field names differ from the ids bind uses: titleText is the tv_count view, descText is
     * tv_first and actionText is tv_price.
     */
    @NonNull
    public final TextView    titleText;
    @NonNull
    public final TextView    descText;
    @NonNull
    public final TextView    actionText;

    public FrameLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout innerFrame, @NonNull ImageView icon,
                               @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView actionText) {
        this.rootLayout  = rootLayout;
        this.innerFrame  = innerFrame;
        this.icon        = icon;
        this.titleText   = titleText;
        this.descText    = descText;
        this.actionText  = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a root that is not a FrameLayout gives
        // ClassCastException, not the missing-view message.
        FrameLayout rootView2 = (FrameLayout) rootView;
        // id tracks the current lookup so the throw names the first missing view; with icon
        // present and tv_count absent, the message names tv_count.
        int  id;
        id = R.id.icon;
        ImageView icon = (ImageView) rootView.findViewById(id);
        if (icon != null) {
            id = R.id.tv_count;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.tv_first;
                TextView descText = (TextView) rootView.findViewById(id);
                if (descText != null) {
                    id = R.id.tv_price;
                    TextView actionText = (TextView) rootView.findViewById(id);
                    if (actionText != null) {
                        return new FrameLayoutBinding((FrameLayout)rootView, rootView2, icon, titleText, descText, actionText);
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
