/*
 * Pages through paid comics in a three-column grid. load starts a request only when none is
 * running and the last page has not arrived. onPageLoaded replaces or appends rows, decides
 * whether more exist and moves page on. The scroll listener calls load each time the list cannot
 * scroll further down, so the loading flag is what stops duplicate requests while one is in
 * flight.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.CategoryPresenter
import app.cartoon.callback.PageCallback
import app.tools.core.util.ActivityHolder
import app.ui.adapter.HomeUpdateAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.RatioCardBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Category
import com.renrorel.cartoon.mvvm.model.bean.HomeUpdateBean
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * The Home shortcut row's VIP page (started with no extras): the paid comics, whose paid chapters
 * VIP members read (`comic/category_detail` with free 3), hottest first, a page at a time as the grid
 * reaches its end; a card opens the comic's details.
 */
class HomeVipActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>(), PageCallback {
    private val presenter by lazy { getViewModel(CategoryPresenter::class.java) }
    private val adapter by lazy { HomeUpdateAdapter(this) }
    private lateinit var list: RecyclerView
    /**
     * Next page to ask for, starting at 1; it moves on only after a 200 answer.
     */
    private var page = 1
    /**
     * Set by load and cleared by both onPageLoaded and onError, so after an error the next scroll
     * to the end asks for the same page again.
     */
    private var loading = false
    /**
     * Once true, load does nothing for the rest of the screen's life.
     */
    private var lastPage = false

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_recommend_list, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        binding.root.findViewById<TextView>(R.id.bar_title)!!.setText(R.string.home_vip)
        list = binding.root.findViewById(R.id.rv_question)!!
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        load()
    }

    override fun initListener() {
        binding.root.findViewById<View>(R.id.back)!!.setOnClickListener(this)
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, HomeUpdateBean> { _, _, item, _ ->
            val bundle = Bundle()
            bundle.putString("id", item.id)
            ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom and also when the rows do not fill
                // the screen, so any scroll event then asks for the next page.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
    }

    private fun load() {
        if (loading || lastPage) return
        // Set before the call so a scroll event during the request cannot start a second one.
        loading = true
        // id 0 (every category), free 3 (paid), status 0 (all), hot 2 (hottest first), page, limit.
        presenter.onLayoutChanged(0, 3, 0, 2, page, PAGE_SIZE)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) finish()
    }

    override fun onPageLoaded(pageResponse: Bean<Page>) {
        loading = false
        // A non-200 answer leaves page and lastPage unchanged, so the next scroll to the end
        // retries.
        if (pageResponse.code != 200) return
        // Null data or a null list gives no rows, which the next lines treat as the last page.
        val rows = pageResponse.data?.list.orEmpty().map { HomeUpdateBean.of(it) }
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) adapter.setItems(rows) else adapter.addItems(rows)
        // A short page ends paging: with PAGE_SIZE 30, 30 rows keep paging on and 12 rows set
        // lastPage.
        lastPage = rows.size < PAGE_SIZE
        page++
    }

    override fun onCategoriesLoaded(categoryResponse: Bean<List<Category>>) {
    }

    override fun onError(e: Throwable) {
        loading = false
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
