/*
 * Opens ComicCommentDetailsActivityOINWAS20240226 for the captured Comment, passing its id under
 * the "commentId" key in a Bundle through ActivityHolder. Types 0, 1 and 2 do exactly the same
 * thing; any other type throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.comment.Comment;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentDetailsActivityOINWAS20240226;

import app.tools.core.util.ActivityHolder;

public final class CommentClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Held as Object and cast to Comment on each click, so an object of another type fails with a
     * ClassCastException at click time rather than at construction.
     */
    public final Object comment;

    public CommentClickListener(int type, Object comment) {
        this.type = type;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Bundle bundle = new Bundle();
                // The id is read when the click happens, so it reflects the Comment's current id.
                bundle.putString("commentId", ((Comment) this.comment).getId());
                ActivityHolder.INSTANCE.startActivity(ComicCommentDetailsActivityOINWAS20240226.class, bundle);
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("commentId", ((Comment) this.comment).getId());
                ActivityHolder.INSTANCE.startActivity(ComicCommentDetailsActivityOINWAS20240226.class, bundle2);
                return;
            case 2:
                Bundle bundle3 = new Bundle();
                bundle3.putString("commentId", ((Comment) this.comment).getId());
                ActivityHolder.INSTANCE.startActivity(ComicCommentDetailsActivityOINWAS20240226.class, bundle3);
                return;
            default:
                throw null;
        }
    }
}
