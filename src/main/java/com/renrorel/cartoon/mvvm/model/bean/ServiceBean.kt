package com.renrorel.cartoon.mvvm.model.bean

/** One entry of the customer-service page (online chat, online refund, phone). */
class ServiceBean(var title: String, var subTitle: String?, var type: Int?)
