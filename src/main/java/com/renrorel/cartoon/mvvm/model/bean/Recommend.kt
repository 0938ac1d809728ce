package com.renrorel.cartoon.mvvm.model.bean

/** A group of recommended comics on a home tab. */
class Recommend {
    var id: String? = null
    var title: String? = null
    var titleImg: String? = null
    var titleType = 0
    var icon: String? = null
    var list: List<BannerInfo>? = null
}
