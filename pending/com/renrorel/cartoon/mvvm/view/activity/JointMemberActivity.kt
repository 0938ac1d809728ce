/*
 * Shows a JointMemberFrament in the body container, with its type taken from the "pay" extra. On
 * every resume it sends two message events, the second one 100 ms after the first.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.common.activity.BaseActivity
import app.base.common.event.MessageEvent
import app.module.main.databinding.ActivityJointMemberBinding
import app.module.main.feature.ui.member.JointMemberFrament
import com.renrorel.cartoon.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import u11ac.u154c.u154c.u1300

class JointMemberActivity : BaseActivity() {
    var payValue: String = ""

    override fun initData() {
        intent.extras?.run {
            payValue = getString("pay") ?: ""
        }
        JointMemberFrament().apply {
            // A missing bundle, a missing key or an empty string all fall back to "mineVipUnion".
            type = payValue.takeIf { it.isNotEmpty() } ?: "mineVipUnion"
            supportFragmentManager.beginTransaction().add(R.id.body, this).commit()
        }
    }

    override fun onPostInit() {}

    override fun createViewBinding(): ViewBinding =
        ActivityJointMemberBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {}

    override fun onResume() {
        super.onResume()
        u1300.ጀ().ᒓ(MessageEvent<Any>(133, null))
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the second
        // event may then never be sent.
        lifecycleScope.launch {
            delay(100)
            u1300.ጀ().ᒓ(MessageEvent<Any>(134, null))
        }
    }
}
