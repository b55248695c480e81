/*
 * Saves and restores a carousel's scroll offset. A scroll listener added at construction reports
 * the horizontal offset to scrollCallback each time scrolling comes to rest. restorePosition jumps
 * back to the first item, then 50 ms later scrolls by the saved offset and notifies the listener.
 */
package com.telvilia.mobile.rds.units.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *   Carousel 스크롤 keeper
 */
class ScrollPositionKeeper(private val recyclerView: RecyclerView) {

    var scrollCallback: ((Int) -> Unit)? = null

    interface OnRestorePositionListener {
        fun onRestorePositionFinish()
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val scrollPosition = recyclerView.computeHorizontalScrollOffset()
                    scrollCallback?.invoke(scrollPosition)
                }
            }
        })
    }

    private fun scrollByOffset(scrollPosition: Int) {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null

        // A vertical LinearLayoutManager takes the offset on the y axis; any other layout manager,
        // including a horizontal LinearLayoutManager, takes it on the x axis.
        if (linearLayoutManager?.orientation == LinearLayoutManager.VERTICAL) {
            recyclerView.scrollBy(0, scrollPosition)
        } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            // StaggeredGridLayoutManager의 scrollBy는 Null pointer exception이 발생할 수 있다.
            try {
                recyclerView.scrollBy(scrollPosition, 0)
            } catch (nullPointerException: NullPointerException) {
            }
        } else {
            recyclerView.scrollBy(scrollPosition, 0)
        }
    }

    fun restorePosition(scrollPosition: Int, onRestorePositionListener: OnRestorePositionListener?) {
        // Resetting to position 0 first makes the later relative scrollBy land on the saved
        // absolute offset, so a saved 600 scrolls 600 px from the start.
        recyclerView.scrollToPosition(0)
        recyclerView.postDelayed({
            applyRestore(this, scrollPosition, onRestorePositionListener)
        }, 50)
    }

    companion object {

        private fun applyRestore(
            keeper: ScrollPositionKeeper,
            span: Int,
            onRestorePositionListener: OnRestorePositionListener?,
        ) {
            keeper.scrollByOffset(span)
            onRestorePositionListener?.run {
                // Exceptions from the listener are caught and dropped, so they do not escape the
                // posted task.
                try {
                    onRestorePositionFinish()
                } catch (e: Exception) {
                }
            }
        }
    }
}
