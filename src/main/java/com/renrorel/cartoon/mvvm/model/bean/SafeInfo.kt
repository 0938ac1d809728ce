package com.renrorel.cartoon.mvvm.model.bean

/** The account's security facts: the masked mobile, and 1 when a password / WeChat is set. */
class SafeInfo {
    var mobile: String? = null
    var password = 0
    var wechat = 0
}
