/*
 * Holds one task id as a nullable string, null until set.
 */
package com.renrorel.cartoon.mvvm.model.bean

class FinishTaskBean {
    var taskId: String? = null
}
