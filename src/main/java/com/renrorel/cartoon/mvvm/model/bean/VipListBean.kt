package com.renrorel.cartoon.mvvm.model.bean

/** The VIP screen's products. */
class VipListBean {
    var list: List<PayItem>? = null
}
