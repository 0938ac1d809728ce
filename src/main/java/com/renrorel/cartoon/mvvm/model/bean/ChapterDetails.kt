package com.renrorel.cartoon.mvvm.model.bean

/** One chapter's pages. */
class ChapterDetails {
    var chapter_id: String? = null
    var title: String? = null
    var work_title: String? = null
    var work_thumb: String? = null
    var vipComic = 0
    var status = 0
    var content: MutableList<Content>? = null

    /** One page image; id, title, position, count and type are set by the reader. */
    class Content {
        var url: String? = null
        var width = 0
        var height = 0
        var id: String? = null
        var title: String? = null
        var position = 0
        var count = 0
        var type = 0
    }
}
