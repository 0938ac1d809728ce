/*
 * Binds a catalog card in a ConstraintLayout that holds a CardView, several images, a TagView and
 * four text views. bind searches an inflated card for ten views by resource id in a fixed order.
 * It leaves the labeled block at the first miss and throws a NullPointerException naming that id.
 * When all ten are found, it casts the root and hands every view to the constructor, which keeps
 * them in final fields; getRoot returns the root layout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.tag.TagView;

public final class TaggedCardBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final CardView card;
    
    @NonNull
    public final ImageView cover;
    
    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final ImageView badge;
    
    @NonNull
    public final TagView tags;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView price;
    
    @NonNull
    public final TextView date;
    
    /**
     * Argument order decides the fields: hot becomes badge and tag becomes tags. price, likeCount
     * and date feed subtitle, price and date in turn.
     */
    public TaggedCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull FrameLayout cover, @NonNull ImageView image1, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull ImageView hot, @NonNull TagView tag,
            @NonNull TextView price, @NonNull TextView likeCount, @NonNull TextView date) {
        this.rootView = rootView;
        this.card = card;
        this.cover = image1;
        this.icon = icon;
        this.title = title;
        this.badge = hot;
        this.tags = tag;
        this.subtitle = price;
        this.price = likeCount;
        this.date = date;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Requires a ConstraintLayout root. The lookups run first and the root is cast only after all
     * ten succeed, so a wrong root type shows up as ClassCastException after the checks.
     */
    @NonNull
    public static TaggedCardBinding bind(@NonNull View rootView) {
        // Declared before the block so its last value survives a break and identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.cv_catalog;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            
            id = R.id.fl_cover;
            // Each step sets id before calling findViewById, so id always matches the lookup that
            // just ran.
            FrameLayout cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            
            id = R.id.iv_service;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.iv_ranking;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            
            id = R.id.tv_comic_list_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            
            id = R.id.iv_vip_tag;
            ImageView hot = rootView.findViewById(id);
            if (hot == null) {
                break missingId;
            }
            
            id = R.id.tag_comic_list;
            // Assigning the result to TagView casts the found view. A view of another type under
            // this id throws ClassCastException here instead of the missing-view error.
            TagView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }
            
            id = R.id.tv_task_desc;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }
            
            id = R.id.tv_ranking;
            TextView likeCount = rootView.findViewById(id);
            if (likeCount == null) {
                break missingId;
            }
            
            id = R.id.tv_sub_title;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            // All ten locals are non-null at this point, which meets the constructor's @NonNull
            // parameters.
            return new TaggedCardBinding((ConstraintLayout) rootView, card, cover, image, icon,
                    title, hot, tag, price, likeCount, date);
        }
        // Worked case: if the first nine lookups succeed and the view under R.id.tv_sub_title is
        // absent, id still holds that value. The message is then the fixed prefix joined with that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
