/*
 * Switches the status bar and the home header between dark and light as scroll progress crosses
 * half, acting only when the state changes.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.home.ui.HomeFragmentByHot231019AbTestByUpdate as HomeFragment

class ScrollThresholdListener(private val fragment: HomeFragment, private val activity: MainActivityOINWAS20240226) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val whole = (p1 as Number).toInt()
        val part = (p2 as Number).toInt()
        // For example, 300 of 400 gives 0.75 and turns dark. A whole of 0 gives Infinity, clamped
        // to 1, or NaN, which stays light.
        val percent = ((1f * part / whole).run  {
            if (this > 1) 1F else this
        })
        if (percent > 0.5f) {
            if (!activity.statusBarDark) {
                activity.updateStatusBar(true)
                fragment.setHeaderDark(true)
            }
        } else {
            if (activity.statusBarDark) {
                activity.updateStatusBar(false)
                fragment.setHeaderDark(false)
            }
        }
    }
}
