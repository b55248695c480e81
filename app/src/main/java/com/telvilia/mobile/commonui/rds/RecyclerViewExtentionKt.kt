/*
 * Finds the last visible adapter position of a RecyclerView and defers scrolling until the view
 * has been laid out. The position lookup depends on the layout manager type and returns null when
 * no layout manager is set. The scroll helper posts its work, so the range and attachment checks
 * run when the posted message executes, not when it is called.
 */
@file:JvmName("RecyclerViewExtentionKt")

package com.telvilia.mobile.commonui.rds

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.findLastVisiblePosition(): Int? {
    return layoutManager?.let { lm ->
        when (lm) {
            is LinearLayoutManager -> {
                lm.findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                lm.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // Staggered grids report one last-visible position per span, so the array is sized
                // to spanCount and filled by the call below.
                val lastPositions = IntArray(lm.spanCount)
                val lastViewPositions = lm.findLastVisibleItemPositions(lastPositions)
                val lastMaxPosition = lastViewPositions[lm.spanCount - 1]

                // Takes the largest per-span position, for example spans reporting [7, 9, 8] give
                // 9; starting at 0 means that if every span reports -1, the result is 0.
                lastPositions.fold(0) { a, b ->
                    a.coerceAtLeast(b)
                }
            }

            else -> {
                // For other layout managers, this returns the child index (not an adapter
                // position) of the first attached child that isViewPartiallyVisible reports false
                // for, or null if there is none.
                var lastPosition: Int? = null
                val childCount = lm.childCount
                for (idx in 0 until childCount) {
                    val child: View = lm.getChildAt(idx) ?: continue
                    if (!lm.isViewPartiallyVisible(child, false, false)) {
                        lastPosition = idx
                        break
                    }
                }
                lastPosition
            }
        }
    }
}

fun RecyclerView.scrollToPositionSafely(position: Int) {
    post {
        doScrollToPosition(position)
    }
}

/**
 * Positions outside 0 until itemCount are ignored, as is a call with no adapter; nothing is
 * scrolled when the view is detached from its window.
 */
private fun RecyclerView.doScrollToPosition(position: Int) {
    adapter?.let {
        val count = it.itemCount
        if (position < 0 || position >= count) {
            return
        }
        if (this.isAttachedToWindow) {
            try {
                scrollToPosition(position)
            } catch (e: Exception) {
                // scroll failures are ignored
            }
        }
    }
}
