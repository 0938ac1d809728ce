/*
 * Runs the first step of setting the privacy-mode password. The user types a four-character code
 * into the VerifyCodeView, and the submit label tv turns enabled only once exactly four characters
 * are present. Tapping it opens PrivacyPasswordReconfirmActivityOINWAS20240226 with the typed code
 * under the extra "password". This screen stays open underneath and finishes when event code 135
 * arrives on the main thread.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.VerifyCodeSimpleBinding
import com.shulin.tools.widget.VerifyCodeView
import com.renrorel.cartoon.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyPasswordActivityOINWAS20240226 : BaseViewPresenter<VerifyCodeSimpleBinding>() {
    /**
     * Set by the text listener and true only while the entry has exactly four characters. onClick
     * never reads it; the enabled state of tv is what decides whether a submit click reaches
     * onClick.
     */
    var passwordComplete = false
    override fun initBinding(): VerifyCodeSimpleBinding {
        // Inflated with no parent. The root must be a LinearLayout for the cast, and each
        // requireViewById throws if its id is missing from activity_privacy_password.
        val view = layoutInflater.inflate(R.layout.activity_privacy_password, null, false)
        return VerifyCodeSimpleBinding(
            view as LinearLayout, view.requireViewById<VerifyCodeView>(R.id.et), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.ivBack), view.requireViewById<TextView>(R.id.tv)
        )
    }

    override fun initView() {

        // Push the top bar below the system status bar
        val statusBarHeightId = getActivity().resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.flEye.setPadding(
            0,
            if (statusBarHeightId > 0) getActivity().resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        updateStatusBar(true)

        // Focus and the soft keyboard are requested here so the user can type the code without
        // tapping the field first.
        binding.editText.isFocusable = true
        binding.editText.isFocusableInTouchMode = true
        var imm =
            binding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.editText.requestFocus()
        imm.showSoftInput(binding.editText, 0)
    }

    override fun initListener() {
        binding.imageView.setOnClickListener(this)
        binding.editText.setOnTextChangeListener {
            // Example: with 3 characters the label stays black-backed and disabled. The fourth
            // character turns it orange with white text and makes it clickable, and deleting one
            // character reverts it.
            passwordComplete = it.length == 4
            if(passwordComplete){
                binding.tvEyeIcon.setBackgroundResource(R.drawable.shape_orange_19)
                binding.tvEyeIcon.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.tvEyeIcon.isEnabled = true
            }else{
                binding.tvEyeIcon.setBackgroundResource(R.drawable.shape_black_19)
                binding.tvEyeIcon.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_80))
                binding.tvEyeIcon.isEnabled = false
            }
        }
        binding.tvEyeIcon.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tv -> {
                var bundle = Bundle()
                // The text is passed as typed, so the next screen compares its own entry against
                // exactly these characters.
                bundle.putString("password", binding.editText.text)
                ActivityHolder.startActivity(PrivacyPasswordReconfirmActivityOINWAS20240226::class.java, bundle)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // Code 135 is what the reconfirm screen posts after the server accepts the password,
            // so this first step closes together with it.
            135 -> this.finish()
        }
    }
}
