package com.renrorel.cartoon.mvvm.model.bean.comment

/** A reply to a comment or to another reply. */
class Reply {
    var id: String? = null
    var commentId: String? = null
    var fromAvatar: String? = null
    var fromName: String? = null
    var level = 0
    var replyTime: String? = null
    var isLike = 0
    var likeCount = 0
    var toId: String? = null
    var toName: String? = null
    var content: String? = null
}
