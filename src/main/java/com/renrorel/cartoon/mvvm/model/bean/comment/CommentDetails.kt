package com.renrorel.cartoon.mvvm.model.bean.comment

import com.renrorel.cartoon.mvvm.model.bean.Comic

/** A comment with the comic it is on. */
class CommentDetails {
    var comment: Comment? = null
    var book: Comic? = null
}
