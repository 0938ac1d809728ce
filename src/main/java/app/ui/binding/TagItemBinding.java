/*
 * Resolves and holds the views of a tag-bearing list row rooted in a ConstraintLayout: a rounded
 * cover, a title, an icon, a TagView and three labels. bind looks up each required view by
 * resource id in a fixed order, and each step runs only if the one before it succeeded. It either
 * returns a binding or throws a NullPointerException naming the first id not found. The
 * constructor stores the views under two sets of names, so each alias field points at the same
 * object as its primary field.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.tag.TagView;

public final class TagItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * When bind builds the binding, innerLayout is the root itself.
     */
    @NonNull
    public final ConstraintLayout     innerLayout;
    @NonNull
    public final RoundImageView      cover;
    @NonNull
    public final TextView             titleText;
    @NonNull
    public final ImageView            icon;
    @NonNull
    public final TagView              tags;
    @NonNull
    public final TextView             nameText;
    @NonNull
    public final TextView             infoText;
    @NonNull
    public final TextView             priceText;

    /** The same views under the names the Home feed's rows use. */
    @NonNull public final ConstraintLayout rlContent;
    /**
     * rlContent is innerLayout (the root, when built by bind), iv is cover and tvTitle is
     * titleText.
     */
    @NonNull public final RoundImageView iv;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivVipTag;
    /**
     * tvDesc is nameText (tv_task_desc), tvLabel is infoText (tv_label), and ivUpdate is priceText
     * (tv_sub_title), which is a TextView despite its name.
     */
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvLabel;
    @NonNull public final TextView ivUpdate;

    /**
     * Only assigns fields and runs no null checks. Each alias takes the same argument as its
     * primary field, so a change to one assignment must be mirrored in the matching alias line.
     */
    public TagItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull RoundImageView cover,
                           @NonNull TextView titleText, @NonNull ImageView icon, @NonNull LinearLayout tagContainer,
                           @NonNull TagView tags, @NonNull TextView nameText, @NonNull TextView infoText,
                           @NonNull TextView priceText) {
        this.rootLayout  = rootLayout;
        this.innerLayout = innerLayout;
        this.cover       = cover;
        this.titleText   = titleText;
        this.icon        = icon;
        this.tags        = tags;
        this.nameText    = nameText;
        this.infoText    = infoText;
        this.priceText   = priceText;
        this.rlContent = innerLayout;
        this.iv = cover;
        this.tvTitle = titleText;
        this.ivVipTag = icon;
        this.tvDesc = nameText;
        this.tvLabel = infoText;
        this.ivUpdate = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The cast to ConstraintLayout runs before any lookup, so a root of another type throws
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // id holds the id being looked up when a check fails. For example, if ll_comic_rich is
        // absent the message names it, since the tag container must exist for bind to succeed.
        int  id;
        id = R.id.iv_service;
        RoundImageView cover = (RoundImageView) rootView.findViewById(id);
        if (cover != null) {
            id = R.id.tv_comic_list_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.iv_vip_tag;
                ImageView icon = (ImageView) rootView.findViewById(id);
                if (icon != null) {
                    id = R.id.ll_comic_rich;
                    LinearLayout tagContainer = (LinearLayout) rootView.findViewById(id);
                    if (tagContainer != null) {
                        id = R.id.tag_comic_list;
                        // A view under tag_comic_list that is of another class throws
                        // ClassCastException here instead of reaching the null check.
                        TagView tags = (TagView) rootView.findViewById(id);
                        if (tags != null) {
                            id = R.id.tv_task_desc;
                            TextView nameText = (TextView) rootView.findViewById(id);
                            if (nameText != null) {
                                id = R.id.tv_label;
                                TextView infoText = (TextView) rootView.findViewById(id);
                                if (infoText != null) {
                                    id = R.id.tv_sub_title;
                                    TextView priceText = (TextView) rootView.findViewById(id);
                                    if (priceText != null) {
                                        return new TagItemBinding(rootView2, rootView2, cover, titleText, icon,
                                                                  tagContainer, tags, nameText, infoText, priceText);
                                    }
                                }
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
