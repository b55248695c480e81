/*
 * Adapts whatever layout manager the RecyclerView currently holds to MlpLayoutManagerFunctions,
 * trying LinearLayoutManager first and StaggeredGridLayoutManager second. The manager is read
 * fresh on every call, so replacing it on the RecyclerView takes effect at once. Position queries
 * return RecyclerView.NO_POSITION when neither type matches. Scroll calls then do nothing, except
 * scrollToPositionWithOffset, which falls back to a plain RecyclerView scroll.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil

class MlpLayoutManagerFunctionsImpl(
        private val recyclerView: RecyclerView
) : MlpLayoutManagerFunctions {

    private val realLayoutManager
        get() = recyclerView.layoutManager

    /**
     * Zero when no adapter is attached.
     */
    override val itemCount
        get() = recyclerView.adapter?.itemCount ?: 0

    override fun getHeaderViewsCount(): Int = CompatListViewUtil.getHeaderViewsCount(recyclerView)

    /**
     * A Linear manager returning null, as for a position not laid out, falls through to the
     * Staggered cast, which then also yields null.
     */
    override fun findViewByPosition(position: Int): View? {
        return (realLayoutManager as? LinearLayoutManager)?.findViewByPosition(position)
            ?: (realLayoutManager as? StaggeredGridLayoutManager)?.findViewByPosition(position)
    }

    /**
     * The elvis fires only when the cast fails, since the Linear call returns a non-null Int;
     * GridLayoutManager, a LinearLayoutManager subclass, takes the first branch.
     */
    override fun findFirstCompletelyVisibleItemPosition(): Int {
        return (realLayoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                ?: findFirstCompletelyVisibleItemPositionFromStaggeredGrid()
    }

    override fun findFirstVisibleItemPosition(): Int {
        return (realLayoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: findFirstVisibleItemPositionFromStaggeredGrid()
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        return (realLayoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                ?: findLastCompletelyVisibleItemPositionFromStaggeredGrid()
    }

    override fun findLastVisibleItemPosition(): Int {
        return (realLayoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                ?: findLastVisibleItemPositionFromStaggeredGrid()
    }

    override fun scrollToPosition(position: Int) {
        (realLayoutManager as? LinearLayoutManager)?.scrollToPosition(position)
            ?: (realLayoutManager as? StaggeredGridLayoutManager)?.scrollToPosition(position)
    }

    /**
     * With a manager of any other type the offset is dropped and only the position is scrolled to.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // No manager means no scroll at all, not even the RecyclerView fallback.
        if (realLayoutManager == null) return
        (realLayoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            ?: (realLayoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(position, offset)
            ?: recyclerView.scrollToPosition(position)
    }

    override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
        (realLayoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
            ?: (realLayoutManager as? StaggeredGridLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    /**
     * Fills one slot per span and takes span 0's entry. Example: spanCount 2 filling [4, 5]
     * returns 4; a zero span count leaves an empty array and yields NO_POSITION.
     */
    private fun findFirstCompletelyVisibleItemPositionFromStaggeredGrid(): Int {
        val layoutManager = realLayoutManager as? StaggeredGridLayoutManager ?: return RecyclerView.NO_POSITION

        val spanCnt = layoutManager.spanCount
        return IntArray(spanCnt).let {
            layoutManager.findFirstCompletelyVisibleItemPositions(it)
            it.firstOrNull()
        } ?: RecyclerView.NO_POSITION
    }

    private fun findFirstVisibleItemPositionFromStaggeredGrid(): Int {
        val layoutManager = realLayoutManager as? StaggeredGridLayoutManager ?: return RecyclerView.NO_POSITION

        val spanCnt = layoutManager.spanCount
        return IntArray(spanCnt).let {
            layoutManager.findFirstVisibleItemPositions(it)
            it.firstOrNull()
        } ?: RecyclerView.NO_POSITION
    }

    private fun findLastCompletelyVisibleItemPositionFromStaggeredGrid(): Int {
        val layoutManager = realLayoutManager as? StaggeredGridLayoutManager ?: return RecyclerView.NO_POSITION

        val spanCnt = layoutManager.spanCount
        return IntArray(spanCnt).let {
            layoutManager.findLastCompletelyVisibleItemPositions(it)
            // The last-position variants take the final span's entry instead, so [10, 11] returns
            // 11.
            it.lastOrNull()
        } ?: RecyclerView.NO_POSITION
    }

    private fun findLastVisibleItemPositionFromStaggeredGrid(): Int {
        val layoutManager = realLayoutManager as? StaggeredGridLayoutManager ?: return RecyclerView.NO_POSITION

        val spanCnt = layoutManager.spanCount
        return IntArray(spanCnt).let {
            layoutManager.findLastVisibleItemPositions(it)
            it.lastOrNull()
        } ?: RecyclerView.NO_POSITION
    }
}
