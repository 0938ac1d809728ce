package app.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a tab strip (the Home tabs, the Shelf pages): one fragment per title. Titles and
 * fragments may be replaced and then notifyDataSetChanged called; showTabs false hides the titles.
 */
class ShelfPagerAdapter(
    fragmentManager: FragmentManager,
    var titles: Array<String>,
    var fragments: List<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var showTabs = true

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(`object`: Any): Int = fragments.indexOf(`object`).let { if (it < 0) POSITION_NONE else it }

    override fun getPageTitle(position: Int): CharSequence? = if (showTabs) titles.getOrNull(position) else null
}
