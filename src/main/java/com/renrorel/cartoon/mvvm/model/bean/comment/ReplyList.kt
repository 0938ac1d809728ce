package com.renrorel.cartoon.mvvm.model.bean.comment

/** One page of a comment's replies. */
class ReplyList {
    var list: List<Reply>? = null
    var total = 0
}
