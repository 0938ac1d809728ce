package com.renrorel.cartoon.mvvm.model.bean

/** One chapter of a comic's chapter list: free (status 0) or paid (status 1), bought or not. */
class ChapterList {
    var id: String? = null
    var work_id: String? = null
    var chapter_id: String? = null
    var title: String? = null
    var thumb: String? = null
    var chapter_thumb: String? = null
    var status = 0
    var is_buy = 0
    var is_new = 0
    var is_read = 0
    var price = 0
}
