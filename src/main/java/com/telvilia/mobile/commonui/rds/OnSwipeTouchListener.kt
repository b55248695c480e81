/*
 * Turns fling gestures on a view into swipe callbacks. onTouch feeds every event to a
 * GestureDetector, whose listener checks each fling and calls one of the four open onSwipe
 * methods. Subclasses override those methods; the base versions do nothing.
 */
package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returns false whatever the detector decides, so the touch is not consumed and the view
        // still receives it.
        return false
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_DISTANCE_THRESHOLD = 50
        private val SWIPE_VELOCITY_THRESHOLD = 50

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (event1 == null)
                return false

            val diffY = event2.y - event1.y
            val diffX = event2.x - event1.x

            // The larger axis wins, with ties going to vertical. Both distance (pixels) and
            // velocity (pixels per second) must exceed 50. Example: diffX 120, diffY -30 and
            // velocityX 400 call onSwipeRight.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    return true
                }
            } else if (Math.abs(diffY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeDown()
                } else {
                    onSwipeUp()
                }
                return true
            }
            return false
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }
}
