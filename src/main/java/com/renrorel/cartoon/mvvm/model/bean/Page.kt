package com.renrorel.cartoon.mvvm.model.bean

/** One page of a comic list; a page shorter than asked for is the last. */
class Page {
    var list: List<Comic>? = null
}
