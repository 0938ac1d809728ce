package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.core.event.ErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the pages built on a view binding: it shows what [bindingInflater] inflates, registers
 * with EventBus while its view lives, then runs initViews, initData and initListener. Subclasses
 * handle their views' taps in onClick.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), View.OnClickListener {
    abstract val bindingInflater: (LayoutInflater) -> B

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initViews()
        initData()
        initListener()
    }

    open fun initViews() {}

    open fun initData() {}

    open fun initListener() {}

    /** Present so EventBus registration succeeds when a page handles no event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ErrorEvent<Any>) {
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
