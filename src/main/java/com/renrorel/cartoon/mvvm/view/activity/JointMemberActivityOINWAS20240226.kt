/*
 * Hosts JointMemberFragment in the fl_root_union container and tells it, through the pay extra,
 * which source opened it. The activity also posts two ErrorEvent codes on the EventBus each time
 * it resumes.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.renrorel.cartoon.R
import app.home.ui.JointMemberFragment
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter

import org.greenrobot.eventbus.EventBus

class JointMemberActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>() {
    /**
     * Stays empty when there are no extras or no pay key.
     */
    var payType = ""

    override fun onResume() {
        super.onResume()
        // Event 133 is posted on every resume, and 134 follows 100 ms later; lifecycleScope drops
        // 134 if the activity is destroyed first.
        EventBus.getDefault().post(ErrorEvent<Any?>(133, null))
        lifecycleScope.launch {
            delay(100)
            EventBus.getDefault().post(ErrorEvent<Any?>(134, null))
        }
    }

    override fun initView() {
        intent.extras?.let {
            // getString gives null for a missing key, and the elvis operator turns that into an
            // empty string.
            payType = it.getString("pay")?:""
        }
        val fragment = JointMemberFragment()
        // A missing or empty "pay" extra falls back to "mineVipUnion".
        fragment.source = payType.ifEmpty { "mineVipUnion" }
        // The fragment is added once in initView and has no back-stack entry, so back closes the
        // activity itself.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_root_union, fragment)
            .commit()
    }

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_joint_member, null, false)
        return ViewBinding { view }
    }

    override fun onClick(v: View) {
    }

    override fun initListener() {
    }
}
