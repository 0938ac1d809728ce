package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.tools.core.util.JsonUtil
import app.ui.base.BaseViewPresenter
import app.ui.binding.ComicReadBinding
import app.ui.download.adapter.ComicImageAdapter
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean

/**
 * Reads a downloaded chapter offline (extra `DATA`, the chapter's DownloadComicBean as JSON): its
 * pages from the files DownloadService stored, in the reader's layout (ComicReadBinding) with
 * ComicImageAdapter; no request is made.
 */
class DownloadComicReadActivityOINWAS20240226 : BaseViewPresenter<ComicReadBinding>() {
    lateinit var chapter: DownloadComicBean
    val adapter by lazy { ComicImageAdapter(this) }

    override fun initBinding(): ComicReadBinding {
        val view = layoutInflater.inflate(R.layout.activity_comic_read, null, false)
        return ComicReadBinding(
            view as FrameLayout,
            view.requireViewById(R.id.bottom_ll),
            view.requireViewById(R.id.ll_progress),
            view.requireViewById(R.id.cl_brightness),
            view.requireViewById(R.id.read_left_panel),
            view.requireViewById(R.id.read_right_panel),
            view.requireViewById(R.id.top_fl),
            view.requireViewById(R.id.crrv),
            view.requireViewById(R.id.iv_chapter_previous),
            view.requireViewById(R.id.iv_night),
            view.requireViewById(R.id.top_iv_back),
            view.requireViewById(R.id.iv_details),
            view.requireViewById(R.id.iv_chapter_next),
            view.requireViewById(R.id.btn_catalog),
            view.requireViewById(R.id.iv_share),
            view.requireViewById(R.id.fl_ad_container),
            view.requireViewById(R.id.sb_progress),
            view.requireViewById(R.id.sb_brightness),
            view.requireViewById(R.id.springLayout),
            view.requireViewById(R.id.fl_bottom),
            view.requireViewById(R.id.iv_brightness_mode),
            view.requireViewById(R.id.top_tv_name),
            view.requireViewById(R.id.tv_progress),
            view.requireViewById(R.id.view_night),
            view.requireViewById(R.id.view_comment_mask)
        )
    }

    override fun initView() {
        chapter = JsonUtil.fromJson(intent.getStringExtra("DATA"), object : TypeToken<DownloadComicBean>() {})
        binding.titleText.text = chapter.title
        binding.pageList.layoutManager = LinearLayoutManager(this)
        binding.pageList.adapter = adapter
        adapter.setItems(chapter.content.orEmpty())
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view === binding.backImage) finish()
    }
}
