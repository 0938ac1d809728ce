package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.account.LoginViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import app.home.ui.HomeFragmentByHot231019AbTestByUpdate
import app.home.ui.MineFragment
import app.home.ui.ShelfFragment
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.view.widget.BottomNavigationBar
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the bottom navigation over the content frame. Selecting a tab posts
 * ErrorEvent(100, index), which the tab pages listen for (0 is Home, 1 Shelf, 2 Mine).
 * HomeMainBinding, with the floating coupon and the open-book view, takes over the layout once its
 * CouponFloatView can join the build (it waits on the reader screen).
 * Main runs under every screen, so it finishes the sign-ins that other apps answer: the one-click
 * token (ErrorEvent 104, `login_fast`) and the WeChat auth code (106, `login_sso`).
 */
class MainActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>(), UserInfoCallback {
    lateinit var bottomNav: BottomNavigationBar
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        bottomNav = binding.root.findViewById(R.id.bottom_nav)!!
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
        val page = tabPages[index] ?: when (index) {
            0 -> (HomeFragmentProvider() as HomeFragmentByHot231019AbTestByUpdate).also { it.scrollCallback = ScrollThresholdListener(it, this) }
            1 -> ShelfFragment()
            2 -> MineFragment()
            else -> null
        }?.also { tabPages[index] = it } ?: return
        val transaction = supportFragmentManager.beginTransaction()
        tabPages.values.filter { it !== page }.forEach { transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.content, page)
        transaction.commitNow()
    }

    override fun onClick(view: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            104 -> loginViewModel.loginFast(event.data as String)
            106 -> loginViewModel.loginSso(event.data as String)
        }
    }

    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        if (userResponse.code != 200) ToastUtils.show(this, userResponse.msg)
    }

    override fun onError(e: Throwable) {
    }
}
