package app.ui.download

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.popup.BottomPopupDialog
import app.ui.download.adapter.DownloadChapterAdapter
import com.renrorel.cartoon.R

/**
 * The details page's download catalog, a bottom popup: the comic's name and status, the chapter
 * count, the downloads left today, and every chapter with its download button
 * ([DownloadChapterAdapter]).
 */
class DownloadPopup(activity: Activity) {
    /** The popup's views. */
    class Views(root: View) {
        val tvName: TextView = root.requireViewById(R.id.tv_download_name)
        val ivStatus: ImageView = root.requireViewById(R.id.iv_download_status)
        val tvCount: TextView = root.requireViewById(R.id.tv_download_count)
        val tvRemain: TextView = root.requireViewById(R.id.tv_download_remain)
        val rv: RecyclerView = root.requireViewById(R.id.rv_download)
    }

    private val root: View = LayoutInflater.from(activity).inflate(R.layout.dialog_download_chapters, null, false)
    val binding = Views(root)
    var adapter: DownloadChapterAdapter? = DownloadChapterAdapter(activity)
    var tvRemain: TextView? = binding.tvRemain
    var popup: BottomPopupDialog? = BottomPopupDialog(activity, root, Gravity.BOTTOM)

    init {
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = adapter
        popup?.setCancelable(true, true)
    }
}
