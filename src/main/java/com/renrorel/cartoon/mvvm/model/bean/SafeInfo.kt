package com.renrorel.cartoon.mvvm.model.bean

/** The account's security facts. */
class SafeInfo {
    var mobile: String? = null
}
