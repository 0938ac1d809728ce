/*
 * Message requests, each an RxJava Observable of a Bean: question types come back as a list, read
 * and delete return untyped Beans, and the two fetch methods return MessageList results typed by
 * message kind.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.QuestionType;
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList;
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageApi {
    Observable<Bean<List<QuestionType>>> fetchQuestionTypes();

    /**
     * Both parameters are boxed Integer, so the compiler accepts null here, unlike the int
     * parameters of the fetch methods.
     */
    Observable<Bean<Object>> markRead(Integer id, Integer type);

    Observable<Bean<Object>> deleteMessage(String id);

    Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int i, int size);

    Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int i, int size);
}
