package com.renrorel.cartoon.mvvm.model.bean

/** Switches of the pay screens; preOfferCoupon shows discounted prices. */
class AppSetting(var preOfferCoupon: Boolean, var payType: Int, var payTip: String?)
