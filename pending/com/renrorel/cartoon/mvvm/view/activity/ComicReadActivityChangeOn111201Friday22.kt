/*
 * Runs one of two actions on the reading activity given as owner, chosen by index; any index other
 * than 0 and 1 does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal class ComicReadActivityChangeOn111201Friday22(private val index: Int, private val owner: Any) : () -> Unit {
	override fun invoke() {
		when(index){
			0 -> {
				(owner as ComicReadActivityChangeOn111201Friday).showVoucher()
			}
			1 -> {
				(owner as ComicReadActivityChangeOn111201Friday).showPage(
					(owner as ComicReadActivityChangeOn111201Friday).pageIndex,
					(owner as ComicReadActivityChangeOn111201Friday).fromIndex
				)
			}
		}
	}
}
