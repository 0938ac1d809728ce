package com.renrorel.cartoon.mvvm.model.bean

/** A coupon: type 3 is the special-event kind; remainTime is its expiry in epoch milliseconds. */
class VoucherDetail {
    var type = 0
    var amount = 0
    var remainTime = 0L
    var thumb: String? = null
}
