package com.renrorel.cartoon.mvvm.model.bean.download

/** One chapter waiting in the download service's queue: the comic (work) id and the chapter id. */
class DownloadFileBean {
    var comicId: String? = null
    var chapterId: String? = null
}
