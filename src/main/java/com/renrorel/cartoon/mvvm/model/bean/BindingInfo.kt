package com.renrorel.cartoon.mvvm.model.bean

/** Which sign-in methods the account has bound. */
class BindingInfo {
    var mobile: String? = null
    var wechat = 0
    var qq = 0
}
