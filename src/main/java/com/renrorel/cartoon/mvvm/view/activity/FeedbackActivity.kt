/*
 * Finds the two text fields in initView and, on submit, passes their text to the view model; the
 * answer returns through the ResponseCallback methods. A code of 200 toasts the sent message and
 * closes the screen. Any other code toasts the server's msg and keeps the fields as typed, so the
 * user can edit and submit again.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.account.FeedbackViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.ResponseCallback
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * Feedback (the Mine tab's "意见反馈"): sends the written content and the optional email with
 * `about/feedback` through FeedbackViewModel; the server's answer is shown, and a sent feedback
 * closes the screen.
 */
class FeedbackActivity : BaseViewPresenter<ViewBinding>(), ResponseCallback {
    /**
     * Created through getViewModel on the first submit.
     */
    private val feedbackViewModel by lazy { getViewModel(FeedbackViewModel::class.java) }
    private lateinit var content: EditText
    private lateinit var email: EditText

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        // Both fields are looked up here, before initListener makes onClick reachable.
        content = binding.root.requireViewById(R.id.et_content)
        email = binding.root.requireViewById(R.id.et_email)
    }

    override fun initListener() {
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.tv_submit).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // Both fields are sent exactly as typed, with no check here; whether empty text is
            // accepted shows only in the reply to onResponse.
            R.id.tv_submit -> feedbackViewModel.onCredentialsSaved(content.text.toString(), email.text.toString())
        }
    }

    override fun onResponse(response: Bean<Any>) {
        if (response.code == 200) {
            ToastUtils.show(this, getString(R.string.feedback_sent))
            finish()
        } else {
            ToastUtils.show(this, response.msg)
        }
    }

    override fun onError(e: Throwable) {
    }
}
