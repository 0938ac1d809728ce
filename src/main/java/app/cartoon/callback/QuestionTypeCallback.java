/*
 * Listener with four hooks: a list of QuestionType in a Bean, an int selection, an untyped
 * submission Bean, and a Throwable.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.QuestionType;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface QuestionTypeCallback {
    void onQuestionTypesLoaded(Bean<List<QuestionType>> it);

    void onError(Throwable throwable);

    void onTypeSelected(int questionTypesBean);

    void onSubmitted(Bean<Object> it);
}
