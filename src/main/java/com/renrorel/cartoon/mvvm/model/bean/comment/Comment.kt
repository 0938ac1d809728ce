package com.renrorel.cartoon.mvvm.model.bean.comment

/** A comment on a comic chapter, with its like and reply counts. */
class Comment {
    var id: String? = null
    var userAvatar: String? = null
    var userName: String? = null
    var level = 0
    var commentTime: String? = null
    var chapterId: String? = null
    var chapterTitle: String? = null
    var content: String? = null
    var likeCount = 0
    var isLike = 0
    var count = 0
}
