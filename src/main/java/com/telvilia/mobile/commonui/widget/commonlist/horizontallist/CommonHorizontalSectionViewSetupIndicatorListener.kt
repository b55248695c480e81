/*
 * Forwards snap selections from a GravitySnapHelper to the page indicator of one
 * CommonHorizontalSectionView; snap and scroll-state events are ignored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper

internal class CommonHorizontalSectionViewSetupIndicatorListener: GravitySnapHelper.SnapListener {

    /**
     * Must be assigned before the first onSelected call, or the lateinit access throws.
     */
    lateinit var view: CommonHorizontalSectionView

    override fun onSnap(position: Int) {
        // no-op
    }

    override fun onSelected(index: Int) {
        CommonHorizontalSectionView.getPageIndicator(view).setCurrentPage(index)
    }

    override fun onScrollStateChanged(state: Int) {
        // no-op
    }
}
