package com.renrorel.cartoon.mvvm.model.bean

/** A banner or list entry and where a tap on it leads (dumpType: 1 details, 2 reader, 3 web, 4 wallet, 5 special event). */
class BannerInfo {
    var id: String? = null
    var title: String? = null
    var thumb: String? = null
    var desc: String? = null
    var author: String? = null
    var categories: List<String>? = null
    var is_new = 0
    var isShowVipIc = false
    var position = 0
    var dumpType = 0
    var bookId: String? = null
    var chapterId: String? = null
    var h5Url: String? = null
}
