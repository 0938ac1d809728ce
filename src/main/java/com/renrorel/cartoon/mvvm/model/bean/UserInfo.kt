/*
 * Holds a user's profile, access token and account flags as mutable fields. Strings start as null
 * and integer flags start at 0, so a flag that is never set reads as 0.
 */
package com.renrorel.cartoon.mvvm.model.bean

/** The signed-in user (or tourist) with VIP state and coins. */
class UserInfo {
    var id: String? = null
    var access_token: String? = null
    var username: String? = null
    var thumb: String? = null
    var sex = 0
    var sign: String? = null
    var mobile: String? = null
    var idnumber: String? = null
    var isvip = 0
    var vipetime: String? = null
    var score = 0
    var todaySign = 0
    var isTourist = 0
    var privacyMode = 0
    var jointMember: String? = null
    var neverUsedCoupons = 0
    var auto_buy = 0
    var isNewUser = 0
}
