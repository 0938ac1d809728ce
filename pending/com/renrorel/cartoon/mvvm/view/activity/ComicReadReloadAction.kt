/*
 * Retries reader loading by index: 0 refreshes the whole activity, and 1 reloads only the page at
 * the activity's current chapterId and pageIndex.
 */
package com.renrorel.cartoon.mvvm.view.activity

class ComicReadReloadAction(private val index:Int,private val activity:Any) : Function0<Unit>{
    override fun invoke() {
        when(index){
            0->{
                (activity as ComicReadActivityKGHBGUSF231219).refresh()
            }
            1->{
                (activity as ComicReadActivityKGHBGUSF231219)!!.loadPage(activity.chapterId,activity.pageIndex)
            }
        }
    }
}
