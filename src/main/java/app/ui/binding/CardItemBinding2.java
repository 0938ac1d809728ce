/*
 * Gives typed access to the views of a card row rooted in a ConstraintLayout. bind looks up each
 * required view by resource id in a fixed order, and each lookup runs only if the one before it
 * succeeded. It then either builds the binding or throws a NullPointerException naming the first
 * id it could not find. The constructor stores each content view under two field names, so a
 * primary field and its alias always point at the same view object. getRoot returns the row root
 * for the caller to attach or hand to an adapter.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * When built by bind, innerLayout is the very same object as rootLayout, since bind passes the
     * root for both.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final RatioImageView   cover;
    @NonNull
    public final ImageView        badge;
    @NonNull
    public final TagView          tags;
    @NonNull
    public final TextView         nameText;
    @NonNull
    public final TextView         priceText;
    @NonNull
    public final TextView         infoText;

    /** The same views under the names the leaderboard rows use. */
    @NonNull
    public final RatioImageView   iv;
    /**
     * Aliases map by view, not by name: tvTitle is infoText (id tv_sub_title) and tvDesc is
     * nameText (id tv_task_desc), so setting text on tvTitle changes what infoText shows.
     */
    @NonNull
    public final TextView         tvTitle;
    @NonNull
    public final TextView         tvDesc;
    /**
     * ivRanking is badge (id iv_ranking) and tvRanking is priceText (id tv_ranking).
     */
    @NonNull
    public final ImageView        ivRanking;
    @NonNull
    public final TextView         tvRanking;

    /**
     * Only assigns fields and runs no null checks. Each alias receives the same argument as its
     * primary field, so a change to one assignment must be mirrored in its pair below.
     */
    public CardItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull CardView cardContainer,
                             @NonNull FrameLayout contentContainer, @NonNull RatioImageView cover, @NonNull ImageView badge,
                             @NonNull LinearLayout tagContainer, @NonNull TagView tags, @NonNull TextView nameText,
                             @NonNull TextView priceText, @NonNull TextView infoText) {
        this.rootLayout  = rootLayout;
        this.innerLayout = innerLayout;
        this.cover       = cover;
        this.badge       = badge;
        this.tags        = tags;
        this.nameText    = nameText;
        this.priceText   = priceText;
        this.infoText    = infoText;
        this.iv          = cover;
        this.tvTitle     = infoText;
        this.tvDesc      = nameText;
        this.ivRanking   = badge;
        this.tvRanking   = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout. The cast runs before any lookup, so a root of another
     * type fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // id always holds the id of the lookup in progress, and a failed check falls straight
        // through to the throw, so the message names the first missing view. For example, if
        // card_comic_cover is found but fl_cover is not, id is R.id.fl_cover at the throw.
        int  id;
        id = R.id.card_comic_cover;
        // findViewById searches rootView and its descendants. A view found under an id but of a
        // different class throws ClassCastException at the cast rather than taking the null path.
        CardView cardContainer = (CardView) rootView.findViewById(id);
        if (cardContainer != null) {
            id = R.id.fl_cover;
            FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
            if (contentContainer != null) {
                id = R.id.iv_service;
                RatioImageView cover = (RatioImageView) rootView.findViewById(id);
                if (cover != null) {
                    id = R.id.iv_ranking;
                    ImageView badge = (ImageView) rootView.findViewById(id);
                    if (badge != null) {
                        id = R.id.ll_comic_rich;
                        LinearLayout tagContainer = (LinearLayout) rootView.findViewById(id);
                        if (tagContainer != null) {
                            id = R.id.tag_comic_list;
                            TagView tags = (TagView) rootView.findViewById(id);
                            if (tags != null) {
                                id = R.id.tv_task_desc;
                                TextView nameText = (TextView) rootView.findViewById(id);
                                if (nameText != null) {
                                    id = R.id.tv_ranking;
                                    TextView priceText = (TextView) rootView.findViewById(id);
                                    if (priceText != null) {
                                        id = R.id.tv_sub_title;
                                        TextView infoText = (TextView) rootView.findViewById(id);
                                        if (infoText != null) {
                                            return new CardItemBinding2(rootView2, rootView2, cardContainer, contentContainer, cover,
                                                                        badge, tagContainer, tags, nameText, priceText, infoText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/name form for the message.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
