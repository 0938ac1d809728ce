package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.internal.Lambda

/**
 * 返回一个新的空列表
 */
object lists : Lambda<java.util.ArrayList<Any>>(0), kotlin.jvm.functions.Function0<java.util.ArrayList<Any>> {
    /**
     * Each call builds a fresh list, so callers never share one instance.
     */
    override fun invoke(): java.util.ArrayList<Any> = java.util.ArrayList()
}
