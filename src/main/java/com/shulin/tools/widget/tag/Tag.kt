package com.shulin.tools.widget.tag

/** One tag of a TagView: its text, text colour (a colour value) and background (a drawable id). */
open class Tag(@JvmField var text: String?) {
    @JvmField var textColor = 0
    @JvmField var backgroundRes = 0
}
