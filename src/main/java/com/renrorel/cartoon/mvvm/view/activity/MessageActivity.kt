package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import app.account.MessageViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.MessageListCallback
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage
import com.shulin.tools.bean.Bean
import com.shulin.tools.base.getViewModel

/**
 * Messages (MineFragment's "消息中心"): the system messages (`message/system_list`) and the
 * interactions (`message/interact_list`) through MessageViewModel, each row its title or sender and
 * its text, an unread one marked with a dot; "clear" marks them all read (`message/clear`) and asks both lists again.
 */
class MessageActivity : BaseViewPresenter<ViewBinding>(), MessageListCallback {
    private val messageViewModel by lazy { getViewModel(MessageViewModel::class.java) }
    private lateinit var systemAdapter: ArrayAdapter<String>
    private lateinit var interactAdapter: ArrayAdapter<String>

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_message, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        systemAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        interactAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        binding.root.requireViewById<ListView>(R.id.lv_system).adapter = systemAdapter
        binding.root.requireViewById<ListView>(R.id.lv_interact).adapter = interactAdapter
        load()
    }

    private fun load() {
        messageViewModel.onScrolled(1, 20)
        messageViewModel.onSizeChanged(1, 20)
    }

    override fun initListener() {
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.tv_clear).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_clear -> messageViewModel.onTitleChanged("")
        }
    }

    override fun onSystemMessages(infoListResponse: Bean<MessageList<SystemMessage>>) {
        systemAdapter.clear()
        infoListResponse.data?.list?.forEach { systemAdapter.add(unreadMark(it.isRead) + "${it.title}：${it.content}") }
    }

    override fun onInteractMessages(infoListResponse: Bean<MessageList<InteractMessage>>) {
        interactAdapter.clear()
        infoListResponse.data?.list?.forEach { interactAdapter.add(unreadMark(it.isRead) + "${it.fromName}：${it.content}") }
    }

    /** An unread message's row starts with a dot. */
    private fun unreadMark(isRead: Int) = if (isRead != 1) "● " else ""

    override fun onMessageRead(infoListResponse: Bean<Any>) {
        if (infoListResponse.code == 200) load() else ToastUtils.show(this, infoListResponse.msg)
    }

    override fun onError(e: Throwable) {
    }
}
