package app.home.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabPagerBinding

/**
 * The names ShelfFragment reads its binding by: TabPagerBinding is the twin of FragmentShelfBinding,
 * which no file holds.
 */
val TabPagerBinding.flTop: FrameLayout get() = contentFrame
val TabPagerBinding.llTeenager: LinearLayout get() = leftPanel
val TabPagerBinding.llContent: LinearLayout get() = rightPanel
val TabPagerBinding.tvEdit: TextView get() = titleText
val TabPagerBinding.vp: ViewPager get() = pager
