/*
 * Pager adapter that creates one attribute list fragment per position, and that fragment uses the
 * position to pick its page from the pages list; the count starts at 1.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.BundleAttributeListFragment

class AttributeListFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var count: Int = 1

    /**
     * Setting the count does not notify the pager by itself.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        return BundleAttributeListFragment.newInstance(position)
    }
}
