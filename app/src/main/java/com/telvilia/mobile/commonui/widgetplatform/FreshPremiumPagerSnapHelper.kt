/*
 * Extends PagerSnapHelper's page snapping with a special case for the two ends of the list. For
 * those, it computes the distance itself from OrientationHelper instances that are cached per
 * layout manager. Every other position is delegated unchanged to the superclass.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class FreshPremiumPagerSnapHelper: PagerSnapHelper(){
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        // The helper is compared by identity with the layout manager it was built for, so
        // attaching a different layout manager yields a fresh helper instead of one measuring
        // against stale bounds.
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper
    }

    // The first and last items snap to the start edge instead of the centre
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {

        val position = layoutManager.getPosition(targetView)
        // In a one-item list, position 0 is also itemCount - 1, so that item takes this branch
        // too.
        if(position == 0 || position == layoutManager.itemCount - 1 ){
            val out = IntArray(2)

            if (layoutManager.canScrollHorizontally()) {
                // The distance is the decorated start minus the start padding. For example, a
                // start of 40 px and padding of 16 px gives 24 px, so the edge meets the padding.
                // The result is negative when the item sits left of the padding.
                out[0] = (getHorizontalHelper(layoutManager)?.getDecoratedStart(targetView) ?: 0) - (getHorizontalHelper(layoutManager)?.startAfterPadding ?: 0)
            } else {
                // A non-scrollable axis contributes no snap distance.
                out[0] = 0
            }

            if (layoutManager.canScrollVertically()) {
                out[1] = (getVerticalHelper(layoutManager)?.getDecoratedStart(targetView) ?: 0) - (getVerticalHelper(layoutManager)?.startAfterPadding ?: 0)
            } else {
                out[1] = 0
            }
            return out
        }

        // Middle items keep PagerSnapHelper's own calculation.
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }
}
