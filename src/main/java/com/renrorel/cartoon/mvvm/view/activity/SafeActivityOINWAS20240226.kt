/*
 * Account security page. initView gets a SafePresenter, and onResume asks it for the account state
 * each time the page comes to the front. onSafeInfo keeps that state in `safeInfo` and switches
 * the rows to match it. Clicks are routed by view id. The WeChat bind spans two steps: a tap sets
 * `bindingWechat`, and event 106 then sends the bind. Bind and unbind answers both trigger a fresh
 * request, so the rows follow the server.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.SafePresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.SafeCallback
import app.core.event.ErrorEvent
import app.lib.common.base.ui.utils.WxLoginClickListener
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.ProfileBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.SafeInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Account security (`my/safe`), opened from the settings page's account row: shows the bound
 * mobile and opens binding a mobile (none bound yet) or changing it, changing the password and
 * cancelling the account; the WeChat row binds WeChat (its auth code comes back as event 106) or
 * unbinds it. The page asks again each time it comes back to the front.
 */
class SafeActivityOINWAS20240226 : BaseViewPresenter<ProfileBinding>(), SafeCallback {
    /**
     * Assigned in initView, which has to run before onResume; otherwise the lateinit read throws.
     */
    private lateinit var safePresenter: SafePresenter
    private var safeInfo: SafeInfo? = null

    /** Set while WeChat is asked for a code to bind, so event 106 binds instead of signing in here. */
    private var bindingWechat = false

    /**
     * Builds ProfileBinding by hand. requireViewById throws at once if the layout lacks any of
     * these ids, and the root must be a LinearLayout or the cast fails.
     */
    override fun initBinding(): ProfileBinding {
        val view = layoutInflater.inflate(R.layout.activity_safe, null, false)
        return ProfileBinding(
            view as LinearLayout, view.requireViewById<ConstraintLayout>(R.id.cl_bind_mobile),
            view.requireViewById<ConstraintLayout>(R.id.cl_password), view.requireViewById<ConstraintLayout>(R.id.cl_wechat),
            view.requireViewById<ConstraintLayout>(R.id.cl_change_mobile), view.requireViewById<ConstraintLayout>(R.id.cl_cancel),
            view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<ImageView>(R.id.ivBack),
            view.requireViewById<ImageView>(R.id.iv_arrow_mobile), view.requireViewById<ImageView>(R.id.iv_arrow_password),
            view.requireViewById<ImageView>(R.id.iv_arrow_cancel), view.requireViewById<LinearLayout>(R.id.ll_rows),
            view.requireViewById<TextView>(R.id.tv_mobile), view.requireViewById<TextView>(R.id.tv_password),
            view.requireViewById<TextView>(R.id.tv_wechat), view.requireViewById<TextView>(R.id.tvTitle)
        )
    }

    override fun initView() {
        binding.rankText.setText(R.string.account_safe)
        safePresenter = getViewModel(SafePresenter::class.java)
    }

    override fun initListener() {
        // All six views route to onClick, which tells them apart by id.
        binding.avatar.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.sideLayout.setOnClickListener(this)
        binding.bodyLayout.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        safePresenter.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.cl_bind_mobile -> ActivityHolder.startActivity(SafeBindMobileActivityOINWAS20240226::class.java)
            R.id.cl_change_mobile -> ActivityHolder.startActivity(SafeChangeBindMobileActivityOINWAS20240226::class.java)
            // Passes the password flag from the last answer, or 0 before any answer has arrived.
            R.id.cl_password -> ActivityHolder.startActivity(
                SafeChangePasswordActivityOINWAS20240226::class.java, Bundle().apply { putInt("password", safeInfo?.password ?: 0) }
            )
            R.id.cl_cancel -> ActivityHolder.startActivity(SafeCancelActivityOINWAS20240226::class.java)
            R.id.cl_wechat -> {
                // Taps before the first successful answer do nothing.
                val info = safeInfo ?: return
                // wechat equal to 1 is treated as bound and unbinds; any other value starts a
                // WeChat bind.
                if (info.wechat == 1) {
                    safePresenter.unbind("1")
                } else {
                    // Set before the WeChat request starts, so it is already set when event 106
                    // comes back.
                    bindingWechat = true
                    WxLoginClickListener(this).onClick(v)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        // Code 106 is handled only while a bind is pending. The flag is cleared first, so a
        // repeated event cannot bind twice.
        if (event.code == 106 && bindingWechat) {
            bindingWechat = false
            safePresenter.bindWechat(event.data.toString())
        }
    }

    override fun onSafeInfo(safeResponse: Bean<SafeInfo>) {
        val info = safeResponse.data
        // A refused answer or null data shows the message and keeps the earlier state and rows.
        if (safeResponse.code != 200 || info == null) {
            ToastUtils.show(this, safeResponse.msg)
            return
        }
        safeInfo = info
        // A null or empty mobile counts as unbound; the bind row then shows and the change row
        // hides.
        val bound = !info.mobile.isNullOrEmpty()
        binding.headerLayout.visibility = if (bound) View.GONE else View.VISIBLE
        binding.sideLayout.visibility = if (bound) View.VISIBLE else View.GONE
        binding.nameText.text = info.mobile ?: ""
        // Only the value 1 reads as set or bound; 0, other numbers and missing values read as not.
        binding.levelText.setText(if (info.password == 1) R.string.safe_set else R.string.safe_not_set)
        binding.scoreText.setText(if (info.wechat == 1) R.string.safe_bound else R.string.safe_not_bound)
    }

    /**
     * Both answers share one handler.
     */
    override fun onSafeUpdated(safeResponse: Bean<Any>) = onWechatChanged(safeResponse)

    override fun onSafeVerified(safeResponse: Bean<Any>) = onWechatChanged(safeResponse)

    /** A bind or unbind answer: refused ones show their reason; either way the page asks again. */
    private fun onWechatChanged(answer: Bean<Any>) {
        // Asks for the state again even after a refusal, so the WeChat row always reflects the
        // server.
        if (answer.code != 200) ToastUtils.show(this, answer.msg)
        safePresenter.onStart()
    }

    override fun onError(e: Throwable) {
        // Any failed request clears the flag. If one fails while WeChat is still answering, the
        // later event 106 is ignored.
        bindingWechat = false
    }
}
