package com.renrorel.cartoon.mvvm.model.bean

/** One VIP privilege shown in the buy popup's privilege pages: its title, icon and set (0, or 1 for VIP_365). */
class VipPrivilege(val title: String?, val icon: Int?, val type: Int)
