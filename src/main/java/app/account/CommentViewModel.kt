package app.account

import app.cartoon.api.CommentRepo
import app.cartoon.callback.CommentApi
import app.cartoon.callback.CommentCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean

/**
 * Posts a comment on the chapter being read (sendComment, comment/post_comment); for the comment
 * details, loads the comment (comment/comment_detail) and its replies (comment/replies_list) and
 * posts a reply (comment/post_reply). Posted comments and replies reach the view's onPosted.
 */
class CommentViewModel : BaseViewModel<CommentCallback, CommentApi>() {
    private lateinit var posted: BeanLiveData<Bean<Any>>
    private lateinit var details: BeanLiveData<Bean<CommentDetails>>
    private lateinit var replies: BeanLiveData<Bean<ReplyList>>

    override fun createModel(): ViewModelBinding {
        posted = beanLiveData { view?.onPosted(it) }
        details = beanLiveData { view?.onCommentLoaded(it) }
        replies = beanLiveData { view?.onRepliesLoaded(it) }
        return CommentRepo()
    }

    fun sendComment(comicId: String, chapterId: String?, content: String) =
        request(model!!.postComment(comicId, chapterId, content), LiveDataResult(posted) { view?.onError(it) })

    fun getCommentDetails(commentId: String) =
        request(model!!.fetchCommentDetails(commentId), LiveDataResult(details) { view?.onError(it) })

    /** replyId, when given, is the reply the page starts from. */
    fun getReplyList(commentId: String, replyId: String?, page: Int, size: Int) =
        request(model!!.fetchReplies(commentId, replyId, page, size), LiveDataResult(replies) { view?.onError(it) })

    /** A reply to the comment, or to its reply replyId; toId is the user answered (null: that post's author). */
    fun sendReply(commentId: String, replyId: String?, toId: String?, content: String) =
        request(model!!.postReply(commentId, replyId, toId, content), LiveDataResult(posted) { view?.onError(it) })
}
