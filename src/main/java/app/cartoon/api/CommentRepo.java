/*
 * Exposes the comment endpoints through the callback CommentApi interface. The constructor asks
 * the application's Retrofit instance for a generated Retrofit CommentApi proxy, and each override
 * passes its arguments through in order and returns that proxy's Observable as is.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

/**
 * CommentRepo forwards the callback CommentApi calls to the Retrofit CommentApi without changing values, but several
 * argument names differ from the fields they fill.
 */
public final class CommentRepo extends ViewModelBinding implements app.cartoon.callback.CommentApi {
    /**
     * Assigned once in the constructor and public, so callers can also reach starReply, which no
     * override here uses.
     */
    public final app.cartoon.api.CommentApi commentApi;

    public CommentRepo() {
        this.commentApi = BaseApplication.getRetrofit().create(app.cartoon.api.CommentApi.class);
    }

    /**
     * size becomes the limit form field.
     */
    @Override
    public Observable<Bean<List<CommentList>>> fetchComments(String bookId, int type, int page, int size) {
        return commentApi.getCommentList(bookId, type, page, size);
    }

    /**
     * repleyId is sent as the anchor field of the reply list request.
     */
    @Override
    public Observable<Bean<ReplyList>> fetchReplies(String commentId, String repleyId, int page, int size) {
        return commentApi.getReplyList(commentId, repleyId, page, size);
    }

    /**
     * comicId fills the chapterId form field.
     */
    @Override
    public Observable<Bean<Object>> postComment(String bookId, String comicId, String content) {
        return commentApi.postComment(bookId, comicId, content);
    }

    /**
     * The boolean isComment is forwarded as the isLike field.
     */
    @Override
    public Observable<Bean<Object>> likeComment(String commentId, boolean isComment) {
        return commentApi.starComment(commentId, isComment);
    }

    /**
     * The bookId argument fills the toId field of the reply request.
     */
    @Override
    public Observable<Bean<Object>> postReply(String commentId, String repleyId, String bookId, String content) {
        return commentApi.postReply(commentId, repleyId, bookId, content);
    }

    @Override
    public Observable<Bean<CommentDetails>> fetchCommentDetails(String commentId) {
        return commentApi.getCommentDetail(commentId);
    }
}
