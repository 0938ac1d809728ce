package app.account

import app.cartoon.api.MessageRepositoryImpl
import app.cartoon.callback.MessageApi
import app.cartoon.callback.QuestionTypeCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.QuestionType
import com.shulin.tools.bean.Bean

/**
 * The help questions: loadQuestionTypes asks `question/answer` for the groups of questions (to the
 * view's onQuestionTypesLoaded, through BeanObserverSeven); submitFeedback(id, type) tells
 * `question/feedback` whether an answer helped, type 1 yes and 2 no (to onSubmitted, through
 * BeanObserverFour).
 */
class QuestionTypeViewModel : BaseViewModel<QuestionTypeCallback, MessageApi>() {
    lateinit var questionTypes: BeanLiveData<Bean<List<QuestionType>>>
    lateinit var submitted: BeanLiveData<Bean<Any>>

    override fun createModel(): MessageRepositoryImpl {
        questionTypes = BeanLiveData()
        submitted = BeanLiveData()
        activity?.let { owner ->
            questionTypes.observe(owner, BeanObserverSeven<Any>(this))
            submitted.observe(owner, BeanObserverFour<Any>(this))
        }
        return MessageRepositoryImpl()
    }

    fun loadQuestionTypes() {
        request(model!!.fetchQuestionTypes(), LiveDataResult(questionTypes) { view?.onError(it) })
    }

    fun submitFeedback(id: Int?, type: Int) {
        request(model!!.markRead(id, type), LiveDataResult(submitted) { view?.onError(it) })
    }
}
