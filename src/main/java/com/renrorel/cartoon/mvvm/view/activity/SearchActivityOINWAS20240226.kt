package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.SearchViewModel
import app.ads.ui.NativeAdLoadCallback
import app.ads.ui.ToastUtils
import app.cartoon.callback.ChapterListCallback
import app.comic.ui.SearchNativeAdListener
import app.tools.core.util.ActivityHolder
import app.ui.adapter.SearchComicAdapter
import app.ui.adapter.SearchHotAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.RatioCardBinding
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.AdGroup
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * Search (opened from the Home tab's search icon, no extras): the hot searches
 * (`search_recommend`, SearchHotAdapter; a row opens through AdNavigator) until a word is searched,
 * then the comics `search` finds by name, a page at a time as the list reaches its end
 * (SearchComicAdapter, the word highlighted; a row opens the comic's details), or a notice when none
 * is found. A native ad is asked for above the lists (SearchNativeAdListener keeps it in [nativeAd]).
 */
class SearchActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>(), ChapterListCallback {
    private val viewModel by lazy { getViewModel(SearchViewModel::class.java) }
    private val hotAdapter by lazy { SearchHotAdapter(this) }
    private val resultAdapter by lazy { SearchComicAdapter(this) }
    private lateinit var input: EditText
    private lateinit var resultList: RecyclerView
    private var keyword = ""
    private var page = 1
    private var loading = false
    private var lastPage = false
    private var stale = false

    /** The loaded native ad, set by SearchNativeAdListener (none while the ad stand-in has no fill). */
    var nativeAd: GMNativeAd? = null

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        input = binding.root.findViewById(R.id.et_search)!!
        binding.root.findViewById<RecyclerView>(R.id.rv_search_hot)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = hotAdapter
        }
        resultList = binding.root.findViewById(R.id.rv_search_result)!!
        resultList.layoutManager = LinearLayoutManager(this)
        resultList.adapter = resultAdapter
        viewModel.loadHot()
        GMUnifiedNativeAd(this, "search").loadAd(null, NativeAdLoadCallback(AdGroup<GMNativeAd>(),
            SearchNativeAdListener(this), this, binding.root.findViewById<FrameLayout>(R.id.fl_search_ad)))
    }

    override fun initListener() {
        binding.root.findViewById<View>(R.id.back)!!.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_search)!!.setOnClickListener(this)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        resultAdapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, Comic> { _, _, item, _ ->
            val bundle = Bundle()
            bundle.putString("id", item.id)
            ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
        }
        resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            R.id.tv_search -> search()
        }
    }

    /** A new search from the first page; a blank word searches nothing. */
    private fun search() {
        val word = input.text.toString().trim()
        if (word.isEmpty()) return
        keyword = word
        resultAdapter.keyword = word
        page = 1
        lastPage = false
        stale = loading
        loadPage()
    }

    private fun loadPage() {
        if (loading || lastPage || keyword.isEmpty()) return
        loading = true
        viewModel.search(keyword, page)
    }

    override fun onBannerList(bannerResponse: Bean<List<BannerInfo>>) {
        if (bannerResponse.code == 200) hotAdapter.setItems(bannerResponse.data ?: emptyList<BannerInfo>())
    }

    override fun onPageLoaded(chapterListResponse: Bean<Page>) {
        loading = false
        if (reloadIfStale()) return
        if (chapterListResponse.code != 200) {
            ToastUtils.show(this, chapterListResponse.msg)
            return
        }
        val items = chapterListResponse.data?.list ?: emptyList<Comic>()
        if (page == 1) resultAdapter.setItems(items) else resultAdapter.addItems(items)
        lastPage = items.size < SearchViewModel.PAGE_SIZE
        page++
        binding.root.findViewById<View>(R.id.ll_search_hot)!!.visibility = View.GONE
        binding.root.findViewById<View>(R.id.tv_search_empty)!!.visibility = if (resultAdapter.itemCount == 0) View.VISIBLE else View.GONE
        resultList.visibility = if (resultAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    override fun onError(e: Throwable) {
        loading = false
        reloadIfStale()
    }

    /** A search started while a page was loading asks for its first page now; true when it did. */
    private fun reloadIfStale(): Boolean {
        if (!stale) return false
        stale = false
        loadPage()
        return true
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }
}
