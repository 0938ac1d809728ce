package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the screens built on a view binding: it shows the binding's root, registers with EventBus
 * and ActivityHolder while alive, and then runs initView and initListener.
 */
abstract class BaseViewPresenter<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: VB

    /** True while the status bar shows dark icons on a light background. */
    var statusBarDark = false

    fun getActivity(): BaseViewPresenter<VB> = this

    abstract fun initBinding(): VB

    abstract fun initView()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initBinding()
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        ActivityHolder.activities.add(this)
        initView()
        initListener()
    }

    /** Present so EventBus registration succeeds when a subclass handles no event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ErrorEvent<Any?>) {
    }

    @Suppress("DEPRECATION")
    fun updateStatusBar(dark: Boolean) {
        statusBarDark = dark
        val decorView = window.decorView
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        ActivityHolder.activities.remove(this)
        super.onDestroy()
    }
}
