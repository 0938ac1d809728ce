package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CommentViewModel
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.CommentCallback
import app.comic.comment.detail.CommentDetailsItem
import app.comic.comment.detail.CommentReplyNullAdapter
import app.comic.comment.detail.ReplyItem
import app.state.AppGlobals
import app.ui.base.BaseCommentAdapter
import app.ui.base.BaseItem
import app.ui.base.BaseViewPresenter
import app.ui.binding.LinearRoundImageBinding
import app.ui.binding.RelativeMainBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails
import com.renrorel.cartoon.mvvm.model.bean.comment.Reply
import com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * One comment with its replies (extras "commentId" and, from a reply, "replyId", the reply the list
 * starts from): the comment and its comic, then the replies a page at a time, each with its like,
 * and the input that answers the comment or, after a tap on a reply, that reply. A signed-out user
 * who likes, follows or replies goes to sign-in.
 */
class ComicCommentDetailsActivityOINWAS20240226 : BaseViewPresenter<RelativeMainBinding>(), CommentCallback,
    CommentDetailsItem.LikeCallback, ReplyItem.OnReplyClickListener {
    private val commentViewModel by lazy { getViewModel(CommentViewModel::class.java) }
    private val adapter = ItemAdapter()
    private var commentId = ""
    private var anchorId: String? = null
    private var head: CommentDetailsItem? = null
    private val replies = mutableListOf<BaseItem<*, *>>()
    private var page = 1
    private var requested = 1
    private var loading = false
    private var hasMore = true

    /** The reply being answered; null answers the comment itself. */
    private var target: Reply? = null

    override fun initBinding() = RelativeMainBinding.inflate(layoutInflater)

    override fun initView() {
        commentId = intent.getStringExtra("commentId") ?: ""
        anchorId = intent.getStringExtra("replyId")
        binding.textView.text = getString(R.string.comment_details_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        commentViewModel.getCommentDetails(commentId)
        loadPage(1)
    }

    override fun initListener() {
        binding.image1.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadPage(page + 1)
            }
        })
    }

    private fun loadPage(next: Int) {
        if (loading || (next > 1 && !hasMore)) return
        loading = true
        requested = next
        commentViewModel.getReplyList(commentId, anchorId, next, PAGE_SIZE)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image1 -> finish()
            R.id.text_view2 -> {
                if (!canLike()) return
                val text = binding.edInput.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtils.show(StringUtils.convert(getString(R.string.comment_empty), "lf"))
                    return
                }
                commentViewModel.sendReply(commentId, target?.id, null, text)
                binding.edInput.setText("")
            }
        }
    }

    /** Signed in: true. Signed out: opens sign-in and answers false. */
    override fun canLike(): Boolean {
        if (AppGlobals.userInfo != null) return true
        ShanYanUtils.openLoginAuth(getActivity())
        return false
    }

    /** A tap on a reply answers that reply. */
    override fun onReplyClick(view: View, binding: LinearRoundImageBinding, bean: Reply, pos: Int) {
        target = bean
        this.binding.edInput.hint = getString(R.string.comment_reply_hint, bean.fromName)
        this.binding.edInput.requestFocus()
    }

    override fun onCommentLoaded(it: Bean<CommentDetails>) {
        val details = it.data ?: return
        head = CommentDetailsItem(details).also { item -> item.listener = this }
        adapter.refresh()
    }

    override fun onRepliesLoaded(it: Bean<ReplyList>) {
        loading = false
        page = requested
        val list = it.data?.list ?: emptyList()
        hasMore = list.size >= PAGE_SIZE
        if (page == 1) replies.clear()
        for (reply in list) {
            replies.add(ReplyItem(reply).also { item ->
                item.replyClickListener = this
                item.loginChecker = this
            })
        }
        if (replies.isEmpty()) replies.add(CommentReplyNullAdapter("", 0, 2))
        adapter.refresh()
    }

    override fun onPosted(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.show(StringUtils.convert(getString(R.string.comment_sent), "lf"))
            target = null
            binding.edInput.hint = getString(R.string.comment_hint)
            anchorId = null
            loadPage(1)
        } else {
            ToastUtils.show(it.msg)
        }
    }

    override fun onDeleted(it: Bean<Any>) {
    }

    override fun onLiked(it: Bean<Any>) {
    }

    override fun onError(throwable: Throwable) {
        loading = false
    }

    /** The comment's head, then its replies (or the "no replies" row). */
    val items: List<BaseItem<*, *>>
        get() = listOfNotNull(head) + replies

    /** Shows [items] (BaseCommentAdapter: each row's layout is its item's, bound by the item itself). */
    inner class ItemAdapter : BaseCommentAdapter(this, null, 2) {
        fun refresh() = setItems(this@ComicCommentDetailsActivityOINWAS20240226.items)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
