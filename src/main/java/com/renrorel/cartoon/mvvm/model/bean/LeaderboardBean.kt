package com.renrorel.cartoon.mvvm.model.bean

/** One ranking; isCheck marks the one shown. */
class LeaderboardBean {
    var id: String? = null
    var title: String? = null
    var isCheck = false
}
