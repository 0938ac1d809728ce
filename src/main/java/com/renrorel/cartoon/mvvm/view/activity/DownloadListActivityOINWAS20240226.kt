package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cartoon.common.data.db.DaoManager
import app.ui.base.BaseViewPresenter
import app.ui.download.adapter.DownloadListAdapter
import com.renrorel.cartoon.R

/**
 * A downloaded comic's chapters (extras `COMIC_ID`, `COMIC_COMPLETE_COUNT`, as the Shelf's download
 * page passes them): the chapters of its greenDAO download row that DownloadService finished
 * (status 5); a chapter opens DownloadComicReadActivityOINWAS20240226 on its stored pages.
 */
class DownloadListActivityOINWAS20240226 : BaseViewPresenter<ViewBinding>() {
    private val adapter by lazy { DownloadListAdapter(this) }

    override fun initBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_download_list, null, false)
        return ViewBinding { view }
    }

    override fun initView() {
        val queue = DaoManager.daoSession.comicDownloadQueueBeanDao.load(intent.getStringExtra("COMIC_ID"))
        binding.root.requireViewById<TextView>(R.id.tv_title).text = queue?.comicTitle ?: ""
        binding.root.requireViewById<TextView>(R.id.tv_download_count).text =
            getString(R.string.download_complete_count, intent.getStringExtra("COMIC_COMPLETE_COUNT") ?: "0")
        binding.root.requireViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setItems(queue?.downloadComics.orEmpty().filter { it.status == 5 })
    }

    override fun initListener() {
        binding.root.requireViewById<View>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }
}
