package com.renrorel.cartoon.mvvm.model.bean

/** A group of help questions. */
class QuestionType {
    var title: String? = null
    var list: List<Question>? = null
}
