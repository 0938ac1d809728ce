package com.renrorel.cartoon.mvvm.model.bean

/** A comic: its details, cover images and the user's follow and like state. */
class Comic {
    var id: String? = null
    var title: String? = null
    var author: String? = null
    var describe: String? = null
    var categories: List<String>? = null
    var heat = 0
    var vThumb: String? = null
    var hThumb: String? = null
    var isNew = 0
    var isFollow = 0
    var isEnd = 0
    var free = 0
    var isLike = 0

    fun getvThumb(): String? = vThumb

    fun gethThumb(): String? = hThumb
}
