/*
 * Pages a recommend group into one list: load asks the view model for the page in `page`, and the
 * answer comes back through onBannersLoaded or onError. Both callbacks clear `loading`. A good
 * answer replaces the list for page 1 or appends to it for later pages, then moves `page` on. The
 * scroll listener calls load whenever the list can't scroll further down, and the `loading` and
 * `lastPage` flags decide whether that call sends anything.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.RecommendListViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.BannerCallback
import app.tools.core.util.ActivityHolder
import app.ui.adapter.ComicBannerAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.RatioCardBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * "More" of one Home recommend group (extras "title" and "id", as the feed's rows pass them): the
 * group's comics a page at a time (`home/recommend_list`), the next page loaded when the list is
 * scrolled to its end; a comic opens its details.
 */
class RecommendListActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>(), BannerCallback {
    private val viewModel by lazy { getViewModel(RecommendListViewModel::class.java) }
    private val adapter by lazy { ComicBannerAdapter(this) }
    private lateinit var list: RecyclerView
    /**
     * Empty when the intent has no "id"; the request is still sent with the empty value.
     */
    private var groupId = ""
    /**
     * Next page to request, starting at 1; it only moves on after a page has been accepted.
     */
    private var page = 1
    /**
     * Drops the many repeat onScrolled calls while a request is pending; both callbacks clear it.
     */
    private var loading = false
    private var lastPage = false

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_recommend_list, null, false)
        // ViewBinding has a single method, getRoot, so this lambda implements it by returning the
        // inflated view.
        return ViewBinding { view }
    }

    override fun initView() {
        groupId = intent.getStringExtra("id") ?: ""
        binding.root.findViewById<TextView>(R.id.bar_title)!!.text = intent.getStringExtra("title")
        list = binding.root.findViewById(R.id.rv_question)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        load()
    }

    override fun initListener() {
        binding.root.findViewById<View>(R.id.back)!!.setOnClickListener(this)
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, BannerInfo> { _, _, item, _ ->
            val bundle = Bundle()
            // Uses the bookId when present and the item's own id otherwise.
            bundle.putString("id", item.bookId ?: item.id)
            ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires on every scroll step at the bottom, and also after a layout pass, so
                // a first page too short to fill the screen pulls in the next one; load filters
                // repeats.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
    }

    private fun load() {
        if (loading || lastPage) return
        loading = true
        viewModel.loadPage(groupId, page)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) finish()
    }

    override fun onBannersLoaded(bannerResponse: Bean<List<BannerInfo>>) {
        loading = false
        // A refused page leaves `page` as it was, so the next scroll to the end asks for the same
        // page again.
        if (bannerResponse.code != 200) {
            ToastUtils.show(this, bannerResponse.msg)
            return
        }
        val items = bannerResponse.data ?: emptyList()
        if (page == 1) adapter.setItems(items) else adapter.addItems(items)
        // A page shorter than PAGE_SIZE ends paging for good, and so does a null data list, which
        // counts as empty.
        lastPage = items.size < RecommendListViewModel.PAGE_SIZE
        page++
    }

    /**
     * Leaderboard answers are not used here.
     */
    override fun onLeaderboardLoaded(LeaderboardResponse: Bean<List<LeaderboardBean>>) {
    }

    override fun onError(e: Throwable) {
        // Only `loading` is reset, so the same page is retried on the next scroll to the end.
        loading = false
    }
}
