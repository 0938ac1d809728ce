package com.renrorel.cartoon.mvvm.model.bean

/** An order's state: orderStatus 1 is paid. */
class PayResult {
    var orderId: String? = null
    var orderStatus = 0
}
