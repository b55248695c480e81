/*
 * Toggles the enclosing ViewPager2's user input during a touch so the list scrolls until its edge
 * item is fully shown, and the pager takes over past that edge. ACTION_DOWN finds the pager, each
 * ACTION_MOVE compares x with lastX to get the finger direction and checks that edge, and
 * ACTION_UP or ACTION_CANCEL restores input and drops the pager. lastX and viewPager carry state
 * between events, so a down event must come first.
 */
package com.telvilia.mobile.domain.livestream.liveroom.swipe

import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * OnItemTouchListener that disables the parent ViewPager2's user input while the RecyclerView inside
 * can still scroll in the gesture direction, and re-enables it when the gesture ends.
 * This helps with nested scroll conflicts like horizontal lists inside a ViewPager2.
 */
class RecyclerInViewPager2TouchInterceptor : RecyclerView.OnItemTouchListener {
    private var lastX: Int = 0
    private var viewPager: ViewPager2? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val x = e.x.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                viewPager = findViewPager(rv)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves with no horizontal change leave the pager as it is.
                if (x != lastX) {
                    // Determine swipe direction by finger history
                    val isDragForward = x > lastX
                    viewPager?.let { pager ->
                        updatePagerInputEnabled(pager, rv, isDragForward)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                viewPager?.let { pager ->
                    if (!pager.isUserInputEnabled) {
                        pager.isUserInputEnabled = true
                    }
                }
                viewPager = null
            }
        }
        // Stored for every action, so the first move is compared with the down position.
        lastX = x
        // Never intercepts, so the RecyclerView and its children still get every event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // no-op
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // no-op
    }

    private fun updatePagerInputEnabled(pager: ViewPager2, rv: RecyclerView, rightGesture: Boolean) {
        val layoutManager = rv.layoutManager
        val linearLayoutManager: LinearLayoutManager? =
            if (layoutManager is LinearLayoutManager) layoutManager else null
        // An empty adapter counts as null, so the pager stays enabled; with 5 items
        // lastItemPosition is 4.
        val adapter: RecyclerView.Adapter<*>? = rv.adapter?.takeIf { it.itemCount != 0 }
        val lastItemPosition = adapter?.itemCount?.minus(1)

        val shouldEnable: Boolean = if (linearLayoutManager != null && lastItemPosition != null) {
            if (rightGesture) {
                // A finger moving right reveals earlier items, so the pager may take the swipe
                // only once item 0 is fully visible.
                linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
            } else {
                linearLayoutManager.findLastCompletelyVisibleItemPosition() == lastItemPosition
            }
        } else {
            // Without a LinearLayoutManager or without items the edge can't be checked, so the
            // pager keeps input.
            true
        }

        if (shouldEnable != pager.isUserInputEnabled) {
            pager.isUserInputEnabled = shouldEnable
        }
    }

    private fun findViewPager(rv: RecyclerView): ViewPager2? {
        var parent: ViewParent? = rv.parent
        while (parent != null) {
            if (parent is ViewPager2) {
                return parent
            }
            parent = parent.parent
        }
        // With no ViewPager2 ancestor, later moves change nothing.
        return null
    }
}
