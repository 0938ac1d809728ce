/*
 * Shows two RecyclerViews fed by MessageViewModel. load() starts the requests, and each answer
 * comes back through a MessageListCallback method that hands its list to one adapter. A read
 * answer with code 200 runs load() again, so both lists refresh together. Any other code shows the
 * server's message as a toast.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.MessageViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.MessageListCallback
import app.ui.adapter.InteractMessageAdapter
import app.ui.adapter.SystemMessageAdapter
import app.ui.base.BaseViewPresenter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage
import com.renrorel.cartoon.mvvm.model.bean.message.MessageList
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage
import com.shulin.tools.bean.Bean
import com.shulin.tools.base.getViewModel

/**
 * Messages (MineFragment's "消息中心"): the system messages (`message/system_list`, rows of
 * [SystemMessageAdapter], a tap opens [MessageDetailsActivity]) and the interactions
 * (`message/interact_list`, rows of [InteractMessageAdapter], a tap opens the comment detail)
 * through MessageViewModel; a tap marks an unread row read. "clear" marks them all read
 * (`message/clear`) and asks both lists again.
 */
class MessageActivity : BaseViewPresenter<ViewBinding>(), MessageListCallback {
    /**
     * Created on first use, which is the load() call at the end of initView.
     */
    private val messageViewModel by lazy { getViewModel(MessageViewModel::class.java) }
    lateinit var systemAdapter: SystemMessageAdapter
    lateinit var interactAdapter: InteractMessageAdapter

    /**
     * The ViewBinding lambda returns the inflated layout as root. Every view is then looked up
     * with requireViewById, which throws if the id is absent.
     */
    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_message, null, false)
        return ViewBinding { view }
    }

    /**
     * Both adapters are assigned before load() runs, because the list callbacks write into these
     * lateinit fields. An answer arriving before this would throw
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        systemAdapter = SystemMessageAdapter(this)
        interactAdapter = InteractMessageAdapter(this)
        binding.root.requireViewById<RecyclerView>(R.id.rv_system).apply {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            adapter = systemAdapter
        }
        binding.root.requireViewById<RecyclerView>(R.id.rv_interact).apply {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            adapter = interactAdapter
        }
        load()
    }

    /**
     * Sends the same arguments, 1 and 20, to onScrolled and onSizeChanged. This runs once from
     * initView and again after every read answer with code 200.
     */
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
            // Hands onTitleChanged an empty string; the reply this screen reacts to arrives
            // through onMessageRead.
            R.id.tv_clear -> messageViewModel.onTitleChanged("")
        }
    }

    /**
     * A missing data or list is passed on as an empty list rather than skipped.
     */
    override fun onSystemMessages(infoListResponse: Bean<MessageList<SystemMessage>>) {
        systemAdapter.setItems(infoListResponse.data?.list ?: emptyList())
    }

    override fun onInteractMessages(infoListResponse: Bean<MessageList<InteractMessage>>) {
        interactAdapter.setItems(infoListResponse.data?.list ?: emptyList<InteractMessage>())
    }

    override fun onMessageRead(infoListResponse: Bean<Any>) {
        if (infoListResponse.code == 200) load() else ToastUtils.show(this, infoListResponse.msg)
    }

    /**
     * Thrown errors are dropped: no message is shown and both adapters are left untouched.
     */
    override fun onError(e: Throwable) {
    }
}
