/*
 * Implements the callback MessageApi by forwarding each call to a Retrofit-built
 * app.cartoon.api.MessageApi and returning its Observable unchanged.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.QuestionType;
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList;
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.cartoon.callback.MessageApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class MessageRepositoryImpl extends ViewModelBinding
        implements MessageApi {

    /**
     * Fully qualified because the imported callback MessageApi shadows the same-package interface
     * with that simple name.
     */
    public final app.cartoon.api.MessageApi api;

    public MessageRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(app.cartoon.api.MessageApi.class);
    }

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int limit) {
        return api.getSystemMessages(page, limit);
    }

    /**
     * type becomes the id field and content the type field of question/feedback, so markRead(2, 5)
     * posts id=2 and type=5, and a null argument is left out.
     */
    @Override
    public Observable<Bean<Object>> markRead(Integer type, Integer content) {
        return api.submitQuestionFeedback(type, content);
    }

    /**
     * The message id goes to message/clear as messageId.
     */
    @Override
    public Observable<Bean<Object>> deleteMessage(String messageId) {
        return api.clearMessage(messageId);
    }

    @Override
    public Observable<Bean<List<QuestionType>>> fetchQuestionTypes() {
        return api.getQuestionTypes();
    }

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int limit) {
        return api.getInteractMessages(page, limit);
    }
}
