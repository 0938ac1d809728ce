/*
 * Shows a home recommendation feed in a RecyclerView that starts with a banner row and a buttons
 * row, followed by cards built from recommendation data. initData restores cached banners and
 * recommendations and installs the two fixed rows. initListener wires pull-to-refresh and
 * scrolling, asks the view model for data and draws any cached cards. The view model gets this
 * fragment as its view, and responses come in through onRecommendLoaded and onBannerLoaded, which
 * update holderList and save JSON to SharedPreferences. Adapter positions are used directly as
 * indices into holderList, so both must hold the same rows in the same order.
 */
package com.renrorel.cartoon.mvvm.view.fragment

import android.content.Context
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseItem
import app.tools.core.util.CacheHelper
import app.ads.ui.EventTracker
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import app.ui.binding.BannerPageBinding as FragmentHomeRecommendV1Binding
import app.cartoon.callback.RecommendCallback
import com.renrorel.cartoon.main.view.adapter.HomeCardAdapter
import app.home.recommend.HomeBannerHolder
import app.home.recommend.HomeButtonsItem
import app.home.recommend.RecommendBannerHolder
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendHolder
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItem2
import app.home.recommend.RecommendItem3
import app.home.recommend.RecommendSectionItem
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.account.PageViewModel
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Recommend
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.view.adapter.homeviewholder.HomeRecommendListCardStackViewHolder
import app.state.AppGlobals
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.bytedance.applog.AppLog
import java.lang.ref.WeakReference
import org.json.JSONObject

class HomeRecommendV1FragmentOQUBNIKSA20240226 : BaseFragment<FragmentHomeRecommendV1Binding>(), RecommendCallback {

    override val bindingInflater: (LayoutInflater) -> FragmentHomeRecommendV1Binding
        get() = HomeRecommendBindingInflater

    /**
     * Created on first use, which is the first requestRecommend call. It links the fragment-scoped
     * PageViewModel to this fragment as activity and view, keeps a weak reference to the context
     * and builds its model. Because the owner is a Fragment, the else branch runs, and the context
     * is null if the fragment is not attached yet.
     */
    val pageViewModel: Lazy<PageViewModel> = lazy {
        val owner: Any = this
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner).get(PageViewModel::class.java)
        // the view model keeps a weak context and the owning fragment
        if (owner is Activity) {
            viewModel.contextReference = WeakReference(owner.baseContext)
        } else {
            viewModel.contextReference = WeakReference((owner as Fragment).context)
        }
        viewModel.activity = this
        viewModel.view = this
        viewModel.model = viewModel.createModel()
        viewModel
    }

    val cardAdapter: Lazy<HomeCardAdapter> = lazy {
        // The context is read once, when the adapter is first used.
        HomeCardAdapter(this, context)
    }

    var userInfo: UserInfo? = null

    // 推荐
    var recommends: List<Recommend>? = null

    // banner
    var banners: List<BannerInfo>? = null

    /**
     * Rows shown by the adapter, in order: index 0 is the banner row, index 1 the buttons row,
     * then the cards from rebuildCards.
     */
    val holderList: MutableList<BaseItem<*, *>> = mutableListOf()

    val adapter: HomeCardAdapter
        get() = cardAdapter.value

    override fun initData() {
        userInfo = AppGlobals.userInfo
        AppGlobals.userInfoLiveData.observe(this) { bean ->
            if (userInfo != bean.data) {
                this.userInfo = bean.data
                // makes sure the buttons item exists before the row is refreshed
                recommendClickEvent.value
                // Row 1 is the buttons row, so it is redrawn only once the adapter has at least
                // two rows.
                if (adapter.itemCount > 1) {
                    adapter.notifyItemChanged(1)
                }
                requestRecommend()
            }
        }
        // Cached lists must load before bannerHolder is first read below, because the lazy holder
        // takes banners when it is created. The keys are the class simple name plus "banner" or
        // "recommend".
        banners = CacheHelper.load(requireContext(), HomeRecommendV1FragmentOQUBNIKSA20240226::class.java.simpleName + "banner", object : TypeToken<List<BannerInfo>>() {})
        recommends =
            CacheHelper.load(requireContext(), HomeRecommendV1FragmentOQUBNIKSA20240226::class.java.simpleName + "recommend", object : TypeToken<List<Recommend>>() {})
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        holderList.add(bannerHolder)
        holderList.add(recommendClickEvent.value)
        adapter.setItems(holderList)
    }

    /**
     * A single instance is kept, so initData and the user observer refer to the same buttons row.
     */
    val recommendClickEvent: Lazy<HomeButtonsItem> = lazy {
        HomeButtonsItem("recommendClick")
    }

    val bannerHolder: HomeBannerHolder
        get() = bannerHolderLazy.value

    /**
     * Built once with the banners known at that moment; later lists reach it through bannerList in
     * onBannerLoaded. Its backdrop is the fragment's bannerView, which the scroll listener shifts.
     */
    val bannerHolderLazy: Lazy<HomeBannerHolder> = lazy {
        HomeBannerHolder(requireActivity(), banners).apply {
            backdropView = this@HomeRecommendV1FragmentOQUBNIKSA20240226.binding.bannerView
        }
    }

    override fun initListener() {
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                requestRecommend()
            }

            override fun onLoadMore() {

            }
        })
        binding.springLayout.setOnOutOfBoundsListener(OverscrollListener())
        // Running sum of vertical scroll in pixels, shared by both scroll callbacks.
        var scrollOffset = 0
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the banner is resumed only if its row is the top visible
                // row; otherwise it is paused.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPos = manager.findFirstVisibleItemPosition()
                    if (holderList[firstVisibleItemPos] is HomeBannerHolder) {
                        bannerHolder.resumeBanner()
                    } else {
                        bannerHolder.pauseBanner()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPos = manager.findFirstVisibleItemPosition()
                // For example, with a 600 px banner row and scrolls of 250 and then 400, the
                // offset reaches 650 and is clamped to 600, so bannerView moves up 600 px. The
                // clamp applies only while the banner row is first visible.
                scrollOffset += dy
                if (holderList[firstVisibleItemPos] is HomeBannerHolder) {
                    val height =
                        holderList[firstVisibleItemPos].binding.root.height
                    scrollOffset = Math.max(scrollOffset, 0)
                    scrollOffset = Math.min(scrollOffset, height)
                    val t: Float = -scrollOffset.toFloat()
                    binding.bannerView.translationY = t
                }
                // Runs on every scroll event. Once the banner row leaves the top, the reported
                // offset is no longer clamped.
                scrollCallback?.invoke(binding.bannerView.height, scrollOffset)
            }
        })
        // Fresh data is requested, then cards are drawn from the cached recommends, so the list is
        // filled before any response arrives.
        requestRecommend()
        rebuildCards()
    }

    /**
     * Replaces every row after the banner and buttons rows with rows built from recommends, ending
     * with a bottom text row. If recommends is null, nothing changes.
     */
    fun rebuildCards() {
        recommends?.let { recommends ->
            val list = mutableListOf<BaseItem<*, *>>()
            for (recommend in recommends) {
                // styleType picks the row class, and unlisted values are skipped. For example,
                // types 2, 6 and 3 give a RecommendItem and a RecommendSectionItem plus the bottom
                // row, so holderList becomes banner, buttons and those three.
                val type = recommend.styleType
                if (type == 2) list.add(RecommendItem(recommend))
                else if (type == 4) list.add(RecommendItem2(recommend))
                else if (type == 1) list.add(RecommendItem3(recommend))
                else if (type == 3) list.add(RecommendSectionItem(recommend))
                else if (type == 5) list.add(RecommendBannerHolder(recommend))
                else if (type == 8) list.add(HomeRecommendListCardStackViewHolder(recommend))
                else if (type == 7) list.add(
                    RecommendHolder(
                        EventTracker.parseTie(recommend,
                            Recommend::class.java)))
            }
            val bottomText: String? = getString(R.string.no_more_data_visual_further_expectations)
            list.add(RecommendBottomItem(if (bottomText != null) StringUtils.convert(bottomText, "lf") else "", 0))

            // Removals are gathered first and applied after the loop, because removing from
            // holderList while forEach iterates it would throw ConcurrentModificationException.
            val removeList = mutableListOf<BaseItem<*, *>>()
            holderList.forEach {
                if (it !is HomeBannerHolder && it !is HomeButtonsItem) {
                    removeList.add(it)
                }
            }
            removeList.forEach {
                holderList.remove(it)
            }
            holderList.addAll(list)
            adapter.setItems(holderList)
        }
    }


    override fun onRecommendLoaded(bean: Bean<List<Recommend>>) {
        // Only a 200 code with non-null data updates the list; any other response leaves the cards
        // as they are.
        if (bean.code == 200 && bean.data != null) {
            recommends = bean.data
            // If the first recommendation has an abTest value, it is logged as a PageShow event
            // under the key recommendShow, after EventTracker fills in its extra params.
            bean.data?.getOrNull(0)?.abTest?.let { abTest ->
                val event = "PageShow"
                val key = "recommendShow"
                val params = linkedMapOf(key to abTest)
                val json = JSONObject(params)
                EventTracker.fillEventParams(json)
                AppLog.onEventV3(event, json)
            }
            rebuildCards()
            // Saved as JSON in a preferences file, and under a key, both named after the class
            // plus "recommend". Saving is skipped when the fragment has no context or
            // serialization returns null.
            context?.let { context ->
                val title = HomeRecommendV1FragmentOQUBNIKSA20240226::class.java.simpleName + "recommend"
                val content = EventTracker.toJson(recommends)
                if (content != null) {
                    context.getSharedPreferences(title, Context.MODE_PRIVATE).edit().putString(title, content).apply()
                }
            }
        }
    }



    override fun onBannerLoaded(bean: Bean<List<BannerInfo>>) {
        // Unlike recommendations, a failed banner response shows its message in a toast.
        if (bean.code == 200 && bean.data != null) {
            banners = bean.data
            bannerHolder.bannerList = banners
            // The banner row shows its list when it binds, so it is bound again with the new one.
            adapter.notifyItemChanged(0)
            context?.let { context ->
                val title = HomeRecommendV1FragmentOQUBNIKSA20240226::class.java.simpleName + "banner"
                val content = EventTracker.toJson(banners)
                if (content != null) {
                    context.getSharedPreferences(title, Context.MODE_PRIVATE).edit().putString(title, content).apply()
                }
            }
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    override fun onError(e: Throwable) {

    }

    /**
     * Passes 1 as both index and page. Startup, pull-to-refresh and a change of user all come
     * through here.
     */
    fun requestRecommend() {
        pageViewModel.value.onIndexChanged(1)
        pageViewModel.value.onPageChanged(1)
    }

    /**
     * Receives the bannerView height and scrollOffset from every onScrolled call; when null,
     * nothing is notified.
     */
    var scrollCallback: ((Int, Int) -> Unit)? = null

    override fun onClick(v: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onRecommendError(e: Throwable) {

    }
}
