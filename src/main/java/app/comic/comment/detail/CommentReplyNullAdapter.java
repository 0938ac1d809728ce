/*
 * Placeholder row for the comment reply list: it carries no data, picks its layout once in the
 * constructor from a flag mask (defaults 2 gives the built-in reply-empty layout, defaults 0 keeps
 * the layout argument), and wraps the inflated root in an empty-layout binding.
 */
package app.comic.comment.detail;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseItem;
import app.ui.binding.EmptyLayoutBinding;

public final class CommentReplyNullAdapter extends BaseItem<Object, EmptyLayoutBinding> {
    public int layoutId;

    public CommentReplyNullAdapter(String text, int layout, int defaults) {
        super(null);
        // Bit 2 of the defaults mask selects the default layout.
        int resolvedLayout = (defaults & 2) != 0 ? R.layout.item_comic_comment_details_reply_null : layout;
        this.layoutId = resolvedLayout;
    }

    @Override
    public void init() {
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public EmptyLayoutBinding createBinding(View view) {
        // The cast needs the layout's root to be a LinearLayout or it throws ClassCastException;
        // that one view is passed as both constructor arguments.
        LinearLayout linearLayout = (LinearLayout) view;
        EmptyLayoutBinding itemBinding = new EmptyLayoutBinding(linearLayout, linearLayout);
        return itemBinding;
    }
}
