/*
 * Hosts a JointMemberFragment in R.id.frameLayout and hands it the pay type read from the launch
 * intent's extras. Each resume posts event 133 on LiveDataBus, then event 134 about 100 ms later
 * from a coroutine.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.base.core.activity.BaseActivity
import app.base.core.event.EventMessage
import app.module.ui.databinding.ActivityJointMemberBinding
import app.module.ui.mvvm.view.fragment.JointMemberFragment
import com.renrorel.cartoon.R

import common.bus.livedata.LiveDataBus

class JointMemberActivityBJIHEUINKV20240318 : BaseActivity() {
    private var payType = ""

    override fun onResume() {
        super.onResume()
        val msg = EventMessage<Any>(133, null)
        LiveDataBus.get().post(msg)
        // Runs in lifecycleScope, so the second post is dropped if the activity is destroyed
        // during the delay.
        lifecycleScope.launch {
            delay(100)
            val nextMsg = EventMessage<Any>(134, null)
            LiveDataBus.get().post(nextMsg)
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityJointMemberBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {

    }

    override fun initData() {

    }

    override fun initView() {
        val b = intent.extras
        if (b != null) {
            // orEmpty keeps payType non-null when the extra is absent.
            payType = b.getString("pay").orEmpty()
        }
        val fragment = JointMemberFragment()
        // A missing or empty "pay" extra falls back to "mineVipUnion".
        fragment.payType = payType.ifEmpty { "mineVipUnion" }
        supportFragmentManager
            .beginTransaction()
            .add(R.id.frameLayout,fragment)
            .commit()
    }
}
