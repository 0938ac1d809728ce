package com.renrorel.cartoon.mvvm.model.bean.download

/** The download allowance: download_num used today (of 50 free); notice 0 free, 1 costs coins, 2 not enough coins. */
class ComicDownloadBean {
    var download_num: String? = null
    var notice = 0
}
