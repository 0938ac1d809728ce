package com.renrorel.cartoon.mvvm.model.bean

/** The task list with the user's progress in each. */
class Task {
    var list: List<Item>? = null

    class Item {
        var task_id: String? = null
        var title: String? = null
        var desc: String? = null
        var highlight: String? = null
        var icon: String? = null
        var msg: String? = null
        var max_num = 0
        var complete_num = 0
        var complete_status = 0
    }
}
