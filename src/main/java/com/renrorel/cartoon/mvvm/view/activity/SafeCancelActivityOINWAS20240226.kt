/*
 * Handles closing the account. The screen takes the account password, refuses anything shorter
 * than eight characters after trimming, and asks for confirmation in a ConfirmDialog before
 * handing the password to CancelPresenter.onConfirm. The answer arrives in onSuccessResult, which
 * on code 200 signs the session out and finishes, and otherwise shows the server's message. While
 * open, the screen shows the current user's username from AppGlobals.userInfoLiveData.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrorel.cartoon.R
import com.shulin.tools.bean.Bean
import com.shulin.tools.base.getViewModel

import app.dialog.ConfirmDialog
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.account.CancelPresenter
import app.account.SignOut
import app.cartoon.callback.GenericCallback
import app.ui.binding.SearchFieldBinding
import app.state.AppGlobals
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import app.ui.base.BaseViewPresenter

/**
 * 注销账号页。输入内容并确认后调用注销接口，成功后清除本地登录信息并发送退出事件。
 */
class SafeCancelActivityOINWAS20240226 : BaseViewPresenter<SearchFieldBinding>(), GenericCallback {

    /**
     * Assigned at the end of initView. The confirm callback reads it when the dialog is confirmed,
     * not when the dialog is built.
     */
    private lateinit var viewModel: CancelPresenter

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSubmit -> {
                val password = binding.inputField.text.toString().trim()
                // Length is counted after trimming. So "  1234567 " (seven characters) is refused,
                // while "12345678" goes on to the dialog.
                if (password.length < 8) {
                    ToastUtils.show(this, getString(R.string.input_correct_password)?.let { StringUtils.convert(it, "lf") } ?: "")
                    return
                }
                val dialog = ConfirmDialog(this, getString(R.string.logout_account_confirm_text)?.let { StringUtils.convert(it, "lf") } ?: "")
                // The trimmed password is captured in the lambda, so editing the field after
                // opening the dialog does not change what is sent.
                dialog.setOnConfirm { viewModel.onConfirm(password) }
                dialog.show(null, null)
            }
        }
    }

    override fun onSuccessResult(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.show(getString(R.string.logout_account_success_text)?.let { text -> StringUtils.convert(text, "lf") } ?: "")
            // 清除本地保存的用户信息 (observers get a code-200 answer with null data; this
            // screen's own observer skips it, so the shown username stays), then event 107.
            SignOut.clearSession(applicationContext)
            finish()
        } else {
            ToastUtils.show(it.msg)
        }
    }

    override fun onError(t: Throwable) {}

    override fun initView() {
        binding.frameContainer.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { result -> if (result > 0) resources.getDimensionPixelSize(result) else -1 },
            0,
            0
        )
        updateStatusBar(true)
        // Observed with this activity as owner, so updates stop when it is destroyed. The cast
        // expects the data to be a UserInfo.
        AppGlobals.userInfoLiveData.observe(this) {
            if (it.data != null) binding.hintText.text = (it.data as UserInfo).username
        }
        viewModel = getViewModel(CancelPresenter::class.java)
    }

    override fun initBinding(): SearchFieldBinding {
        val view = layoutInflater.inflate(R.layout.activity_safe_cancel, null, false)
        return SearchFieldBinding(
            view as ConstraintLayout, view.requireViewById<EditText>(R.id.etContent), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.ivBack), view.requireViewById<TextView>(R.id.tvSubmit),
            view.requireViewById<TextView>(R.id.tvUsername)
        )
    }

    override fun initListener() {
        binding.iconImage.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)
    }
}
