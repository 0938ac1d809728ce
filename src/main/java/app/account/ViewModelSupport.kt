package app.account

import app.comic.mvvm.view.util.CryptoUtils
import app.tools.core.util.JsonUtil
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.shulin.tools.bean.Bean

/**
 * Live data for one kind of answer. It is observed on the view model's activity when one is set,
 * and each value goes to [deliver]; with no activity set, answers are dropped.
 */
internal fun <T> BaseViewModel<*, *>.beanLiveData(deliver: (T) -> Unit): BeanLiveData<T> {
    val live = BeanLiveData<T>()
    activity?.let { owner -> live.observe(owner) { deliver(it) } }
    return live
}

/** Receiver for BaseViewModel.request: puts each answer into [live] and hands errors to [onError]. */
internal class LiveDataResult<T>(
    private val live: BeanLiveData<T>,
    private val onError: (Throwable) -> Unit,
) : ResultCallback<T> {
    override fun onSuccess(t: T) {
        live.value = t
    }

    override fun onError(e: Throwable) = onError.invoke(e)
}

/**
 * The same answer with its encoded string payload decoded (CryptoUtils) and parsed as [type]. Code
 * and msg are kept, so a 301 locked-chapter answer keeps its code; data is null when the payload is
 * missing or unreadable.
 */
internal fun <T> Bean<String>.decoded(type: TypeToken<T>): Bean<T> {
    val answer = Bean<T>()
    answer.code = code
    answer.msg = msg
    answer.data = CryptoUtils.decrypt(data)?.let { JsonUtil.fromJson(it, type) }
    return answer
}

/** Payload type of v/comic/chapter_detail. */
internal val CHAPTER_DETAILS = object : TypeToken<ChapterDetails>() {}

/** Payload type of v/comic/chapter_list. */
internal val CHAPTER_LIST = object : TypeToken<List<ChapterList>>() {}
