/*
 * Sends each Bean a LiveData emits to the held QuestionTypeViewModel's view through
 * onQuestionTypesLoaded, and skips it while that view is null.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.QuestionTypeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverSeven<T> implements Observer {
    public final QuestionTypeViewModel source;

    public BeanObserverSeven(QuestionTypeViewModel questionTypeViewModel) {
        this.source = questionTypeViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        QuestionTypeCallback callback = this.source.view;
        if (callback != null) {
            // Reached only with a view attached; a null value throws here rather than being
            // forwarded.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onQuestionTypesLoaded(bean);
        }
    }
}
