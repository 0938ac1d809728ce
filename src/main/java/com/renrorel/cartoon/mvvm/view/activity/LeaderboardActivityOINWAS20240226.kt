/*
 * Two linked lists: the ranking types on one side and, on the other, the rows of whichever type is
 * selected. onLeaderboardLoaded stores the types, picks the one already flagged isCheck (or else
 * the first), and select marks it, redraws the type list and asks for its rows, which arrive in
 * onBannersLoaded. A tap on another type goes through the same select path, so only the tapped
 * type stays checked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.RankViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.BannerCallback
import app.tools.core.util.ActivityHolder
import app.ui.adapter.LeaderboardAdapter
import app.ui.adapter.LeaderboardAdapter2
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.CardItemBinding2
import app.ui.binding.MessageOverlayBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * The ranking (the Home shortcut row's 排行榜): the ranking types down the side
 * (`home/ranking_type`, the one marked isCheck shown first) and the selected type's comics
 * (`home/ranking_list`) with their places; a type tap shows that type, a comic opens its details.
 */
class LeaderboardActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>(), BannerCallback {
    private val viewModel by lazy { getViewModel(RankViewModel::class.java) }
    private val typeAdapter by lazy { LeaderboardAdapter(this) }
    private val rowAdapter by lazy { LeaderboardAdapter2(this) }
    /**
     * The same list is handed to typeAdapter, so setting isCheck on these objects changes what the
     * adapter draws after notifyDataSetChanged.
     */
    private var types: List<LeaderboardBean> = emptyList()

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_leaderboard, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        val typeList = binding.root.findViewById<RecyclerView>(R.id.rv_type)!!
        typeList.layoutManager = LinearLayoutManager(this)
        typeList.adapter = typeAdapter
        val rowList = binding.root.findViewById<RecyclerView>(R.id.rv_question)!!
        rowList.layoutManager = LinearLayoutManager(this)
        rowList.adapter = rowAdapter
        viewModel.onClear()
    }

    override fun initListener() {
        binding.root.findViewById<View>(R.id.back)!!.setOnClickListener(this)
        typeAdapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<MessageOverlayBinding, LeaderboardBean> { _, _, item, _ ->
            select(item)
        }
        rowAdapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<CardItemBinding2, BannerInfo> { _, _, item, _ ->
            val bundle = Bundle()
            // bookId is used when present; id is the fallback only when bookId is null.
            bundle.putString("id", item.bookId ?: item.id)
            ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
        }
    }

    private fun select(type: LeaderboardBean) {
        // Compares by identity, so only the tapped object is checked even if another type has
        // equal fields.
        types.forEach { it.isCheck = it === type }
        // Refreshes the whole list because the check state of every row may have changed.
        typeAdapter.notifyDataSetChanged()
        // A type without an id is marked but asks for no rows, so the previous rows stay on
        // screen.
        type.id?.let { viewModel.onSelect(it) }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) finish()
    }

    override fun onLeaderboardLoaded(LeaderboardResponse: Bean<List<LeaderboardBean>>) {
        // On failure the previous types and rows stay; only the msg toast appears.
        if (LeaderboardResponse.code != 200) {
            ToastUtils.show(this, LeaderboardResponse.msg)
            return
        }
        types = LeaderboardResponse.data ?: emptyList()
        // After the list is shown, the server's preselected type is chosen, or else the first one.
        // An empty list selects nothing and leaves the rows empty.
        typeAdapter.setItems(types)
        (types.firstOrNull { it.isCheck } ?: types.firstOrNull())?.let { select(it) }
    }

    override fun onBannersLoaded(bannerResponse: Bean<List<BannerInfo>>) {
        if (bannerResponse.code != 200) {
            ToastUtils.show(this, bannerResponse.msg)
            return
        }
        // Replaces all rows with this answer; null data clears them.
        rowAdapter.setItems(bannerResponse.data ?: emptyList<BannerInfo>())
    }

    override fun onError(e: Throwable) {
    }
}
