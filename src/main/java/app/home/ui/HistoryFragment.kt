/*
 * Lists reading-history rows from the greenDAO history table and reloads them on every resume and
 * after each delete. A parent ShelfFragment switches edit mode through setEditMode and is asked
 * after each load to update its edit button. Deleting checked rows also makes that parent leave
 * edit mode when it is on. Without a ShelfFragment parent, these parent calls are skipped.
 */
package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdEventListener
import app.cartoon.common.data.db.DaoManager
import app.state.AppGlobals
import app.ui.adapter.ShelfHistoryAdapter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao

/**
 * The Shelf's history page: the reading-history rows the reader keeps in greenDAO (the user's and
 * those kept signed out), newest first, read again each time the page shows; a row continues
 * reading. In edit mode the checked rows are deleted.
 */
class HistoryFragment : Fragment() {
    var adEventListener: AdEventListener? = null
    val adapter: ShelfHistoryAdapter by lazy { ShelfHistoryAdapter(requireContext()) }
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

    fun load() {
        // Keeps rows whose Uid equals the current token or is empty, so rows saved while signed
        // out show for any user. A null token is read as empty, which leaves only those signed-out
        // rows. Rows come newest UpdateTime first.
        val query = DaoManager.daoSession.dtoComicHistoryDao.queryBuilder()
        val rows = query.where(
            query.or(DtoComicHistoryDao.Properties.Uid.eq(AppGlobals.token ?: ""), DtoComicHistoryDao.Properties.Uid.eq(""))
        ).orderDesc(DtoComicHistoryDao.Properties.UpdateTime).list()
        adapter.setItems(rows)
        (parentFragment as? ShelfFragment)?.let { it.updateEditButton(it.currentTab) }
    }

    fun setEditMode(editMode: Boolean) {
        adapter.editMode = editMode
        adapter.notifyDataSetChanged()
        delete.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    private fun deleteChecked() {
        // checkedStates is read by row index, so it must stay aligned with adapter.items. When
        // nothing is checked, the method returns before touching the database.
        val checked = adapter.items.filterIndexed { index, _ -> adapter.checkedStates[index] }
        if (checked.isEmpty()) return
        DaoManager.daoSession.dtoComicHistoryDao.deleteInTx(checked)
        (parentFragment as? ShelfFragment)?.let { if (it.editMode) it.toggleEdit(it.currentTab) }
        // Reloads from the database so the list and the parent's edit button reflect the deletion.
        load()
    }
}
