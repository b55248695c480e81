/*
 * Lets a RecyclerView nested in a ViewPager2 scroll its own items first, and hands swipes to the
 * pager only at the list's edge. On touch-down it finds the enclosing pager and disables the
 * pager's input. On each move it re-enables that input only when the list already fully shows its
 * first or last item in the drag direction. Up or cancel restores pager input and drops the pager.
 * Nothing is intercepted, so the RecyclerView keeps its own scrolling.
 */
package com.telvilia.mobile.domain.livestream.player.swipe

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class RecyclerInViewPager2TouchInterceptor : RecyclerView.OnItemTouchListener {

    companion object {
        /**
         * Returns the nearest ViewPager2 ancestor, or null when the parent chain ends without one.
         */
        fun findViewPager(rv: View): ViewPager2? {
            var parent = rv.parent
            while (parent !is ViewPager2) {
                parent = parent?.parent
                if (null == parent) return null
            }
            return parent
        }

    }

    /**
     * Holds the x of the previous event, including touch-down, so each move can tell which way the
     * finger went.
     */
    private var lastX = 0
    private var activePager: ViewPager2? = null


    //----- Function -----
    private fun updatePagerInput(pager: ViewPager2, view: RecyclerView, checkStart: Boolean) {// false is end
        val manager = view.layoutManager as? LinearLayoutManager
        val adapter = view.adapter?.takeIf { it.itemCount != 0 }
        // The list also counts as at its edge when it has no LinearLayoutManager or no items, so
        // the pager then takes the swipe. For example, with 10 items and a leftward drag, a last
        // fully visible position of 9 enables the pager.
        val rvEdge = manager == null ||
                adapter == null ||
                (if (checkStart)
                    manager.findFirstCompletelyVisibleItemPosition() == 0
                else
                    manager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1)
        if (rvEdge != pager.isUserInputEnabled) pager.isUserInputEnabled = rvEdge
    }

    //----- override -----
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {// Accept the event or not (when true onTouchEvent will be always triggered)
        val x = e.x.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                activePager = findViewPager(rv)
                activePager?.apply { isUserInputEnabled = false }
            }
            MotionEvent.ACTION_MOVE -> {
                // A rightward drag checks the start of the list, a leftward drag checks the end,
                // and a move with unchanged x is ignored.
                if (x != lastX) activePager?.let { updatePagerInput(it, rv, x > lastX) }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Restores pager input so it is never left disabled once the gesture ends.
                activePager?.takeIf { !it.isUserInputEnabled }?.apply { isUserInputEnabled = true }
                activePager = null
            }
        }
        lastX = x
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}// For consuming or intercepting the event by onInterceptTouchEvent

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}// when not using onTouchEvent you can leave it empty
}
