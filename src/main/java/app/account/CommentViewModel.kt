package app.account

import app.cartoon.api.CommentRepo
import app.cartoon.callback.CommentApi
import app.cartoon.callback.CommentCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.shulin.tools.bean.Bean

/**
 * Posts a comment on the chapter being read (sendComment, comment/post_comment); the answer reaches
 * the view's onPosted.
 */
class CommentViewModel : BaseViewModel<CommentCallback, CommentApi>() {
    private lateinit var posted: BeanLiveData<Bean<Any>>

    override fun createModel(): ViewModelBinding {
        posted = beanLiveData { view?.onPosted(it) }
        return CommentRepo()
    }

    fun sendComment(comicId: String, chapterId: String?, content: String) =
        request(model!!.postComment(comicId, chapterId, content), LiveDataResult(posted) { view?.onError(it) })
}
