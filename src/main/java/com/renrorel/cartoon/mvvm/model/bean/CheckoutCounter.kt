package com.renrorel.cartoon.mvvm.model.bean

/** A way to pay at the checkout. */
class CheckoutCounter {
    var id: String? = null
    var icon: String? = null
    var name: String? = null
    var type = 0
    var miniAppId: String? = null
    var path: String? = null
}
