/*
 * Handles a tap on a chapter's download icon on the details page. Chapters with status 1 need a
 * logged-in user, and taps rejected by ClickChecker are ignored. The tapped chapter and icon are
 * stored on the activity, and then the comic's download queue is looked up by work id. With no
 * queue, or with a queue that lacks this chapter, the page counter resets and the view model is
 * asked for the download count.
 */
package app.comic.ui

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import android.app.Activity
import app.tools.core.util.ActivityHolder
import app.base.tools.utils.ClickChecker
import app.tools.core.util.ToastHolder
import app.cartoon.common.data.db.DaoManager
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.ImageGridCardBinding
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226

/**
 * 章节下载操作绑定。
 *
 * 点击章节后检查现有下载任务状态；无任务时重置下载状态，
 * 任务中没有该章节时提示“漫画正在下载，请等待~”并重置下载状态。
 */
class ChapterDownloadBinder(private val detailsActivity: ComicDetailsActivityOINWAS20240226) :
    BaseRecyclerAdapter.OnItemClickListener<ImageGridCardBinding, ChapterList> {
    override fun onItemClick(view: View?, binding: ImageGridCardBinding, data: ChapterList, layoutId: Int) {
        if (data.status == 1 && detailsActivity.userInfo == null) {
            detailsActivity.showLoginPopup()
            return
        }
        if (!ClickChecker.isValidClick()) {
            return
        }

        // Because apply is inline, a return inside it leaves onItemClick itself.
        detailsActivity.apply {
            val workId = data.work_id
            if (workId.isNullOrBlank()) {
                return
            }
            currentChapter = data
            // The clicked view must be an ImageView; any other view type makes this cast throw.
            downloadIcon = view as ImageView
            val downloadDao = DaoManager.daoSession?.comicDownloadQueueBeanDao
            val downloadId = data.work_id!!
            // Any exception during the lookup is logged and treated as no queue, including a
            // missing session or DAO hitting the !! operator.
            val comicDownloadQueueBean = try {
                downloadDao!!.load(downloadId)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
            downloadQueueBean = comicDownloadQueueBean
            if (comicDownloadQueueBean == null) {
                page = 0
                detailsViewModel.getDownloadNum(0)
                if (currentChapter?.work_id != data.work_id) {
                }
            } else {
                // Matches queued entries by chapter id; when this chapter is already queued,
                // nothing further happens.
                val existingTask = comicDownloadQueueBean.downloadComics.find { downloadComic ->
                    downloadComic.chapter_id == data.chapter_id
                }
                if (existingTask == null) {
                    val message = "漫画正在下载，请等待~"
                    if (!message.isBlank()) {
                        val currentActivity: Activity? = ActivityHolder.currentActivity()
                        if (currentActivity != null && message != "") {
                            // 复用同一个 Toast 实例
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT)
                            }
                            ToastHolder.toast?.duration = Toast.LENGTH_SHORT
                            ToastHolder.toast?.setText(message)
                            ToastHolder.toast?.show()
                        }
                    }
                    page = 0
                    detailsViewModel.getDownloadNum(0)
                }
            }
        }
    }
}
