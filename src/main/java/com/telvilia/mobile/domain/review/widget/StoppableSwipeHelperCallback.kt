/*
 * Lets a RecyclerView row's swipe view slide left and stop at a fixed maximum offset instead of
 * leaving the screen, keeping the row open. onChildDraw clamps each drag through clampDx and
 * records swipeOffset. getSwipeThreshold marks the row as clamped in its itemView tag once that
 * offset reaches -maxOffset. clearView records the row as lastPosition, and resetPreviousClamp,
 * called from outside, closes that row once a different row is selected. Listener callbacks report
 * dragging, the release of unclamped rows, and completed left swipes.
 */
package com.telvilia.mobile.domain.review.widget

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

class StoppableSwipeHelperCallback(
    private val swipeOption: SwipeOption,
    private val swipeListener: SwipeListener
) : ItemTouchHelper.Callback() {
    private var swipeOffset = 0f
    private var selectedPosition: Int? = null
    private var lastPosition: Int? = null

    /**
     * The result stays within [-maxOffset, 0], so only leftward offsets are drawn. A clamped row's
     * drag starts from -maxOffset: with maxOffset 200 and an active dX of 50, the offset is 50-200
     * = -150; once the finger lifts, it snaps to -200.
     */
    private fun clampDx(dX: Float, isClamped: Boolean, isCurrentlyActive: Boolean): Float {
        val minOffset = -swipeOption.maxOffset
        val maxOffset = swipeOption.maxOffset
        var dX = dX
        if (isClamped) {
            dX = if (isCurrentlyActive) dX - maxOffset else -maxOffset
        }
        return min(max(minOffset, dX), 0f)
    }

    private fun findSwipeView(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as? Swipeable)?.swipeView
    }

    /**
     * Clamp state lives in itemView.tag, and any non-Boolean tag reads as not clamped. setClamped
     * overwrites whatever tag was there.
     */
    private fun isClamped(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder.itemView.tag as? Boolean ?: false
    }

    private fun setClamped(viewHolder: RecyclerView.ViewHolder, isClamped: Boolean) {
        viewHolder.itemView.tag = isClamped
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        swipeOffset = 0f
        // Stored so that resetPreviousClamp can close this row later.
        lastPosition = viewHolder.adapterPosition

        findSwipeView(viewHolder)?.let {
            getDefaultUIUtil().clearView(it)
        }

        // Rows left open at the clamp do not report a release.
        if (isClamped(viewHolder).not()) {
            swipeListener.onSwipeReleased(viewHolder)
        }
    }

    fun resetPreviousClamp(recyclerView: RecyclerView) {
        // Selecting the same row again leaves it open.
        if (selectedPosition == lastPosition) return

        val lastPosition = lastPosition ?: return

        val viewHolder = recyclerView.findViewHolderForAdapterPosition(lastPosition) ?: return
        findSwipeView(viewHolder)?.translationX = 0f
        setClamped(viewHolder, false)
        this.lastPosition = null
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // Toggles the clamp state: a clamped row becomes unclamped, and an unclamped row becomes
        // clamped only if the last drawn offset reached -maxOffset.
        setClamped(viewHolder, !isClamped(viewHolder) && swipeOffset <= -swipeOption.maxOffset)
        val swipeThreshold: Float = swipeOption.thresholdFraction
        return swipeThreshold
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val swipeView = findSwipeView(viewHolder)
        if (swipeView != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            swipeOffset = clampDx(dX, isClamped(viewHolder), isCurrentlyActive)
            getDefaultUIUtil().onDraw(
                canvas,
                recyclerView,
                swipeView,
                swipeOffset,
                dY,
                actionState,
                isCurrentlyActive
            )
            if (isCurrentlyActive) {
                swipeListener.onSwiping(viewHolder)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            selectedPosition = viewHolder.adapterPosition

            val swipeView = findSwipeView(viewHolder)
            getDefaultUIUtil().onSelected(swipeView)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            swipeListener.onSwipeCompleted(viewHolder)
        }
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Ten times the default escape velocity makes a fling less likely to complete the swipe.
        return defaultValue * 10
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

}
