package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 评论列表回调
 * <p>
 * 提供评论列表加载成功、发布成功、删除成功和失败的回调方法。
 * 用于异步加载评论数据并处理操作结果。
 */
public interface CommentListCallback {

    /**
     * 评论列表加载成功
     * <p>
     * 当评论数据成功从服务器获取时调用。
     * 可以在此回调中处理获取到的评论列表。
     * </p>
     *
     * @param commentListResponse 评论列表响应数据
     */
    void onCommentsLoaded(Bean<List<CommentList>> commentListResponse);

    /**
     * 评论发布成功
     * <p>
     * 当评论成功发布时调用。
     * 可以在此回调中处理发布成功的响应数据。
     * </p>
     *
     * @param commentListResponse 响应数据
     */
    void onCommentPosted(Bean<Object> commentListResponse);

    /**
     * 评论删除成功
     * <p>
     * 当评论成功删除时调用。
     * 可以在此回调中处理删除成功的响应数据。
     * </p>
     *
     * @param commentListResponse 响应数据
     */
    void onCommentDeleted(Bean<Object> commentListResponse);

    /**
     * 评论操作失败
     * <p>
     * 当评论加载、发布或删除失败时调用。
     * 可以处理网络错误、服务器错误等异常情况。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
