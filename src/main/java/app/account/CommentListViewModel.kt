package app.account

import app.cartoon.api.CommentRepo
import app.cartoon.callback.CommentApi
import app.cartoon.callback.CommentListCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList
import com.shulin.tools.bean.Bean

/**
 * A comic's comments (getCommentList, comment/comment_list) and posting a comment on it
 * (sendComment, comment/post_comment), for the details screen.
 */
class CommentListViewModel : BaseViewModel<CommentListCallback, CommentApi>() {
    private lateinit var comments: BeanLiveData<Bean<List<CommentList>>>
    private lateinit var posted: BeanLiveData<Bean<Any>>

    override fun createModel(): ViewModelBinding {
        comments = beanLiveData { view?.onCommentsLoaded(it) }
        posted = beanLiveData { view?.onCommentPosted(it) }
        return CommentRepo()
    }

    /** The details screen asks for its preview with type 3, page 1, limit 3. */
    fun getCommentList(comicId: String, type: Int, page: Int, limit: Int) =
        request(model!!.fetchComments(comicId, type, page, limit), LiveDataResult(comments) { view?.onError(it) })

    /** chapterId is null for a comment on the whole comic. */
    fun sendComment(comicId: String, chapterId: String?, content: String) =
        request(model!!.postComment(comicId, chapterId, content), LiveDataResult(posted) { view?.onError(it) })
}
