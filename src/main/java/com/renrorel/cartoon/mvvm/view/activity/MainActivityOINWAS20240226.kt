package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.LoginViewModel
import app.account.MainViewModel
import app.ads.ui.VipStatus
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import app.home.ui.HomeFragmentByHot231019AbTestByUpdate
import app.home.ui.MineFragment
import app.home.ui.ShelfFragment
import app.state.AppGlobals
import app.core.event.ErrorEvent
import app.core.event.TransitionEvent
import app.ui.binding.HomeMainBinding
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.view.widget.BottomNavigationBar
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen (HomeMainBinding): the bottom navigation over the content frame, the floating
 * coupon and the open-book view. Selecting a tab posts ErrorEvent(100, index), which the tab pages
 * listen for (0 is Home, 1 Shelf, 2 Mine). A voucher the reader broadcasts (136) shows the floating
 * coupon to users without VIP until they close it; a Shelf comic's TransitionEvent opens the book
 * over the screen, and then the reader on that comic.
 * Main runs under every screen, so it finishes the sign-ins that other apps answer: the one-click
 * token (ErrorEvent 104, `login_fast`) and the WeChat auth code (106, `login_sso`).
 */
class MainActivityOINWAS20240226 : BaseViewPresenter<HomeMainBinding>(), UserInfoCallback {
    lateinit var bottomNav: BottomNavigationBar
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }
    val mainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    override fun initBinding(): HomeMainBinding {
        val view = layoutInflater.inflate(R.layout.home_main, null, false) as ConstraintLayout
        return HomeMainBinding(
            view, view.requireViewById(R.id.bottom_nav), view.requireViewById<FrameLayout>(R.id.content),
            view.requireViewById(R.id.fl_coupon), view.requireViewById(R.id.goto_coupon),
            view.requireViewById(R.id.open_book_view), view.requireViewById(R.id.content_container)
        )
    }

    override fun initView() {
        bottomNav = binding.bottomNav
    }

    override fun initListener() {
        bottomNav.onTabSelected = { index ->
            showTab(index)
            EventBus.getDefault().post(ErrorEvent(100, index))
        }
        bottomNav.select(0)
    }

    /** The tab pages made so far, by tab index. */
    private val tabPages = HashMap<Int, Fragment>()

    /** Shows the tab's page in the content frame (made on its first selection) and hides the others. */
    private fun showTab(index: Int) {
        val page = tabPages[index] ?: (supportFragmentManager.findFragmentByTag("tab$index") ?: when (index) {
            0 -> HomeFragmentProvider() as HomeFragmentByHot231019AbTestByUpdate
            1 -> ShelfFragment()
            2 -> MineFragment()
            else -> null
        })?.also {
            if (it is HomeFragmentByHot231019AbTestByUpdate) it.scrollCallback = ScrollThresholdListener(it, this)
            tabPages[index] = it
        } ?: return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it !== page && it.id == R.id.content }.forEach { transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.content, page, "tab$index")
        transaction.commitNow()
    }

    override fun onClick(view: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            104 -> loginViewModel.loginFast(event.data as String)
            106 -> loginViewModel.loginSso(event.data as String)
            136 -> showCouponFloat(event.data as VoucherDetail)
        }
    }

    /**
     * Keeps the voucher for the screens that read it (Mine, 充值, the ads, the web page, the VIP page, the buy
     * popup) and shows the floating coupon as the reader does: never to VIP users, nor once closed here.
     */
    private fun showCouponFloat(detail: VoucherDetail) {
        AppGlobals.voucherDetail = detail
        if (!VipStatus.isNonVip() || mainViewModel.floatCouponClosed == 1) return
        binding.flCoupon.visibility = View.VISIBLE
        binding.flCoupon.setCoupon(this, detail)
        binding.flCoupon.clickClose = FloatCouponAction(0, this)
        binding.flCoupon.clickIcon = FloatCouponAction(1, detail)
    }

    /** A Shelf comic's tap: the book opens over the screen, then the reader opens on that comic. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransition(event: TransitionEvent) {
        binding.openBookView.open(event.bitmap, event.x, event.y, OpenBookClickListener(event))
    }

    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        if (userResponse.code != 200) ToastUtils.show(this, userResponse.msg)
    }

    override fun onError(e: Throwable) {
    }
}
