package com.renrorel.cartoon.mvvm.model.bean.comment

/** A comment with its first replies. */
class CommentList {
    var comment: Comment? = null
    var replies: List<Reply>? = null
}
