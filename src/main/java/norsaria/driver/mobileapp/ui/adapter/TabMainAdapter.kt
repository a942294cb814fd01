package norsaria.driver.mobileapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import norsaria.driver.mobileapp.ui.base.BaseFragment

/**
 * Pages of the main screen's tabs. The map is keyed by screen mode, so the pages are laid out in
 * the order of the mode's ordinal, which is the tab order.
 */
class TabMainAdapter<K : Enum<K>>(fm: FragmentManager, fragments: Map<K, BaseFragment?>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<BaseFragment> = fragments.entries.sortedBy { it.key.ordinal }.mapNotNull { it.value }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
