package com.renrorel.cartoon.mvvm.view.activity

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.reader.app.R
import com.reader.app.databinding.ActivityJointMemberBinding
import com.reader.app.ui.page.vip.JointMemberFragment
import com.base.core.event.EventMessage
import com.base.core.ui.BaseActivity

import org.greenrobot.eventbus.EventBus

class JointMemberActivityIWUINVB20240221 : BaseActivity() {
    var payType = ""

    override fun onResume() {
        super.onResume()
        // Event 133 is posted on every resume, and 134 follows 100 ms later; lifecycleScope drops
        // 134 if the activity is destroyed first.
        EventBus.getDefault().post(EventMessage<Any?>(133, null))
        lifecycleScope.launch {
            delay(100)
            EventBus.getDefault().post(EventMessage<Any?>(134, null))
        }
    }

    override fun initData() {
        intent.extras?.let {
            payType = it.getString("pay")?:""
        }
        val fragment = JointMemberFragment()
        // A missing or empty "pay" extra falls back to "mineVipUnion".
        fragment.source = payType.ifEmpty { "mineVipUnion" }
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_root_union, fragment)
            .commit()
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityJointMemberBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
    }

    override fun initListeners() {
    }
}
