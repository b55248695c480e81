/*
 * Forwards each snap-helper callback to the owning section view. onSnap goes to onPageScrolled,
 * and onSelected updates the section's page indicator.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper

class PagerSnapListener(private val owner: AutoplayHorizontalSectionView<*>) : GravitySnapHelper.SnapListener {
    override fun onScrollStateChanged(scrollState: Int) {
        owner.onScrollStateChanged(scrollState)
    }

    override fun onSelected(realPosition: Int) {
        owner.onSelected(realPosition)
    }

    override fun onSnap(position: Int) {
        owner.onPageScrolled(position)
    }
}
