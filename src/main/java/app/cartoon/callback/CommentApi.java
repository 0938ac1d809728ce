package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 评论API接口
 * <p>
 * 评论列表、发表、点赞、详情、回复列表和回复API。
 *
 * @see CommentList
 * @see CommentDetails
 * @see ReplyList
 */
public interface CommentApi {

    /**
     * 获取评论列表
     *
     * @param targetId   内容ID
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @param sortType   排序方式
     * @return 评论列表
     */
    Observable<Bean<List<CommentList>>> fetchComments(
            String targetId, int pageNumber, int pageSize, int sortType);

    /**
     * 发表评论
     *
     * @param targetId 内容ID
     * @param content  评论内容
     * @param imgIds   附带图片
     * @return 发表结果
     */
    Observable<Bean<Object>> postComment(String targetId, String content, String imgIds);

    /**
     * 点赞评论
     * <p>
     * 点赞或取消点赞评论。
     *
     * @param id     点赞项ID
     * @param isLike 是否点赞
     * @return 点赞结果
     */
    Observable<Bean<Object>> likeComment(String id, boolean isLike);

    /**
     * 获取评论详情
     *
     * @param id 评论ID
     * @return 评论详情
     */
    Observable<Bean<CommentDetails>> fetchCommentDetails(String id);

    /**
     * 获取回复列表
     *
     * @param targetId   内容ID
     * @param commentId  评论ID
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @return 回复列表
     */
    Observable<Bean<ReplyList>> fetchReplies(
            String targetId, String commentId, int pageNumber, int pageSize);

    /**
     * 发表回复
     *
     * @param targetId  内容ID
     * @param commentId 评论ID
     * @param content   回复内容
     * @param imgIds    附带图片
     * @return 发表结果
     */
    Observable<Bean<Object>> postReply(String targetId, String commentId, String content, String imgIds);
}
