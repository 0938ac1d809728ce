/*
 * Describes one purchasable product with nullable text fields and integer flags, plus a nested
 * storyExt that holds its own id, name, price, old price and description. Every field of both
 * classes starts as null or 0 until it is set.
 */
package com.renrorel.cartoon.mvvm.model.bean

/** A product on a pay screen: coins (type 1) or a VIP package. */
class PayItem {
    var id: String? = null
    var title: String? = null
    var price: String? = null
    var type = 0
    var story_ext: storyExt? = null
    var center_info: String? = null
    var sub_title_b: String? = null
    var sub_title_c: String? = null
    var is_first = 0
    var expiry_date: Int? = null
    var discountedPrice: String? = null
    var originalPrice: String? = null

    class storyExt {
        var id: String? = null
        var name: String? = null
        var price: String? = null
        var old_price: String? = null
        var des: String? = null
    }
}
