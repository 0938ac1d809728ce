package com.renrorel.cartoon.mvvm.model.bean

/** A group of recommended comics on a home tab. */
class Recommend {
    var id: String? = null
    var title: String? = null
    var titleImg: String? = null
    var titleType = 0
    /** Card style of the group on the Home feed (1 to 8, see the feed's rebuildCards). */
    var styleType = 0
    var abTest: String? = null
    var icon: String? = null
    var list: List<BannerInfo>? = null
}
