/*
 * Pager adapter that creates one filter-tab list fragment per position, using the position as its
 * page index; the count starts at 1 and is set by the caller.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.BundleAttributeFilterTabListFragment

class AttributeFilterTabFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var count: Int = 1

    /**
     * Setting the count does not notify the pager; the caller must call notifyDataSetChanged for
     * the change to show.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        return BundleAttributeFilterTabListFragment.newInstance(position)
    }
}
