/*
 * Reloads the first 100 followed comics every time the page resumes, and after each load asks the
 * parent ShelfFragment to refresh its edit button. In edit mode the delete button collects the
 * checked comics' ids by position and unfollows them in one call. On success the parent leaves
 * edit mode and the list reloads.
 */
package com.renrorel.cartoon.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.FollowViewModel
import app.ads.AdEventListener
import app.ads.ui.ToastUtils
import app.home.ui.ShelfFragment
import app.ui.adapter.ShelfCollectionAdapter
import app.ui.base.ResultCallback
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * The Shelf's collection page: the user's followed comics (`comic/my_comic` through
 * FollowViewModel), asked again each time the page shows. In edit mode the checked comics are
 * unfollowed together (`comic/batch_unfollow`).
 */
class ShelfCollectionFragment : Fragment() {
    var adEventListener: AdEventListener? = null
    val adapter: ShelfCollectionAdapter by lazy { ShelfCollectionAdapter(requireContext()) }
    private val followViewModel by lazy { getViewModel(FollowViewModel::class.java) }
    /**
     * Set in onCreateView, so calling setEditMode before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delete: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shelf_list, container, false)
        view.requireViewById<RecyclerView>(R.id.rv).adapter = adapter
        delete = view.requireViewById(R.id.tv_delete)
        delete.setOnClickListener { unfollowChecked() }
        return view
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * Null when the page is not hosted in a ShelfFragment, and the parent updates are then
     * skipped.
     */
    private fun shelf() = parentFragment as? ShelfFragment

    fun load() {
        // Asks for page 1 with 100 items only, so followed comics beyond the first 100 are not
        // shown.
        followViewModel.myComics(1, 100, object : ResultCallback<Bean<Page>> {
            override fun onSuccess(t: Bean<Page>) {
                // A non-200 response empties the list, while a failed call (onError) leaves the
                // list as it is.
                adapter.setItems(if (t.code == 200) t.data?.list.orEmpty() else emptyList())
                shelf()?.let { it.updateEditButton(it.currentTab) }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun setEditMode(editMode: Boolean) {
        adapter.editMode = editMode
        // A full rebind, so every row redraws for the new mode.
        adapter.notifyDataSetChanged()
        delete.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    private fun unfollowChecked() {
        // checkedStates is read by position: items A, B and C with states true, false and true
        // give "A,C".
        val ids = adapter.items.filterIndexed { index, _ -> adapter.checkedStates[index] }.joinToString(",") { it.id.orEmpty() }
        // When nothing is checked, no request is sent.
        if (ids.isEmpty()) return
        followViewModel.batchUnfollow(ids, object : ResultCallback<Bean<String>> {
            override fun onSuccess(t: Bean<String>) {
                // On a server error the message is shown and edit mode stays on.
                if (t.code != 200) {
                    ToastUtils.show(requireContext(), t.msg)
                    return
                }
                shelf()?.let { if (it.editMode) it.toggleEdit(it.currentTab) }
                load()
            }

            override fun onError(e: Throwable) {
            }
        })
    }
}
