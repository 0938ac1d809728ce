package com.renrorel.cartoon.mvvm.model.bean

/** A joint-membership conversion code: status 0 not redeemed, 1 redeemed. */
class JointMemberBean {
    var conversion_code: String? = null
    var status = 0
}
