package com.shulin.tools.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewModel
import java.lang.ref.WeakReference

/**
 * The screen's view model of [cls], joined to it as the launcher joins its own: the context, the
 * screen as lifecycle owner and as view (its callback), then the model from createModel.
 */
fun <VM : BaseViewModel<*, *>> FragmentActivity.getViewModel(cls: Class<VM>): VM =
    ViewModelProvider(this).get(cls).also { attach(it, this, this) }

fun <VM : BaseViewModel<*, *>> Fragment.getViewModel(cls: Class<VM>): VM =
    ViewModelProvider(this).get(cls).also { attach(it, this, this) }

@Suppress("UNCHECKED_CAST")
private fun attach(viewModel: BaseViewModel<*, *>, owner: LifecycleOwner, view: Any) {
    val model = viewModel as BaseViewModel<Any?, Any?>
    model.contextReference = WeakReference((owner as? Fragment)?.requireContext() ?: owner as FragmentActivity)
    model.activity = owner
    model.view = view
    model.model = model.createModel()
}
