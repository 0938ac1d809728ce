package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.widget.BottomNavigationBar
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: the bottom navigation over the content frame. Selecting a tab posts
 * ErrorEvent(100, index), which the tab pages listen for (0 is Home, 1 Shelf, 2 Mine).
 * HomeMainBinding, with the floating coupon and the open-book view, takes over the layout once its
 * CouponFloatView can join the build (it waits on the reader screen).
 */
class MainActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>() {
    lateinit var bottomNav: BottomNavigationBar

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        bottomNav = binding.root.findViewById(R.id.bottom_nav)!!
    }

    override fun initListener() {
        bottomNav.onTabSelected = { index -> EventBus.getDefault().post(ErrorEvent(100, index)) }
        bottomNav.select(0)
    }

    override fun onClick(view: View) {
    }
}
