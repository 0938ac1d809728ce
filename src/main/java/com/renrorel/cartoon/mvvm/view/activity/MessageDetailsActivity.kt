package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.core.util.TimeFormatter
import app.tools.core.util.JsonUtil
import app.ui.base.BaseViewPresenter
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage

/**
 * One system message, as a row of the message list opens it: the "data" extra (the message as
 * JSON) shown as its title, time and full text.
 */
class MessageDetailsActivity : BaseViewPresenter<ViewBinding>() {
    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_message_details, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        val message = intent.getStringExtra("data")?.let { JsonUtil.fromJson(it, object : TypeToken<SystemMessage>() {}) }
            ?: return
        binding.root.requireViewById<TextView>(R.id.tv_title).text = message.title
        binding.root.requireViewById<TextView>(R.id.tv_time).text = TimeFormatter.format(message.time.toString())
        binding.root.requireViewById<TextView>(R.id.tv_content).text = message.content
    }

    override fun initListener() {
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }
}
