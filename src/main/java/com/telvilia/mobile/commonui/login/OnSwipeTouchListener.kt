/*
 * Turns fling gestures on a view into four directional callbacks that subclasses override. Every
 * touch event goes to a GestureDetector, whose listener classifies a fling by its dominant axis
 * and checks it against distance and velocity thresholds. The listener never consumes events, so
 * the view's own touch handling still runs.
 */
package com.telvilia.mobile.commonui.login

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

internal open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeDown() {}
    open fun onSwipeUp() {}

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The detector's result is ignored and false is returned.
        gestureDetector.onTouchEvent(event)
        return false
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Distances are compared in the raw pixel units of MotionEvent coordinates, and velocities
         * in pixels per second as GestureDetector reports them.
         */
        private val swipeDistanceThreshold = 50
        private val swipeVelocityThreshold = 50

        /**
         * Returning true from onDown keeps the detector tracking the gesture, so onFling can be
         * reached.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean =
            e1?.let {
                val distanceY: Float = e2.y - it.y
                val distanceX: Float = e2.x - it.x
                // The larger axis wins, and ties go to vertical. For example, dx = -120 and dy =
                // 30 is horizontal, and with |velocityX| over 50 it calls onSwipeLeft.
                if (abs(distanceX) > abs(distanceY)) {
                    if (abs(distanceX) > swipeDistanceThreshold && abs(velocityX) > swipeVelocityThreshold) {
                        if (distanceX > 0)
                            onSwipeRight()
                        else
                            onSwipeLeft()
                        true
                    } else false
                } else {
                    if (abs(distanceY) > swipeDistanceThreshold && abs(velocityY) > swipeVelocityThreshold) {
                        if (distanceY > 0)
                            onSwipeDown()
                        else
                            onSwipeUp()
                        true
                    } else false
                }
            } ?: false
    }
}
