/*
 * A no-argument callback on the reading activity. caseIndex 0 calls showVoucher, 1 shows the
 * current chapter again at the current page, and any other value throws NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.internal.Lambda

class ComicReadActivityOIKNGKJANIUU20240306Lambda24(
    private val caseIndex: Int,
    private val target: Any
) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                with(target as ComicReadActivityOIKNGKJANIUU20240306) {
                    showVoucher()
                    return Unit
                }
            }
            1 -> {
                with(target as ComicReadActivityOIKNGKJANIUU20240306) {
                    // chapterIndex and pageIndex are read when invoke runs, not when the callback
                    // was built.
                    showChapter(chapterIndex, pageIndex)
                    return Unit
                }
            }
            else -> throw NullPointerException()
        }
    }
}
