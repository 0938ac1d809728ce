package com.renrorel.cartoon.mvvm.view.utils.download

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.renrorel.cartoon.mvvm.model.bean.download.DownloadFileBean
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession

import base.data.local.db.manager.DatabaseHolder
import base.event.bus.model.ErrorEvent
import org.greenrobot.eventbus.EventBus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadService : Service(), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val downloadQueue = Channel<DownloadFileBean>(Channel.UNLIMITED)
    private var pendingTasks = 0

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // One processing loop per service instance, run off the main thread.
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
            // Both extras are required; an intent missing either one queues nothing.
            if (comic_id != null && chapter_id != null) {
                pendingTasks++
                downloadQueue.send(DownloadFileBean().also {
                    it.comicId = comic_id
                    it.chapterId = chapter_id
                })
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The service stops only after 16 s (11 s + 5 s) with the queue empty at both checks;
     * otherwise processing resumes.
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
        if (downloadQueue.isEmpty) {
            waitingToStop()
            return
        }

        // Drains the queue until it is empty, then returns to the idle wait.
        while (true) {
            val task = downloadQueue.receive()
            val session: DaoSession? = DatabaseHolder.daoSession
            val dao = session?.comicDownloadQueueBeanDao
            val id: String = task.comicId!!
            // A failed lookup counts as no record, so the task is dropped without an event.
            val childComic: ComicDownloadQueueBean? = try {
                dao!!.load(id)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (childComic != null) {
                childComic.downloadComics?.forEach { comicBean ->
                    if (comicBean.chapter_id == task.chapterId) {
                        //通知某个下载完成
                        EventBus.getDefault().post(ErrorEvent(666, comicBean))
                    }
                }
            }
            pendingTasks--
            if (downloadQueue.isEmpty)
                break
        }

        waitingToStop()
    }
}
