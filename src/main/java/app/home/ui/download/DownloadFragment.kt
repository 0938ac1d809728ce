/*
 * Lists download-queue rows loaded from greenDAO and reloads them on every resume and after each
 * delete. A parent ShelfFragment sets edit mode through setEditMode and is asked after each load
 * to refresh its edit button. A delete also ends the parent's edit mode if it is on.
 */
package app.home.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdActionListener
import app.cartoon.common.data.db.DaoManager
import app.home.ui.ShelfFragment
import app.ui.download.adapter.DownloadQueueAdapter
import com.renrorel.cartoon.R

/**
 * The Shelf's download page: the comics whose chapters DownloadService keeps in greenDAO, read
 * again each time the page shows; a row opens the comic's downloaded chapters. In edit mode the
 * checked comics' rows are deleted.
 */
class DownloadFragment : Fragment() {
    var adActionListener: AdActionListener? = null
    val adapter: DownloadQueueAdapter by lazy { DownloadQueueAdapter(requireContext()) }
    private lateinit var delete: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shelf_list, container, false)
        view.requireViewById<RecyclerView>(R.id.rv).adapter = adapter
        delete = view.requireViewById(R.id.tv_delete)
        delete.setOnClickListener { deleteChecked() }
        return view
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // loadAll returns every row with no filter by user, unlike the history page's query.
        adapter.setItems(DaoManager.daoSession.comicDownloadQueueBeanDao.loadAll())
        (parentFragment as? ShelfFragment)?.let { it.updateEditButton(it.currentTab) }
    }

    fun setEditMode(editMode: Boolean) {
        adapter.editMode = editMode
        adapter.notifyDataSetChanged()
        delete.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    private fun deleteChecked() {
        // checkedItems is read by position, so it must match adapter.items. When none is checked,
        // nothing is deleted. Otherwise load() afterwards refreshes the list from the database.
        val checked = adapter.items.filterIndexed { index, _ -> adapter.checkedItems[index] }
        if (checked.isEmpty()) return
        DaoManager.daoSession.comicDownloadQueueBeanDao.deleteInTx(checked)
        (parentFragment as? ShelfFragment)?.let { if (it.editMode) it.toggleEdit(it.currentTab) }
        load()
    }
}
