/*
 * Declares the comment and reply endpoints as a Retrofit service, where every method is
 * form-encoded and yields an Observable of a Bean. The posting and liking calls use Object as the
 * payload type, so their response body is not typed here, while the read calls return
 * CommentDetails, a list of CommentList, or a single ReplyList.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form field names here are camelCase, and several differ from their parameters. In postReply the
 * repleyId argument fills replyId, and in starReply repliesId fills replyId. getReplyList sends
 * commentId and anchor along with page and limit.
 */
public interface CommentApi {

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("comment/post_comment")
    Observable<Bean<Object>> postComment(@Field("bookId") String bookId,
                                         @Field("chapterId") String chapterId, @Field("content") String content);

    /**
     * 评论详情接口
     */
    @FormUrlEncoded
    @POST("comment/comment_detail")
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String commentId);

    /**
     * 发表回复
     */
    @FormUrlEncoded
    @POST("comment/post_reply")
    Observable<Bean<Object>> postReply(@Field("commentId")String commentId, @Field("replyId")String repleyId,
                                       @Field("toId")String toId, @Field("content")String content);

    /**
     * 获取评论列表
     * @param type 评论类型
     */
    @FormUrlEncoded
    @POST("comment/comment_list")
    Observable<Bean<List<CommentList>>> getCommentList(@Field("bookId")String bookId, @Field("type")int type,
                                                       @Field("page")int page, @Field("limit")int limit);

    /**
     * 获取回复列表
     * @param commentId 评论id
     * @param anchor 锚点
     */
    @FormUrlEncoded
    @POST("comment/replies_list")
    Observable<Bean<ReplyList>> getReplyList(@Field("commentId")String commentId, @Field("anchor")String anchor,
                                             @Field("page")int page, @Field("limit")int limit);

    /**
     * 评论点赞接口
     */
    @FormUrlEncoded
    @POST("comment/star_comment")
    Observable<Bean<Object>> starComment(@Field("commentId")String commentId, @Field("isLike")boolean isLike);

    /**
     * 回复点赞接口
     * @param repliesId 回复id
     */
    @FormUrlEncoded
    @POST("comment/star_reply")
    Observable<Bean<Object>> starReply(@Field("replyId")String repliesId, @Field("isLike")boolean isLike);
}
