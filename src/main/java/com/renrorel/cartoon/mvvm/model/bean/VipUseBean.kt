/*
 * Holds one nullable VIP time string, which is null until set.
 */
package com.renrorel.cartoon.mvvm.model.bean

class VipUseBean {
    var vipUsedTime: String? = null
}
