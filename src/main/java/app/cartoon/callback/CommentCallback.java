/*
 * Listener with six hooks: replies arrive as a ReplyList Bean, a single comment as a
 * CommentDetails Bean, three actions as untyped Beans, and failures as a Throwable.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails;
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

public interface CommentCallback {
    void onRepliesLoaded(Bean<ReplyList> it);

    void onCommentLoaded(Bean<CommentDetails> it);

    void onError(Throwable throwable);

    void onPosted(Bean<Object> it);

    void onDeleted(Bean<Object> it);

    void onLiked(Bean<Object> it);
}
