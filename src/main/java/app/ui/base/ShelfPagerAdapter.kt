package app.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The Shelf tab's pages (collection, history, download) under their titles, in one ViewPager. */
class ShelfPagerAdapter(
    manager: FragmentManager,
    private val titles: Array<String>,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
