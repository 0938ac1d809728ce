/*
 * Defines the message and question-feedback requests: paged system and interaction message lists
 * that share the MessageList wrapper, clearing a message by id, the question list and a feedback
 * submission.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.QuestionType;
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList;
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Page and limit are primitives and are always sent. Retrofit leaves the Integer id and type of
 * submitQuestionFeedback out of the form when they are null, so a call with a null type posts only
 * id.
 */
public interface MessageApi {

    /** 获取系统消息列表 */
    @FormUrlEncoded
    @POST("message/system_list")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page,
                                                                   @Field("limit") int limit);

    /** 问题反馈 */
    @FormUrlEncoded
    @POST("question/feedback")
    Observable<Bean<Object>> submitQuestionFeedback(@Field("id") Integer id,
                                                    @Field("type") Integer type);

    /** 清除消息 */
    @FormUrlEncoded
    @POST("message/clear")
    Observable<Bean<Object>> clearMessage(@Field("messageId") String messageId);

    /** 获取问题列表 */
    @POST("question/answer")
    Observable<Bean<List<QuestionType>>> getQuestionTypes();

    /** 获取互动消息列表 */
    @FormUrlEncoded
    @POST("message/interact_list")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page,
                                                                       @Field("limit") int limit);
}
