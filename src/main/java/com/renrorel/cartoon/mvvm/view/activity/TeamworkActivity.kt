/*
 * Shows the configured service phone and closes on the back view; the binding only wraps the
 * inflated root, so views are found by id from it.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.state.AppGlobals
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R

/**
 * Business cooperation ("商务合作" in MineFragment's menu dispatch): the contact the config gives,
 * its service phone.
 */
class TeamworkActivity : BaseViewPresenter<ViewBinding>() {
    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_teamwork, null, false)
        // ViewBinding's single method returns this view as root.
        return ViewBinding { view }
    }

    override fun initView() {
        // A null config, service or phone shows as empty text.
        val phone = AppGlobals.config?.service?.servicePhone
        binding.root.requireViewById<TextView>(R.id.tv_phone).text = phone ?: ""
    }

    override fun initListener() {
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }
}
