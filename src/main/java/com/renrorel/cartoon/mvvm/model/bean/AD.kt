package com.renrorel.cartoon.mvvm.model.bean

/** A promotion slot's content and where a tap on it leads. */
class AD {
    var adId = 0
    var icon: String? = null
    var name: String? = null
    var h5: String? = null
    var bookId: String? = null
    var chapterId: String? = null
    var dumpType = 0
    var loginType = 0
}
