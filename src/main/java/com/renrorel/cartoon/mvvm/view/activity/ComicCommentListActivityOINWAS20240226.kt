/*
 * Pages a comic's comments into CommentAdapter and posts new ones through CommentListViewModel.
 * The comic comes from the intent JSON, and its id keys every request. loadPage records the page
 * in requested, and onCommentsLoaded or onError clears loading, so only one page request is ever
 * in flight. A successful post reloads page 1 at once, or after the current load ends. Like events
 * 126/127 patch the matching row in place.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CommentListViewModel
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.CommentListCallback
import app.core.event.ErrorEvent
import app.state.AppGlobals
import app.tools.core.util.JsonUtil
import app.ui.adapter.CommentAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.RelativeMainBinding
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All comments on a comic (extra "comic", the comic as JSON, as the details page passes it), newest
 * first and a page at a time, with the input to post one. A signed-out user who posts goes to
 * sign-in; likes (events 126/127) update the shown row.
 */
class ComicCommentListActivityOINWAS20240226 : BaseViewPresenter<RelativeMainBinding>(), CommentListCallback {
    private val commentListViewModel by lazy { getViewModel(CommentListViewModel::class.java) }
    private val commentAdapter by lazy { CommentAdapter(getActivity()) }
    private var comic: Comic? = null
    private var page = 1
    /** The page asked for, which becomes [page] once it has loaded. */
    private var requested = 1
    private var loading = false
    private var hasMore = true
    /** A comment was posted while a page was loading: page 1 is asked again once that load ends. */
    private var reloadWhenLoaded = false

    override fun initBinding() = RelativeMainBinding.inflate(layoutInflater)

    override fun initView() {
        comic = JsonUtil.fromJson(intent.getStringExtra("comic"), object : TypeToken<Comic>() {})
        binding.textView.text = getString(R.string.comment_list_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = commentAdapter
        AppGlobals.userInfoLiveData.observe(this) { commentAdapter.userInfo = it.data }
        // Seeds the adapter now; the observer above keeps it current on later changes.
        commentAdapter.userInfo = AppGlobals.userInfo
        loadPage(1)
    }

    override fun initListener() {
        binding.image1.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll tick at the bottom; the loading guard in loadPage drops
                // the repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage(page + 1)
            }
        })
    }

    private fun loadPage(next: Int) {
        // Without a parsed comic id nothing is ever requested.
        val comicId = comic?.id ?: return
        // Page 1 passes even when hasMore is false, so a reload after posting always runs.
        if (loading || (next > 1 && !hasMore)) return
        loading = true
        // page advances only when the reply arrives. If page 2 is shown and the request for 3
        // fails, page stays 2 and the next scroll asks for 3 again.
        requested = next
        commentListViewModel.getCommentList(comicId, 1, next, PAGE_SIZE)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image1 -> finish()
            R.id.text_view2 -> {
                if (AppGlobals.userInfo == null) {
                    ShanYanUtils.openLoginAuth(getActivity())
                    return
                }
                val text = binding.edInput.text.toString().trim()
                // Whitespace-only input counts as empty and is not sent.
                if (text.isEmpty()) {
                    ToastUtils.show(StringUtils.convert(getString(R.string.comment_empty), "lf"))
                    return
                }
                comic?.id?.let { commentListViewModel.sendComment(it, null, text) }
                binding.edInput.setText("")
            }
        }
    }

    override fun onCommentsLoaded(commentListResponse: Bean<List<CommentList>>) {
        loading = false
        page = requested
        val list = commentListResponse.data ?: emptyList()
        // A full page means more may follow: 20 rows keep hasMore true, 7 end paging. An exact
        // multiple of 20 costs one extra request that returns empty.
        hasMore = list.size >= PAGE_SIZE
        // Page 1 replaces the rows, so a reload never duplicates them.
        if (page == 1) commentAdapter.setItems(list) else commentAdapter.addItems(list)
        // Runs after loading is cleared, or the loadPage guard would drop the deferred request.
        reloadIfPosted()
    }

    private fun reloadIfPosted() {
        if (!reloadWhenLoaded) return
        reloadWhenLoaded = false
        loadPage(1)
    }

    override fun onCommentPosted(commentListResponse: Bean<Any>) {
        if (commentListResponse.code == 200) {
            ToastUtils.show(StringUtils.convert(getString(R.string.comment_sent), "lf"))
            // Calling loadPage while a page is loading would return at the guard and lose the
            // refresh, so it is deferred instead.
            if (loading) reloadWhenLoaded = true else loadPage(1)
        } else {
            ToastUtils.show(commentListResponse.msg)
        }
    }

    override fun onCommentDeleted(commentListResponse: Bean<Any>) {
    }

    override fun onError(e: Throwable) {
        loading = false
        // A failed load still releases a deferred reload.
        reloadIfPosted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        super.onEvent(event)
        // Other codes are left to the superclass.
        if (event.code != 126 && event.code != 127) return
        val position = commentAdapter.indexOfComment(event.data as String)
        // An unknown id gives index -1, and getOrNull turns that into null and an early return.
        val comment = (commentAdapter.items.getOrNull(position) as? CommentList)?.comment ?: return
        if (event.code == 126) {
            comment.isLike = 1
            comment.likeCount = comment.likeCount + 1
        } else {
            comment.isLike = 0
            // Unliking never drives the count below zero.
            comment.likeCount = maxOf(comment.likeCount - 1, 0)
        }
        commentAdapter.notifyItemChanged(position)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
