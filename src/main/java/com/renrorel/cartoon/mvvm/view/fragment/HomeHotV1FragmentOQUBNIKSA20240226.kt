/*
 * Drives a home feed screen: a RecyclerView whose first rows are a banner carousel and a button
 * row, followed by recommendation rows built from a list of Recommend records. On setup, the
 * banner and recommendation lists are read from a local cache so the page can render before
 * refreshData asks the view model for new data. The RecommendCallback methods then replace the
 * lists, rebuild the rows, log the outcome to analytics and write the lists back under the same
 * cache keys. holderList is the shared row list given to the adapter, and its banner and button
 * rows stay at positions 0 and 1 across rebuilds. A scroll listener slides a separate banner view
 * upward with the list and pauses or resumes the carousel.
 */
package com.renrorel.cartoon.mvvm.view.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrorel.cartoon.R
import app.ui.binding.BannerPageBinding as FragmentHomeHotV1Binding
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Recommend
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.view.adapter.homeviewholder.HomeRecommendListCardStackViewHolder
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import java.lang.ref.WeakReference
import app.state.AppGlobals
import app.account.PageViewModel as AccountViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseItem
import app.ui.base.BaseViewModel
import app.cartoon.callback.IndexCallback2
import app.cartoon.callback.RecommendCallback
import app.home.recommend.HomeBannerHolder
import app.home.recommend.HomeButtonsItem
import app.home.recommend.RecommendBannerHolder
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendHolder
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItem2
import app.home.recommend.RecommendItem3
import app.home.recommend.RecommendSectionItem
import com.renrorel.cartoon.main.view.adapter.HomeCardAdapter as HomeAdapter
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.ads.ui.EventTracker
import app.core.event.ErrorEvent
import org.greenrobot.eventbus.EventBus as MessageBus
import com.bytedance.applog.AppLog as Analytics

class HomeHotV1FragmentOQUBNIKSA20240226 : BaseFragment<FragmentHomeHotV1Binding>(), RecommendCallback {

    override val bindingInflater: (LayoutInflater) -> FragmentHomeHotV1Binding = { FragmentHomeHotV1Binding.inflate(it) }

    /** 轮播图数据 */
    var banners: List<BannerInfo>? = null

    /** 用户信息 */
    var userInfo: UserInfo? = null

    /**
     * Called on every scroll with the banner view's height and the current offset; null means
     * nothing is notified.
     */
    var scrollCallback:((Int,Int) -> Unit)? = null

    // 创建 ViewModel 并绑定宿主
    val viewModel: IndexCallback2 by lazy {
        // Built on first access, which refreshData triggers. The view model is scoped to this
        // fragment and receives a weak context reference, this fragment as both its activity and
        // its view, and its model from createModel(). Callers see it only through IndexCallback2.
        val fragment: Fragment = this
        val target: Any = fragment
        val model = ViewModelProvider(fragment).get(AccountViewModel::class.java)
        if (target is Activity) {
            model.contextReference = WeakReference<Context>(target.baseContext)
        } else {
            model.contextReference = WeakReference<Context>(fragment.context)
        }
        model.activity = fragment
        model.view = this
        model.model = model.createModel()
        model as AccountViewModel
    }

    /**
     * Null until a cache hit or a successful load; while it is null, buildRecommendList leaves the
     * rows untouched.
     */
    var recommendList: List<Recommend>? = null

    val adapter by lazy { HomeAdapter(this, context) }

    /**
     * Row list that backs the adapter; the scroll listeners index into it by adapter position, so
     * it must match what setItems was last given.
     */
    val holderList = arrayListOf<BaseItem<*, *>>()

    /**
     * Lazy, so it takes whatever banners holds at first access. initData first touches it only
     * after loading the cached banners, so it starts with cached data. It also receives the page's
     * bannerView as its backdrop.
     */
    val bannerHolder by lazy { HomeBannerHolder(requireActivity(), banners).apply {
        backdropView = this@HomeHotV1FragmentOQUBNIKSA20240226.binding.bannerView
    } }

    /**
     * Button row at position 1; its userInfo is updated when the signed-in user changes.
     */
    val hotClickEvent: HomeButtonsItem by lazy { HomeButtonsItem("hotClick") }

    override fun initData() {
        // Seeds the current user so that the observer below reacts only to a different value.
        userInfo = AppGlobals.userInfo
        // 用户信息变更监听
        AppGlobals.userInfoLiveData.observe(this, Observer<Bean<UserInfo>> {
            // Compared by equality, so an unchanged user causes neither a redraw nor a reload.
            // Position 1 is the button row, and it is redrawn only when the adapter has at least
            // two rows.
            if(userInfo != it.data){
                userInfo = it.data
                hotClickEvent.userInfo = userInfo
                if(adapter.itemCount > 1){
                    adapter.notifyItemChanged(1)
                }
                refreshData()
            }
        })
        // Each key is the class's simple name plus a suffix, the same strings onBannerLoaded and
        // onRecommendLoaded write under.
        val cacheKey = "${HomeHotV1FragmentOQUBNIKSA20240226::class.java.simpleName}banner"
        banners = CacheHelper.load(activity!!, cacheKey, object : com.google.gson.reflect.TypeToken<List<BannerInfo>>() {})
        val cacheKey2 = "${HomeHotV1FragmentOQUBNIKSA20240226::class.java.simpleName}recommend"
        recommendList = CacheHelper.load(activity!!, cacheKey2, object : com.google.gson.reflect.TypeToken<List<Recommend>>() {})
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Only the banner and button rows are added here; buildRecommendList appends the
        // recommendation rows later.
        holderList.add(bannerHolder)
        holderList.add(hotClickEvent)
        adapter.setItems(holderList)
    }

    override fun initListener() {
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener{
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {}
        })
        binding.springLayout.setOnOutOfBoundsListener(object :SpringLayout.OnOutOfBoundsListener{
            // Posts an ErrorEvent on the EventBus for every non-negative overscroll value;
            // negative values are ignored.
            override fun onOutOfBounds(f: Float) {
                if(f >= 0){
                    ErrorEvent(125, f).apply {
                        MessageBus.getDefault().post(this)
                    }
                }
            }
        })

        // Accumulated vertical scroll in pixels, kept between scroll events. Clamping and
        // translation happen only while the banner row is first visible. Example: with a 400px
        // banner row on top, a dy of 150 gives translationY -150; a later dy of -200 gives -50,
        // which is clamped to 0 and returns the banner to its place.
        var offset = 0
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager).let {
                    val index = it.findFirstVisibleItemPosition()
                    offset += dy
                    if(holderList[index] is HomeBannerHolder){
                        holderList[index].binding.root.let {
                            val h = it.height
                            if(offset < 0){
                                offset = 0
                            }
                            if(offset > h){
                                offset = h
                            }
                            binding.bannerView.translationY = -offset.toFloat()
                        }
                    }
                }
                // Reported after every scroll event, whichever row is first visible.
                scrollCallback?.invoke(binding.bannerView.height,offset)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling stops: the carousel runs while its row is first visible
                // and is paused otherwise.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    (recyclerView.layoutManager as LinearLayoutManager).let {
                        val index = it.findFirstVisibleItemPosition()
                        if(holderList[index] is HomeBannerHolder){
                            bannerHolder.resumeBanner()
                        }else{
                            bannerHolder.pauseBanner()
                        }
                    }
                }
            }
        })

        // Requests new data, then renders any cached recommendations at once so the list is filled
        // before a response arrives.
        refreshData()
        buildRecommendList()
    }

    /**
     * Maps each record's styleType to a row type, and values not listed, such as 6, are dropped. A
     * bottom row is always appended, so an empty list still yields one row.
     */
    fun buildRecommendList(){
        recommendList?.let {
            val homeNormalList = arrayListOf<BaseItem<*, *>>()
            it.forEach{ item ->
                when(item.styleType){
                    1 -> homeNormalList.add(RecommendItem3(item))
                    2 -> homeNormalList.add(RecommendItem(item))
                    3 -> homeNormalList.add(RecommendSectionItem(item))
                    4 -> homeNormalList.add(RecommendItem2(item))
                    5 -> homeNormalList.add(RecommendBannerHolder(item))
                    7 -> homeNormalList.add(RecommendHolder(EventTracker.parseTie(item,Recommend::class.java)))
                    8 -> homeNormalList.add(HomeRecommendListCardStackViewHolder(item))
                    else -> Unit
                }
            }

            homeNormalList.add(RecommendBottomItem(StringUtils.convert(getString(R.string.lf), "lf") ?: "", 0))

            // 只保留轮播与按钮项，其余推荐项重新填充
            val removeList = holderList.filter {
                it !is HomeBannerHolder && it !is HomeButtonsItem
            }
            removeList.forEach{
                holderList.remove(it)
            }
            // Appending after the kept rows keeps the banner and button rows at positions 0 and 1.
            holderList.addAll(homeNormalList)
            adapter.setItems(holderList)
        }
    }

    /**
     * Reports the failure to Umeng under homePageShow; the rows on screen are left unchanged.
     */
    override fun onRecommendError(e: Throwable) {
        val bundle = hashMapOf("result" to "fail", "msg" to e.toString(),"name" to "homeBannerList")
        ActivityHolder.currentActivity()?.let {
            MobclickAgent.onEventObject(it,"homePageShow",bundle)
        }
    }

    /**
     * Every response is reported to Umeng, but only code 200 with non-null data replaces the list.
     */
    override fun onRecommendLoaded(bean: Bean<List<Recommend>>) {
        val bundle = hashMapOf("result" to "success", "code" to "${bean.code}", "msg" to "${bean.msg}","name" to "homeHotList")
        ActivityHolder.currentActivity()?.let {
            MobclickAgent.onEventObject(it,"homePageShow",bundle)
        }
        if(bean.code == 200){
            bean.data?.let {
                recommendList = it

                bean.data?.firstOrNull()?.let {
                    // When the first record carries an abTest value, it is sent as hotShow in a
                    // PageShow event to AppLog, after EventTracker adds its shared parameters.
                    it.abTest?.let { abTest ->
                        val bundle = linkedMapOf("hotShow" to abTest)
                        val json = JSONObject(bundle)
                        EventTracker.fillEventParams(json)
                        Analytics.onEventV3("PageShow",json)
                    }
                }

                buildRecommendList()

                // 推荐数据缓存
                context?.let { ctx ->
                    val key = "${HomeHotV1FragmentOQUBNIKSA20240226::class.java.simpleName}recommend"
                    // Stored in a SharedPreferences file named after the key, under that same key;
                    // nothing is written if serialisation returns null.
                    EventTracker.toJson(recommendList)?.let { json ->
                        ctx.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply()
                    }
                }
            }
        }
    }

    override fun onBannerLoaded(bean: Bean<List<BannerInfo>>) {
        val bundle = hashMapOf("result" to "success", "code" to "${bean.code}", "msg" to "${bean.msg}","name" to "homeBannerList")
        ActivityHolder.currentActivity()?.let {
            MobclickAgent.onEventObject(it,"homePageShow",bundle)
        }
        // Any other code keeps the current banners and shows the server's message as a toast.
        if(bean.code == 200){
            bean.data?.let {
                banners = it
                bannerHolder.bannerList = banners
                // The banner row shows its list when it binds, so it is bound again with the new one.
                adapter.notifyItemChanged(0)
                // 轮播图数据缓存
                context?.let { ctx ->
                    val key = "${HomeHotV1FragmentOQUBNIKSA20240226::class.java.simpleName}banner"
                    EventTracker.toJson(banners)?.let { json ->
                        ctx.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply()
                    }
                }
            }
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Reports the failure to Umeng and shows a toast suggesting the user switch networks and pull
     * down to retry.
     */
    override fun onError(e: Throwable) {
        val bundle = hashMapOf("result" to "fail", "msg" to e.toString(),"name" to "homeHotList")
        ActivityHolder.currentActivity()?.let {
            MobclickAgent.onEventObject(it,"homePageShow",bundle)
        }
        ToastUtils.show("建议切换网络，下拉刷新重试～")
    }

    override fun onClick(v: View) {}

    /**
     * The single reload path for setup, pull-to-refresh and user changes; both view model calls
     * are passed 2.
     */
    fun refreshData(){
        viewModel.onIndexChanged(2)
        viewModel.onPageChanged(2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
