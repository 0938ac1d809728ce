/*
 * Builds a horizontal row of equal-width text tabs from the main_tabs string array; a tap, or a
 * direct call to select, colours the chosen tab and notifies onTabSelected.
 */
package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrorel.cartoon.R

/**
 * The main screen's tab bar: one tab per title of R.array.main_tabs. A tap selects the tab and
 * reports its index.
 */
class BottomNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onTabSelected: ((Int) -> Unit)? = null
    /**
     * Starts at -1 so no tab is marked until the first select.
     */
    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        resources.getStringArray(R.array.main_tabs).forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.textSize = 14f
            tab.setOnClickListener { select(index) }
            // A width of 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun select(index: Int) {
        // Reselecting the current tab neither recolours nor calls the listener again.
        if (index == selectedIndex) return
        selectedIndex = index
        for (i in 0 until childCount) {
            val color = if (i == index) R.color.theme_color else R.color.tab_normal
            (getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, color))
        }
        // Runs after recolouring, for calls from code as well as taps.
        onTabSelected?.invoke(index)
    }
}
