/*
 * Builds a home screen with a tab strip over a ViewPager, a top bar that fades in and gains
 * elevation as a page scrolls, a teenager-mode switch and a draggable floating ad button. The
 * pages are hot and recommend fragments, plus a new-works page when versionControl is not 1 and a
 * joint-member page when coMember is "1". initViews must run before initListener, because it
 * creates the lateinit fragments and the ad view model that initListener and updateAdFloating use.
 * Tab selection, page-scroll callbacks and EventBus events all drive updateTopBar and
 * updateTabColors through the shared per-page progress fields and isTopBarElevated.
 * updateAdFloating requests ad tips by id, and onAdLoaded turns the first returned ad into either
 * the floating button or an upgrade dialog.
 */
package app.home.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ads.ui.AdNavigator
import app.ads.ui.InterstitialAds
import app.ads.ui.VipStatus as VipUtils
import app.cartoon.callback.AdListCallback
import app.account.AdViewModel
import app.account.AdViewModel as AdvertisementViewModel
import app.ads.ui.EventTracker
import app.comic.core.feature.view.widget.dialog.AdPopup as UpgradeDialog
import app.ui.base.BaseFragment
import app.ui.base.ShelfPagerAdapter
import app.ui.binding.TabPagerBinding2 as FragmentHomeBinding
import com.google.android.material.tabs.TabLayout
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.AD
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.view.activity.CategoryActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.activity.SearchActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.fragment.HomeHotV1FragmentOQUBNIKSA20240226
import com.renrorel.cartoon.mvvm.view.fragment.HomeNewWorksFragmentOQUBNIKSA20240226
import com.renrorel.cartoon.mvvm.view.fragment.HomeRecommendV1FragmentOQUBNIKSA20240226
import com.shulin.tools.bean.Bean
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.tools.core.util.ActivityHolder as ActivityTracker
import app.core.event.ErrorEvent
import com.bytedance.applog.AppLog as AnalyticsAgent
import app.ads.ui.EventTracker as EventParams
import app.state.AppGlobals
import app.state.FlagStore

class HomeFragmentByHot231019AbTestByUpdate : BaseFragment<FragmentHomeBinding>(), AdListCallback, View.OnClickListener {

    override fun onError(e: Throwable) {
    }
    override val bindingInflater: (LayoutInflater) -> FragmentHomeBinding =
        { FragmentHomeBinding.inflate(it) }
    /**
     * Last user seen by the LiveData observer in initViews; it is compared with each new value so
     * that updateAdFloating runs only when the user actually changes.
     */
    private var userInfo: UserInfo? = null
    /**
     * One lazy instance that getJointMemberFragment always returns, so the page added to the pager
     * and the one given a scroll callback are the same object.
     */
    private val vipUnionFragment by lazy { JointMemberFragment() }
    private val newWorksFragment by lazy { HomeNewWorksFragmentOQUBNIKSA20240226() }
    private lateinit var homeRecommendFragment: HomeRecommendV1FragmentOQUBNIKSA20240226
    private lateinit var homeHotFragment: HomeHotV1FragmentOQUBNIKSA20240226
    /**
     * Page list handed to ShelfPagerAdapter; its order must match tabTitles index for index.
     */
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var advertisementViewModel: AdViewModel
    private var pagerAdapter: ShelfPagerAdapter? = null
    private var selectedTab = 0
    /**
     * External listener that receives (base, maxHide) from every page's scroll callback, where
     * base is the page top minus the top bar's height.
     */
    var scrollCallback: ((Int, Int) -> Unit)? = null

    /**
     * Runs hideDragRunnable on the thread that created the fragment, so the floating button is
     * hidden on the UI thread.
     */
    private val handler = Handler()

    // 手指抬起后把悬浮按钮收回边缘
    private val hideDragRunnable = Runnable { binding.dragView.hideToEdge() }

    /**
     * Scroll progress per page, each between 0 and 1 once capped; tab selection reads them to
     * restore that page's top-bar look.
     */
    private var newWorksProgress = 0f
    private var hotProgress = 0f
    private var recommendProgress = 0f
    private var vipProgress = 0f
    var isTeenager =
        false
    /**
     * Counts requests for tip "25" so that updateAdFloating asks for it only once per fragment
     * instance.
     */
    private var adRequestCount = 0

    /**
     * Base titles; initViews inserts "新作" at index 0 when the new-works page is shown.
     */
    private var tabTitles = arrayListOf(
        "韩漫",
        "耽美",
        "联合会员"
    )

    private fun getJointMemberFragment(): JointMemberFragment {
        return vipUnionFragment
    }

    override fun initViews() {
        userInfo = AppGlobals.userInfo
        val context = getContext()
        if (context != null) {
            // The observer is tied to this fragment's lifecycle, so it stops receiving updates
            // when the fragment is destroyed.
            AppGlobals.userInfoLiveData.observe(this, Observer {
                val newUserInfo = it.data
                // The comparison uses equals, so an identical user object posted again does not
                // trigger another ad request.
                if (userInfo != newUserInfo) {
                    userInfo = it.data
                    if (userInfo != null) {
                        updateAdFloating()
                    }
                }
            })
            // 顶部留出状态栏高度，取不到时为 -1
            val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // A padding of -1 as the top value is used whenever the status-bar dimension resource
            // cannot be found.
            binding.fl.setPadding(
                0,
                if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else -1,
                0,
                0
            )
            val statusBarId2 = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            binding.flTop.setPadding(
                0,
                if (statusBarId2 > 0) context.resources.getDimensionPixelSize(statusBarId2) else -1,
                0,
                0
            )
            fragments = ArrayList()
            homeRecommendFragment = HomeRecommendV1FragmentOQUBNIKSA20240226() ;
            homeHotFragment = HomeHotV1FragmentOQUBNIKSA20240226()
            // Builds the list of pages. With versionControl other than 1 the result is titles [新作,
            // 韩漫, 耽美, 联合会员] and pages [newWorks, hot, recommend]; with versionControl 1 the titles
            // stay [韩漫, 耽美, 联合会员] and the pages are [hot, recommend].
            if (AppGlobals.config.versionControl != 1) {
                tabTitles.add(0,"新作")
                fragments.add(0,newWorksFragment)
            }
            fragments.add(homeHotFragment)
            fragments.add(homeRecommendFragment)

            when (AppGlobals.config.coMember) {
                "0" -> {
                    if (fragments.size > 3 && fragments[3] is JointMemberFragment) {
                        fragments.removeAt(3)
                        pagerAdapter?.showTabs = true
                        pagerAdapter?.let { adapter ->
                            adapter.titles = tabTitles.toTypedArray()
                            adapter.fragments = fragments
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                "1" -> {
                    // The last title is the joint-member one: index 3 when "新作" was inserted above,
                    // index 2 with three titles.
                    tabTitles.set(tabTitles.size - 1,"联合会员")
                    // With versionControl 1 only two pages exist, so the joint-member page lands
                    // at index 2; otherwise it lands at index 3. Its isVipTab and tabKey are set
                    // on the shared lazy instance before the adapter is built.
                    if (fragments.size < 4) {
                        fragments.add(getJointMemberFragment()) // 添加 VIP联合 Fragment
                        getJointMemberFragment().isVipTab = true
                        getJointMemberFragment().tabKey = "vipUnionTab"
                        pagerAdapter?.showTabs = true
                        pagerAdapter?.let { adapter ->
                            adapter.titles = tabTitles.toTypedArray()
                            adapter.fragments = fragments
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // The view model keeps only a weak reference to the context and receives this fragment
            // as its view, so results come back through the AdListCallback methods below.
            advertisementViewModel = ViewModelProvider(this)[AdvertisementViewModel::class.java].also { model ->
                model.contextReference = WeakReference(getContext())
                model.view = this
                model.activity = this
                model.model = model.createModel()
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTab = tab.position  // 记录当前选中的位置
                    val relativeLayout = tab.view
                    relativeLayout.animate().scaleX(1.3f).scaleY(1.3f).translationY(-6f).start()
                    // Maps the tab position to a fixed page case. When versionControl is 1 there
                    // is no new-works tab, so position 0 (hot) becomes case 1; otherwise the
                    // position is used as it is, so case 0 is new works.
                    when (if (AppGlobals.config.versionControl == 1) selectedTab + 1 else selectedTab) {
                        0 -> {
                            // Tab 0 keeps its custom view only until the new-works case first
                            // runs; after that the custom view is removed and the tab falls back
                            // to the TabLayout's own text and colors.
                            tab.customView?.let { customView ->
                                val tabImage = customView.findViewById<ImageView>(R.id.tabImage)
                                tabImage?.visibility = View.GONE
                                val tabText = customView.findViewById<TextView>(R.id.tabText)
                                tabText?.setTypeface(null, Typeface.NORMAL)
                                tab.customView = null
                            }
                            val map =
                                linkedMapOf(
                                    "key" to "newWorksShow",
                                    "newWorksShow" to "showSuccess"
                                )
                            val eventParams = JSONObject(map as Map<String, String?>)
                            EventParams.appendCommonParams(eventParams)
                            AnalyticsAgent.onEventV3(
                                "PageShow",
                                eventParams
                            )
                            // Each page case passes its own key to reportInterstitial, so every
                            // page can show at most one interstitial per key.
                            reportInterstitial(
                                38, "interstitialNewWork"
                            )
                            // Restores the top bar and tab colors from the progress this page last
                            // reported, using the same 0.5 threshold as the scroll callback.
                            updateTopBar(newWorksProgress > 0.5f, newWorksProgress)
                            updateTabColors(newWorksProgress > 0.5f)

                        }

                        1 -> {
                            EventTracker.reportPageShow("hotShow")
                            reportInterstitial(
                                0, "interstitialAdByHot"
                            )
                            updateTabColors(hotProgress > 0.5f)
                            updateTopBar(hotProgress > 0.5f, hotProgress)
                        }

                        2 -> {
                            EventTracker.reportPageShow("recommendShow")
                            reportInterstitial(
                                1, "interstitialAdByTanmei"
                            )
                            updateTopBar(recommendProgress > 0.5f, recommendProgress)
                            updateTabColors(recommendProgress > 0.5f)
                        }

                        3 -> {
                            reportInterstitial(
                                5, "interstitialAdByBookStore"
                            )
                            // The event is posted 100 ms later on lifecycleScope, so it is dropped
                            // if the fragment's lifecycle ends first.
                            lifecycleScope.launch {
                                delay(100)
                                EventBus.getDefault().post(
                                    ErrorEvent(
                                        134,
                                        null
                                    )
                                )
                            }
                            EventTracker.reportPageShow("vipUnionShow")
                            updateTopBar(vipProgress > 0.5, vipProgress)
                            updateTabColors(vipProgress > 0.5)
                        }

                    }

                    // Announces the raw tab position, not the mapped case, under code 101; onEvent
                    // reposts the same value when it gets code 100 with data 0.
                    EventBus.getDefault().post(ErrorEvent(101, selectedTab))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val relativeLayout = tab.view
                    relativeLayout.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // The adapter is built from the lists as they stand now, so any change to tabTitles or
            // fragments must happen before this point.
            pagerAdapter = ShelfPagerAdapter(
                childFragmentManager, tabTitles.toTypedArray(), fragments
            )
            binding.vp.adapter = pagerAdapter
            val force = ViewPager::class.java
            // Writes ViewPager's private current-item field through reflection so that the pager
            // starts on page 1 without a scroll or page-change callback. This depends on the field
            // keeping the name mCurItem.
            val declaredField = force.getDeclaredField("mCurItem")
            declaredField.isAccessible = true
            declaredField.setInt(binding.vp, 1)
            // Keeps every other page alive offscreen; with four pages the limit is 3.
            binding.vp.offscreenPageLimit = fragments.size - 1
            binding.tabLayout.setupWithViewPager(binding.vp)
            // Posting delays this until the tabs exist, after setupWithViewPager. If the inflated
            // layout lacks tabImage or tabText, missingId holds the first absent id and the
            // exception names it.
            binding.tabLayout.post { // 等布局完成后再给第一个 tab 设置自定义视图
                val tab = binding.tabLayout.getTabAt(0) // 获取第一个tab
                tab?.let { tab ->
                    val layoutInflater: LayoutInflater = layoutInflater
                    val view = layoutInflater.inflate(
                        R.layout.custom_tab_item, null, false
                    )
                    var missingId = R.id.tabImage
                    val tabImage = view.findViewById<ImageView>(R.id.tabImage)
                    if (tabImage != null) {
                        missingId = R.id.tabText
                        val tabText = view.findViewById<TextView>(R.id.tabText)
                        if (tabText != null) {
                            tab.customView = view as ConstraintLayout
                            return@post
                        }
                    }
                    val name: String = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }
            }

            // 获取存储在SharedPreferences中的值
            val sharedPreferences =
                context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
            // Reads the saved teenager flag, which defaults to false, so the content area is
            // visible unless the flag was stored as true.
            val teenagerStatus = sharedPreferences.getBoolean("teenagerStatus", false)

            // 根据获取的值设置青少年模式的状态
            setTeenagerMode(teenagerStatus)
        }
        updateAdFloating()
        val wechatIntent =
            requireContext().packageManager.getLaunchIntentForPackage("com.tencent.mm")

        val alipayIntent =
            requireContext().packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")

    }

    private fun updateTabColors(shouldUpdateColors: Boolean) {
        if (shouldUpdateColors) {

            // Text colors are set to the same value for the normal and selected states, so every
            // tab changes color together.
            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.theme_color))

            binding.tabLayout.setTabTextColors(
                resources.getColor(R.color.theme_color), resources.getColor(R.color.theme_color)
            )

            // Tab 0's custom view does not follow setTabTextColors, so its text view is recolored
            // by hand in both branches.
            val tab = binding.tabLayout.getTabAt(0)
            tab?.let {
                it.customView?.let { customView ->
                    val tabText = customView.findViewById<TextView>(R.id.tabText)
                    tabText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
                }
            }
        } else {

            binding.tabLayout.setTabTextColors(
                resources.getColor(R.color.white), resources.getColor(R.color.white)
            )

            val tab = binding.tabLayout.getTabAt(0)
            tab?.let {
                it.customView?.let { customView ->
                    val tabText = customView.findViewById<TextView>(R.id.tabText)
                    tabText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bookIcon -> {
                ActivityTracker.startActivity(CategoryActivityOINWAS20240226::class.java)
            }

            R.id.search -> {
                ActivityTracker.startActivity(SearchActivityOINWAS20240226::class.java)
            }
        }
    }

    override fun initListener() {
            binding.secondIcon.setOnClickListener(this)
            binding.firstIcon.setOnClickListener(this)
        // A touch on the content area brings the floating button out. Lifting the finger cancels
        // any pending hide and schedules a new one 500 ms later, so only the last lift hides it.
        binding.flContent.setDisTouchEvent { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 停止隐藏并显示
                    binding.dragView.showFromEdge()
                }

                MotionEvent.ACTION_UP -> {
                    // 移除任何隐藏的回调
                    handler.removeCallbacks(hideDragRunnable)
                    // 设置延迟隐藏
                    handler.postDelayed(hideDragRunnable, 500)
                }
            }
        }


            // 设置各个 Fragment 的 scrollCallback
            val createCallback = { title: Int ->
                { top: Int, maxHide: Int ->
                    val base = (top - binding.fl.height)

                    // Example: top 600 and a bar height of 200 give base 400, and maxHide 300
                    // gives 0.75, so the bar is shown and its alpha set to 0.75. A positive
                    // maxHide over a base of 0 gives Infinity, which is capped to 1.
                    val temp = maxHide * 1f / base
                    val progress = if (temp > 1) 1f else temp
                    // 根据不同的 title 更新对应的进度
                    when (title) {
                        // The callback indices here (0 recommend, 1 hot, 2 new works, other vip)
                        // differ from the tab-case numbers used in onTabSelected.
                        0 -> recommendProgress = progress
                        1 -> hotProgress = progress
                        2 -> newWorksProgress = progress
                        else -> vipProgress = progress
                    }
                    // Updates the top bar for whichever page scrolled, even if that page is not
                    // the selected tab.
                    updateTopBar(progress > 0.5f, progress)
                    // 统一回调外部的 scrollCallback
                    scrollCallback?.invoke(base, maxHide)
                    // Makes the inner lambda return Unit so that it fits the fragments' (Int, Int)
                    // -> Unit callback type.
                    Unit
                }
            }

            // 通过 createCallback 生成不同 index 的回调
            homeRecommendFragment.scrollCallback = createCallback(0)

            homeHotFragment.scrollCallback = createCallback(1)

            newWorksFragment.scrollCallback = createCallback(2)

            getJointMemberFragment().scrollCallback = createCallback(3)


    }

    /** Main's status-bar listener calls this when the page scrolls past the half-way mark and back. */
    fun setHeaderDark(dark: Boolean) = updateTabColors(dark)

    /**
     * Any value other than 1 hides the button. The change is posted to the window's decor view, so
     * it runs after the current frame and is skipped when the fragment has no activity.
     */
    fun setDragVisibility(visibility: Int) {
        activity?.window?.decorView?.post {
            binding.dragView.visibility = when (visibility) {
                1 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Applies only to non-VIP users. The key is marked in the FlagStore map before the ad is
     * shown, so a second call with the same key shows nothing.
     */
    private fun reportInterstitial(index: Int, key: String) {
        if (VipUtils.isNonVip()) {
            val interstitialFlagMap = FlagStore.flags
            val flag = interstitialFlagMap[key]
            if (flag != true) {
                interstitialFlagMap[key] = true
                InterstitialAds.instance.showInterstitial(requireContext(), null)
            }
        }
    }

    /**
     * Remembers the last show state, so icons and elevation are swapped only on a transition,
     * while alpha is updated on every call.
     */
    private var isTopBarElevated = false

    /**
     * Example: progress going from 0.4 to 0.6 flips show from false to true, which switches to the
     * grey icons and elevation 2; a later 0.7 only changes the alpha.
     */
    private fun updateTopBar(show: Boolean, progress: Float) {
        if (show) {
            if (!isTopBarElevated) {
                binding.secondIcon.setImageResource(R.drawable.bg_search_grey)
                binding.firstIcon.setImageResource(R.drawable.bg_tag_grey)
                binding.fl.elevation = 2.0f
                binding.flTop.elevation = 2.0f
            }
        } else {
            if (isTopBarElevated) {
                binding.secondIcon.setImageResource(R.drawable.bg_search)
                binding.firstIcon.setImageResource(R.drawable.bg_tag)
                binding.fl.elevation = .0f
                binding.flTop.elevation = .0f
            }
        }
        binding.fl.alpha = progress
        isTopBarElevated = show
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            // Data 0 reposts the current tab position under code 101; any other value posts -1
            // instead.
            100 -> {
                val data = event.data as Int
                if (data == 0) {
                    EventBus.getDefault().post(ErrorEvent(101, selectedTab))
                } else {
                    EventBus.getDefault().post(ErrorEvent(101, -1))
                }
            }

            125 -> {
                // Scales the value by 200 and caps it at 1, then fades the top frame. For example,
                // 100 gives alpha 0.5, and 300 gives 1.5, capped to 1, so alpha is 0.
                val lux = event.data as Float
                val f = lux / 200f
                val fs = (if (f > 1) 1f else f)
                binding.flTop.alpha = 1f - fs
            }

            124 -> {
                setTeenagerMode(event.data as Boolean)
            }
        }
    }

    /**
     * Teenager mode shows only llTeenager and hides the main content; turning it off does the
     * reverse.
     */
    fun setTeenagerMode(isTeenagerMode: Boolean) {
        isTeenager = isTeenagerMode
        binding.llTeenager.visibility = if (isTeenager) View.VISIBLE else View.GONE
        binding.flContent.visibility = if (isTeenager) View.GONE else View.VISIBLE
    }

    fun updateAdFloating() {

        val config = AppGlobals.config
        // Posted so that it runs after the current frame; nothing happens while the fragment has
        // no activity.
        activity?.window?.decorView?.post {
            // Only a floatingAd value of 0 hides the button; a null adDisplay or any other value
            // shows it.
            binding.dragView.visibility = if (config.adDisplay?.floatingAd == 0) View.GONE else View.VISIBLE
            // isvip values 2, 3, 4, 5 and 10 count as VIP. A VIP user requests tip "25" only on
            // the first call and tip "24" on every call, while everyone else requests tip "26".
            val isVip = AppGlobals.userInfo?.isvip == 2 || AppGlobals.userInfo?.isvip == 3 || AppGlobals.userInfo?.isvip == 4 || AppGlobals.userInfo?.isvip == 5 || AppGlobals.userInfo?.isvip == 10
            if (isVip) {
                if (adRequestCount == 0) {
                    adRequestCount++
                    advertisementViewModel.showTip("25")
                }
                advertisementViewModel.showTip("24")
            } else {
                advertisementViewModel.showTip("26")
            }

        }
    }

    override fun onAdLoaded(advertisement: Bean<List<AD>>) {
        // Only a code of 200 with a non-empty list is handled, and only the first ad is used.
        if (advertisement.code == 200) {
            val adList = advertisement.data
            adList?.takeIf { it.isNotEmpty() }?.let { ad ->
                if (ad[0].adId != 25) {
                    binding.dragView.setImageResource(ad[0].icon)
                    if (ad[0].adId == 24) {
                        val eventParams = JSONObject(linkedMapOf("key" to "upgradeClick", "upgradeClick" to "upgradeFloatCouponShow"))
                        EventParams.appendCommonParams(eventParams)
                        AnalyticsAgent.onEventV3("PageShow",eventParams )
                        binding.dragView.setCloseImageRes(R.drawable.bg_delete3)
                    } else {
                        binding.dragView.mBinding.ivClose.visibility = View.GONE
                    }
                    binding.dragView.clickIcon = {
                            if (ad[0].adId == 24) {
                            val eventParams = JSONObject(linkedMapOf("key" to "upgradeClick", "upgradeClick" to "upgradeFloatCouponClick"))
                            EventParams.appendCommonParams(eventParams)
                                AnalyticsAgent.onEventV3("pageClick",eventParams )
                        }
                        AdNavigator.instance.openAd(ad[0], "upgradeActivity")
                    }
                    // Closing hides the button through setDragVisibility(0); it reappears when
                    // updateAdFloating next runs.
                    binding.dragView.clickClose = {
                        if (ad[0].adId == 24) {
                            val eventParams = JSONObject(linkedMapOf("key" to "upgradeClick", "upgradeClick" to "upgradeFloatCouponCloseClick"))
                            EventParams.appendCommonParams(eventParams)
                            AnalyticsAgent.onEventV3("pageClick",eventParams )
                        }
                        setDragVisibility(0)
                    }
                } else {

                    // Ad 25 opens the upgrade dialog only for the same VIP isvip values used in
                    // updateAdFloating.
                    val isVip = AppGlobals.userInfo?.isvip == 2 || AppGlobals.userInfo?.isvip == 3 || AppGlobals.userInfo?.isvip == 4 || AppGlobals.userInfo?.isvip == 5 || AppGlobals.userInfo?.isvip == 10

                    if (isVip) {
                        val dialog = UpgradeDialog(requireActivity(), ad[0])
                        dialog.showUpgrade("upgradePopShow")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
