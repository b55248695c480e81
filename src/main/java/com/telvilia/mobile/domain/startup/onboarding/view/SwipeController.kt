/*
 * Turns gesture-overlay touch events into fake drags on a ViewPager2, so that each swipe direction
 * can be blocked by a predicate checked on every move. All four listener callbacks go to one
 * handler. It begins a fake drag on down, forwards horizontal movement on move, and ends the drag
 * on up or cancel.
 */
package com.telvilia.mobile.domain.startup.onboarding.view

import android.gesture.GestureOverlayView
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2

internal class SwipeController(
    private val viewPager: ViewPager2,
    private val isLeftSwipeAvailable: () -> Boolean,
    private val isRightSwipeAvailable: () -> Boolean
) : GestureOverlayView.OnGestureListener {
    private var lastX: Float = 0F
    /**
     * Net drag applied while exactly one direction is blocked, used to pull the pager back to
     * where the gesture started.
     */
    private var dragOffset: Float = 0F

    private fun handleMotionEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragOffset = 0F
                if (!viewPager.isFakeDragging) {
                    viewPager.beginFakeDrag()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val offset = event.x - lastX
                val leftSwipeDisabled = !isLeftSwipeAvailable()
                val rightSwipeDisabled = !isRightSwipeAvailable()
                when {
                    leftSwipeDisabled && rightSwipeDisabled -> Unit
                    !leftSwipeDisabled && !rightSwipeDisabled -> viewPager.fakeDragBy(offset)
                    // With isLeftSwipeAvailable false, a move of -20 makes dragOffset -20. A
                    // following +30 makes the sum 10, which is above zero, so the pager is dragged
                    // back by 20 and dragOffset resets to 0.
                    leftSwipeDisabled && dragOffset + offset > 0F || rightSwipeDisabled && dragOffset + offset < 0F -> {
                        viewPager.fakeDragBy(-dragOffset)
                        dragOffset = 0F
                    }
                    else -> {
                        viewPager.fakeDragBy(offset)
                        dragOffset += offset
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewPager.endFakeDrag()
        }
        // Updated after every event, so each move's offset is measured from the previous event,
        // including the down.
        lastX = event.x
    }

    override fun onGesture(
        overlay: GestureOverlayView,
        event: MotionEvent
    ) = handleMotionEvent(event)

    override fun onGestureCancelled(
        overlay: GestureOverlayView,
        event: MotionEvent
    ) = handleMotionEvent(event)

    override fun onGestureEnded(
        overlay: GestureOverlayView,
        event: MotionEvent
    ) = handleMotionEvent(event)

    override fun onGestureStarted(
        overlay: GestureOverlayView,
        event: MotionEvent
    ) = handleMotionEvent(event)
}
