/*
 * Pager adapter that shows a fixed list of TabContent as pages. Each position's fragment and tab
 * title come from the same list entry, and the page count equals the list size.
 */
package com.telvilia.mobile.domain.livestream.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.TabContent

class TabContentPagerAdapter constructor(fm: FragmentManager, private val contents: List<TabContent>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return contents.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the fragment instance stored in the entry instead of creating a new one.
        return contents[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return contents[position].tabName
    }
}
