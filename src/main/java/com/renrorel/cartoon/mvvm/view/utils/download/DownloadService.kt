/*
 * Runs a background download queue for chapters. onCreate starts a loop on the IO dispatcher, and
 * onStartCommand feeds that loop through an unbounded channel. processingDownloadTasks drains the
 * channel, saving each chapter's progress in its queue row and calling downloadChapter. When the
 * channel is empty, waitingToStop waits for more work and either resumes the loop or stops the
 * service.
 */
package com.renrorel.cartoon.mvvm.view.utils.download

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.renrorel.cartoon.mvvm.model.bean.download.DownloadFileBean
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession

import app.cartoon.api.ComicRepositoryImpl
import app.cartoon.common.data.db.DaoManager
import app.comic.mvvm.view.util.CryptoUtils
import app.core.event.ErrorEvent
import android.net.Uri
import com.google.gson.Gson
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Downloads the queued chapters: for each (WORK_ID, CHAPTER_ID) it asks v/comic/chapter_detail for
 * the chapter's pages, stores each page image under the app's files ("download/work/chapter/n"),
 * points the chapter's stored pages at those files and keeps its status in the greenDAO queue row
 * (2 while downloading, 5 when every page is stored, 4 when a page could not be fetched), posting
 * ErrorEvent 667, on which the details page redraws its download list, at each change.
 */
class DownloadService : Service(), CoroutineScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Unlimited capacity means send in onStartCommand never suspends, however many chapters are
     * queued at once.
     */
    private val downloadQueue = Channel<DownloadFileBean>(Channel.UNLIMITED)
    private var pendingTasks = 0

    /**
     * The class launches into scope, which runs on Main with a SupervisorJob, so one failing child
     * coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // IO is used because downloadChapter blocks on the network and disk.
        launch(Dispatchers.IO) {
            //启动线程处理下载任务
            processingDownloadTasks()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //接收数据
        launch {
            val comic_id = intent?.getStringExtra("WORK_ID")
            val chapter_id = intent?.getStringExtra("CHAPTER_ID")
            // After a system restart the intent may be null, and then nothing is queued.
            if (comic_id != null && chapter_id != null) {
                pendingTasks++
                downloadQueue.send(DownloadFileBean().also {
                    it.comicId = comic_id
                    it.chapterId = chapter_id
                })
            }
        }
        // The base class chooses the restart behaviour.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The service gets about 16 s of idle time (11 s plus 5 s) before it shuts down. A task that
     * arrives in either window sends control back to the processing loop.
     */
    private suspend fun waitingToStop() {
        //等待11s后检查队列
        delay(11000)
        if (downloadQueue.isEmpty) {
            //仍无任务时再等待5s，之后关闭服务
            delay(5000)
            if (downloadQueue.isEmpty) {
                downloadQueue.close(null)
                stopSelf()//停止服务
            } else {
                processingDownloadTasks()
            }
        } else {
            processingDownloadTasks()
        }
    }

    private suspend fun processingDownloadTasks() {
        // This happens when onCreate's loop starts before the first send has landed.
        if (downloadQueue.isEmpty) {
            waitingToStop()
            return
        }

        while (true) {
            // This call suspends until a task arrives. The loop only exits after a task, once the
            // channel is empty.
            val task = downloadQueue.receive()
            val session: DaoSession? = DaoManager.daoSession
            val dao = session?.comicDownloadQueueBeanDao
            // The work id is the row key, and one row holds the list of all that work's chapters.
            val id: String = task.comicId!!
            val childComic: ComicDownloadQueueBean? = try {
                dao!!.load(id)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the load fails, the task is dropped and only the counter changes.
                null
            }
            if (childComic != null) {
                childComic.downloadComics?.forEach { comicBean ->
                    if (comicBean.chapter_id == task.chapterId) {
                        // Status 2 is saved and posted before the blocking download, so listeners
                        // see the chapter as in progress.
                        comicBean.status = 2
                        dao!!.update(childComic)
                        EventBus.getDefault().post(ErrorEvent(667, comicBean))
                        comicBean.status = if (downloadChapter(comicBean)) 5 else 4
                        // The whole row is written back because the chapter and its new content
                        // live inside it.
                        dao.update(childComic)
                        //通知某个下载完成
                        EventBus.getDefault().post(ErrorEvent(667, comicBean))
                    }
                }
            }
            pendingTasks--
            if (downloadQueue.isEmpty)
                break
        }

        waitingToStop()
    }

    /** Fetches the chapter's pages and stores each image; true when every page is stored. */
    private fun downloadChapter(comicBean: DownloadComicBean): Boolean = try {
        // blockingFirst holds this IO coroutine until the repository emits.
        val answer = ComicRepositoryImpl().fetchToken(comicBean.workId, comicBean.chapter_id, 0).blockingFirst()
        val details = if (answer.code == 200) {
            // Only a 200 answer is decrypted and parsed, and any other code counts as failure.
            Gson().fromJson(CryptoUtils.decrypt(answer.data), ChapterDetails::class.java)
        } else null
        val pages = details?.content
        if (pages.isNullOrEmpty()) {
            false
        } else {
            // For example, workId 12 and chapter 34 give filesDir/download/12/34, with pages
            // stored as files 1, 2, 3 in list order.
            val folder = File(filesDir, "download/" + comicBean.workId + "/" + comicBean.chapter_id)
            folder.mkdirs()
            pages.forEachIndexed { index, page ->
                val file = File(folder, (index + 1).toString())
                client.newCall(Request.Builder().url(page.url!!).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("page " + page.url + ": " + response.code())
                    file.writeBytes(response.body()!!.bytes())
                }
                // The page now points at its local file URI.
                page.url = Uri.fromFile(file).toString()
            }
            // The caller saves this change through dao.update.
            comicBean.content = pages
            true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * One client is shared by every page request.
     */
    private val client = OkHttpClient()
}
