package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import app.ui.base.BaseViewPresenter
import app.ui.binding.FrameTextBinding
import com.renrorel.cartoon.R

/** Tells that the refund request was sent and will be handled; the icon closes it. */
class SubmitSuccessActivityOINWAS20240226 : BaseViewPresenter<FrameTextBinding>() {
    override fun initBinding(): FrameTextBinding =
        FrameTextBinding.bind(layoutInflater.inflate(R.layout.activity_submit_success, null, false))

    override fun initView() {
        updateStatusBar(true)
    }

    override fun initListener() {
        binding.iconImage.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view === binding.iconImage) finish()
    }
}
