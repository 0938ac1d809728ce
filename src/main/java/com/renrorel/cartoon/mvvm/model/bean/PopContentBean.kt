package com.renrorel.cartoon.mvvm.model.bean

/** A popup's content. */
class PopContentBean {
    var title: String? = null
    var content: String? = null
}
