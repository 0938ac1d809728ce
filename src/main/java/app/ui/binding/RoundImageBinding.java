/*
 * Resolves and holds the views of a row rooted in a ConstraintLayout: a leading view, a rounded
 * avatar, a title, an icon and two more labels. bind looks each up by resource id in a fixed
 * order, and each step runs only if the one before it succeeded. It either builds the binding or
 * throws a NullPointerException naming the first id not found. getRoot returns the root for the
 * caller to attach.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class RoundImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * contentView is found under iv_lead without a cast, so any View subclass satisfies it.
     */
    @NonNull
    public final View              contentView;
    @NonNull
    public final RoundImageView    avatar;
    @NonNull
    public final TextView          titleText;
    @NonNull
    public final ImageView         iconImage;
    /**
     * After bind, container is the root itself, the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout  container;
    @NonNull
    public final TextView          subtitleText;
    @NonNull
    public final TextView          timeText;

    public RoundImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull View contentView, @NonNull RoundImageView avatar,
                              @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ConstraintLayout container,
                              @NonNull TextView subtitleText, @NonNull TextView timeText) {
        this.rootLayout   = rootLayout;
        this.contentView  = contentView;
        this.avatar       = avatar;
        this.titleText    = titleText;
        this.iconImage    = iconImage;
        this.container    = container;
        this.subtitleText = subtitleText;
        this.timeText     = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The root is cast only after the first four lookups succeed. A root that is not a
     * ConstraintLayout therefore passes those lookups and then throws ClassCastException at the
     * container step.
     */
    @NonNull
    public static RoundImageBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the throw names the first missing view; if
        // iv_vip_tag is absent, id is R.id.iv_vip_tag at the throw.
        int  id;
        id = R.id.iv_lead;
        View contentView = rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.iv_service;
            RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.tv_comic_list_title;
                TextView titleText = (TextView) rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.iv_vip_tag;
                    ImageView iconImage = (ImageView) rootView.findViewById(id);
                    if (iconImage != null) {
                        ConstraintLayout container = (ConstraintLayout)rootView;

                        // subtitleText comes from tv_task_desc and timeText from tv_sub_title.
                        id = R.id.tv_task_desc;
                        TextView subtitleText = (TextView) rootView.findViewById(id);
                        if (subtitleText != null) {
                            id = R.id.tv_sub_title;
                            TextView timeText = (TextView) rootView.findViewById(id);
                            if (timeText != null) {
                                return new RoundImageBinding((ConstraintLayout)rootView, contentView, avatar, titleText, iconImage,
                                                             container, subtitleText, timeText);
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
