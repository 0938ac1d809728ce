package com.renrorel.cartoon.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.CategoryPresenter
import app.cartoon.callback.PageCallback
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.ui.adapter.HomeUpdateAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.RatioCardBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Category
import com.renrorel.cartoon.mvvm.model.bean.HomeUpdateBean
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * The Home tab's new-works page (新作): the most recently updated comics (`comic/category_detail`,
 * all categories, newest first), a page at a time as the grid reaches its end; the first page is
 * cached and shown at once on the next start. A card opens the comic's details. Scrolling reports
 * the list's height and how far it has scrolled to [scrollCallback], as the sibling tabs report
 * their banner's.
 */
class HomeNewWorksFragmentOQUBNIKSA20240226 : BaseFragment<ViewBinding>(), PageCallback {
    override val bindingInflater: (LayoutInflater) -> ViewBinding = { inflater ->
        val view = inflater.inflate(R.layout.fragment_home_new_works, null, false)
        ViewBinding { view }
    }

    var scrollCallback: ((Int, Int) -> Unit)? = null

    private val presenter by lazy { getViewModel(CategoryPresenter::class.java) }
    private val adapter by lazy { HomeUpdateAdapter(requireContext()) }
    private lateinit var list: RecyclerView
    private var page = 1
    private var loading = false
    private var lastPage = false

    override fun initData() {
        list = binding.root.findViewById(R.id.rv_new_works)!!
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter
        CacheHelper.load(requireContext(), CACHE_KEY, HomeUpdateListTypeToken())?.let { adapter.setItems(it) }
        load()
    }

    override fun initListener() {
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, HomeUpdateBean> { _, _, item, _ ->
            val bundle = Bundle()
            bundle.putString("id", item.id)
            ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
        }
        var offset = 0
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                offset = maxOf(0, offset + dy)
                scrollCallback?.invoke(recyclerView.height, offset)
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
    }

    private fun load() {
        if (loading || lastPage) return
        loading = true
        // id 0 (every category), free 0 (all), status 0 (all), hot 1 (newest first), page, limit.
        presenter.onLayoutChanged(0, 0, 0, 1, page, PAGE_SIZE)
    }

    override fun onPageLoaded(pageResponse: Bean<Page>) {
        loading = false
        if (pageResponse.code != 200) return
        val rows = pageResponse.data?.list.orEmpty().map { HomeUpdateBean.of(it) }
        if (page == 1) {
            adapter.setItems(rows)
            CacheHelper.save(requireContext(), CACHE_KEY, rows)
        } else {
            adapter.addItems(rows)
        }
        lastPage = rows.size < PAGE_SIZE
        page++
    }

    override fun onCategoriesLoaded(categoryResponse: Bean<List<Category>>) {
    }

    override fun onError(e: Throwable) {
        loading = false
    }

    override fun onClick(v: View) {
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val CACHE_KEY = "HomeNewWorksFragmentOQUBNIKSA20240226"
    }
}
