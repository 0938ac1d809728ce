package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.framework.base.event.BusEvent
import com.framework.base.ui.BaseActivity
import com.framework.base.util.Router
import com.renrorel.cartoon.R
import com.renrorel.cartoon.databinding.ActivityPrivacyPasswordBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * First entry of the four-character privacy password. The value is handed to the reconfirm screen
 * unchecked.
 */
class PrivacyPasswordActivityKLNLGNAD231221 : BaseActivity<ActivityPrivacyPasswordBinding>() {
    var passwordComplete = false
    override fun getViewBinding(): ActivityPrivacyPasswordBinding {
        return ActivityPrivacyPasswordBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Push the top bar below the system status bar
        val statusBarHeightId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        mbind.fl.setPadding(
            0,
            if (statusBarHeightId > 0) activity.resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        setStatusBarTransparent(true)

        // Focus must be granted and requested before showSoftInput, which only opens the keyboard
        // for the focused view.
        mbind.et.isFocusable = true
        mbind.et.isFocusableInTouchMode = true
        var imm =
            mbind.et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mbind.et.requestFocus()
        imm.showSoftInput(mbind.et, 0)
    }

    override fun initListener() {
        mbind.ivBack.setOnClickListener(this)
        mbind.et.setOnTextChangeListener {
            // The confirm button is enabled only at exactly four characters. Deleting back below
            // four disables it again.
            passwordComplete = it.length == 4
            if(passwordComplete){
                mbind.tv.setBackgroundResource(R.drawable.shape_orange_19)
                mbind.tv.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mbind.tv.isEnabled = true
            }else{
                mbind.tv.setBackgroundResource(R.drawable.shape_black_19)
                mbind.tv.setTextColor(ContextCompat.getColor(activity, R.color.white_80))
                mbind.tv.isEnabled = false
            }
        }
        mbind.tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tv -> {
                var bundle = Bundle()
                // The reconfirm screen reads this same "password" key and compares against it.
                bundle.putString("password", mbind.et.text)
                Router.startActivity(PrivacyPasswordReconfirmActivityKLNLGNAD231221::class.java, bundle)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        when (event.code) {
            // Event 135 also closes this first step, so both password screens leave the stack
            // after a successful submit.
            135 -> this.finish()
        }
    }
}
