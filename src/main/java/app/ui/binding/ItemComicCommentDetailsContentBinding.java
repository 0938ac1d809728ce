/*
 * Finds the twelve child views of the comment details head by id under one root and keeps them as
 * fields; three of those fields have names that differ from their ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.tag.TagView;

/**
 * Binding of the comment details' head (item_comic_comment_details_content): the comment (author,
 * badge, time, chapter, text) and the card of the comic it is on (cover, name, tags, description,
 * follow).
 */
public final class ItemComicCommentDetailsContentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * A RoundImageView, so the element in the layout must be of that type or the assignment in the
     * constructor throws.
     */
    @NonNull public final RoundImageView rivHead;
    @NonNull public final TextView tvNickName;
    @NonNull public final ImageView ivVip;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvFrom;
    @NonNull public final TextView tvContent;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvBookName;
    @NonNull public final TagView tagView;
    @NonNull public final TextView tvDesc;
    @NonNull public final ImageView firstImage;

    /**
     * The root must be a LinearLayout or the cast throws; findViewById gives null for an id the
     * layout lacks, and the field keeps that null.
     */
    private ItemComicCommentDetailsContentBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        rivHead = root.findViewById(R.id.riv_head);
        tvNickName = root.findViewById(R.id.tv_nick_name);
        ivVip = root.findViewById(R.id.iv_vip);
        tvTime = root.findViewById(R.id.tv_time);
        tvFrom = root.findViewById(R.id.tv_from);
        tvContent = root.findViewById(R.id.tv_content);
        // contentLayout is the view with id ll_book.
        contentLayout = root.findViewById(R.id.ll_book);
        ivCover = root.findViewById(R.id.iv_cover);
        tvBookName = root.findViewById(R.id.tv_book_name);
        // tagView is the view with id tag_comic_list.
        tagView = root.findViewById(R.id.tag_comic_list);
        tvDesc = root.findViewById(R.id.tv_desc);
        // firstImage is the view with id iv_follow.
        firstImage = root.findViewById(R.id.iv_follow);
    }

    @NonNull
    public static ItemComicCommentDetailsContentBinding bind(@NonNull View root) {
        // Takes a view that is already inflated; this class inflates nothing itself.
        return new ItemComicCommentDetailsContentBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
