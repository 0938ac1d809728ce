package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import com.umeng.analytics.MobclickAgent

import java.lang.ref.WeakReference

import app.main.module.mvvm.view.widget.dialog.ConfirmDialog
import app.main.module.mvvm.view.util.TextFormatter
import app.main.module.mvvm.view.util.ToastUtils
import app.main.module.mvvm.viewmodel.UserInfoViewModel
import app.main.module.mvvm.contract.CancelAccountViewModel
import app.main.module.mvvm.contract.CancelAccountCallback
import app.main.module.databinding.ActivitySafeCancelBinding
import app.main.module.session.UserSessionHolder
import app.base.core.event.BusEvent
import app.base.core.mvvm.BaseActivity
import app.base.core.mvvm.BindingViewModel
import app.base.core.context.AppHolder
import lib.event.bus.EventBusHolder

/**
 * 注销账号页。输入内容并确认后调用注销接口，成功后清除本地登录信息并发送退出事件。
 */
class SafeCancelActivityKLNLGNAD231221 : BaseActivity<ActivitySafeCancelBinding>(), CancelAccountCallback {

    private lateinit var viewModel: CancelAccountViewModel

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSubmit -> {
                val password = binding.etContent.text.toString().trim()
                // Input shorter than 8 characters after trimming is rejected here, and no request
                // is sent.
                if (password.length < 8) {
                    ToastUtils.showError(activity, getString(R.string.input_correct_password)?.let { TextFormatter.format(it, "lf") } ?: "")
                    return
                }
                val dialog = ConfirmDialog(activity, getString(R.string.logout_account_confirm_text)?.let { TextFormatter.format(it, "lf") } ?: "")
                // The cancel request is sent only after the user confirms the dialog.
                dialog.setOnConfirm { viewModel.cancelAccount(password) }
                dialog.show(null, null)
            }
        }
    }

    override fun onCancelResult(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.showToast(getString(R.string.logout_account_success_text)?.let { text -> TextFormatter.format(text, "lf") } ?: "")
            // 清除本地保存的用户信息
            val context = AppHolder.getContext()
            if (context != null) {
                // Wipes the whole "userInfo" preferences file. apply() writes in the background.
                // The step is skipped when no context is held.
                val editor = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                editor.clear()
                editor.apply()
            }
            UserSessionHolder.saveToken("")
            UserSessionHolder.saveAccount("")
            UserSessionHolder.cachedUser = null
            UserSessionHolder.cachedProfile = null
            // Observers receive a code-200 Bean with null data. This screen's own observer skips
            // null data, so the shown username stays.
            val userBean = Bean<UserInfo>()
            userBean.code = 200
            userBean.data = null
            UserSessionHolder.userInfoLiveData.value = userBean
            // Event 107 is posted only after the local session is cleared, so subscribers see it
            // signed out.
            EventBusHolder.getDefault().post(BusEvent<Any?>(107, null))
            MobclickAgent.onProfileSignOff()
            finish()
        } else {
            ToastUtils.showToast(it.msg)
        }
    }

    /**
     * Errors are ignored here, and the user gets no message.
     */
    override fun onError(t: Throwable) {}

    override fun initView() {
        binding.fl.setPadding(
            0,
            activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { result -> if (result > 0) activity.resources.getDimensionPixelSize(result) else -1 },
            0,
            0
        )
        fullScreen = true
        UserSessionHolder.userInfoLiveData.observe(this) {
            if (it.data != null) binding.tvUsername.text = (it.data as UserInfo).username
        }
        val model = ViewModelProvider(this).get(UserInfoViewModel::class.java)
        // The view model is cast to BindingViewModel and CancelAccountViewModel. If it does not
        // implement them, a ClassCastException is thrown.
        val bindingViewModel = model as BindingViewModel
        // The context is held weakly, so the view model does not keep it alive.
        bindingViewModel.contextRef = WeakReference(baseContext)
        bindingViewModel.lifecycleOwner = this
        bindingViewModel.callback = this
        bindingViewModel.repository = bindingViewModel.createRepository()
        viewModel = bindingViewModel as CancelAccountViewModel
    }

    override fun inflateBinding(): ViewBinding =
        ActivitySafeCancelBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }
}
