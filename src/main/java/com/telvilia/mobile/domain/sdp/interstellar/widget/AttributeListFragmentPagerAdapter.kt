/*
 * Pager adapter whose page count is set by the caller and starts at 1. Each page is a new
 * BundleAttributeListFragment built only from its position.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleAttributeListFragment

class AttributeListFragmentPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    private var pageCount = 1

    fun setCount(count: Int) {
        this.pageCount = count
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when the manager has no fragment for this position
        // yet.
        return BundleAttributeListFragment.Companion.newInstance(position)
    }
}
