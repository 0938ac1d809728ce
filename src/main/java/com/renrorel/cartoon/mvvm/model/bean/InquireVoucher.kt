package com.renrorel.cartoon.mvvm.model.bean

/** The user's coupon offer: received 0 is not yet claimed. */
class InquireVoucher {
    var id: String? = null
    var received = 0
}
