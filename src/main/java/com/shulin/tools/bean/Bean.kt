package com.shulin.tools.bean

/**
 * The server's answer envelope: a code (200 is success), a message and the data.
 */
class Bean<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
}
