package com.renrorel.cartoon.mvvm.model.bean

/** One privilege tile of the VIP upgrade page: its icon, its title and the corner label, if any. */
class VipUpdateBean(val icon: Int, val title: String, val cornerLabels: Int?)
