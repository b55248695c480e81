/*
 * Shows or hides a sticky view on scroll by comparing the earliest registered sticky position with
 * the first visible item position. If the sticky item has scrolled past, the view sticks and the
 * overlay strategy is shown. If the sticky item is the first visible item, OVERLAY items defer to
 * the overlay strategy and others stick. Otherwise the standard strategy compares its top with the
 * header offset. clear resets the position and offset and hides the overlay.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.plp.presentation.view.widget.StickyCommonListView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class StickyCommonListViewController(
    private val stickyView: StickyCommonListView
) : RecyclerView.OnScrollListener() {

    /**
     * Smallest sticky item position registered so far, or -1 when none.
     */
    private var stickyPosition = -1
    private var headerOffset = -1
    private val standardStrategy = StandardStickyStrategy()
    private val overlayStrategy = OverlayStickyStrategy()

    private fun shouldStick(position: Int, manager: LinearLayoutManager): Boolean {
        if (position == -1 || stickyPosition == -1) return false
        return shouldStickAt(position, manager)
    }

    private fun shouldStickAt(position: Int, manager: LinearLayoutManager): Boolean {
        // The sticky item is above the first visible one, so it has fully scrolled away.
        if (stickyPosition < position) {
            overlayStrategy.show()
            return true
        }
        // Not laid out, for example outside the visible range, so nothing sticks.
        val stickyView = manager.findViewByPosition(stickyPosition) ?: return false
        //Sticky 아이템이 첫 번째로 보이는 아이템 일때
        if (stickyPosition == position) {
            val view = stickyView as? StickyableCommonListView
            //Sticky 타입이 OVERLAY 일때
            if (view?.getStickyBehavior() == StickyableCommonListView.StickyBehavior.OVERLAY) {
                return overlayStrategy.shouldShow(
                    stickyView, this.stickyView, headerOffset
                )
            }
            return true
        }
        return standardStrategy.shouldShow(stickyView, this.stickyView, headerOffset)
    }

    fun updateStickyPosition(position: Int) {
        // Keeps the minimum: registering 7 then 4 leaves 4, and a later 9 is ignored.
        if (stickyPosition == -1 || position < stickyPosition) {
            stickyPosition = position
        }
    }

    fun setHeaderOffset(offset: Int) {
        headerOffset = offset
    }

    fun clear() {
        stickyPosition = -1
        headerOffset = -1
        overlayStrategy.hide()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (stickyPosition < 0) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Subtracting headerCount puts the first visible position in item indices; first visible 3
        // with one header gives 2.
        val position = manager.findFirstVisibleItemPosition() -
                (recyclerView.adapter as CommonListAdapter).headerCount
        if (shouldStick(position, manager)) {
            stickyView.setVisible()
        } else {
            stickyView.setGone()
        }
    }

}
