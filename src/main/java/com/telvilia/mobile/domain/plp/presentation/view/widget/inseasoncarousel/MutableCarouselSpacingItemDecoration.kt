/*
 * Adds pixel offsets around carousel items, with a left offset only on the first item and a
 * separate right offset on the last. Its setters let the carousel change the spacing on each bind.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MutableCarouselSpacingItemDecoration : RecyclerView.ItemDecoration() {
    private var leftSpacing: Int = 0
    private var topSpacing: Int = 0
    private var lastRightSpacing: Int = 0
    private var bottomSpacing: Int = 0
    private var rightSpacing: Int = 0

    fun setLeftSpacing(value: Int) {
        this.leftSpacing = value
    }

    fun setLastRightSpacing(value: Int) {
        this.lastRightSpacing = value
    }

    fun setRightSpacing(value: Int) {
        this.rightSpacing = value
    }


    /**
     * Example with leftSpacing 16, rightSpacing 8 and lastRightSpacing 24 over three items:
     * position 0 gets left 16 and right 8, position 1 gets left 0 and right 8, and position 2 gets
     * left 0 and right 24. A single item gets left 16 and right 24.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalItemCount = parent.adapter?.itemCount ?: 0
        // A view with no adapter position gives -1, so it gets no left offset and gets
        // rightSpacing, unless the adapter is empty.
        val currentPosition = parent.getChildAdapterPosition(view)
        val lastItemPosition = totalItemCount - 1
        val isLastItem = currentPosition == lastItemPosition

        outRect.apply {
            left = when (currentPosition) {
                0 -> leftSpacing
                else -> 0
            }
            top = topSpacing
            right = if (isLastItem) {
                lastRightSpacing
            } else {
                rightSpacing
            }
            bottom = bottomSpacing
        }
    }
}
