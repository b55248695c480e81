/*
 * Turns touch events on a view into swipe callbacks. onTouch passes every event to a
 * GestureDetector, whose inner listener classifies each fling by its dominant axis and calls one
 * of four overridable hooks. The hooks do nothing by default, so subclasses override only the
 * directions they need.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Detects swipe gestures and reports their direction.
 */

@Suppress("MemberVisibilityCanBePrivate")
internal open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeLeft(){}
    open fun onSwipeRight(){}
    open fun onSwipeUp(){}
    open fun onSwipeDown(){}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Both thresholds are raw pixels (and pixels per second for velocity), not scaled for
         * screen density, and a fling must strictly exceed both to count.
         */
        private val minDistance: Int = 50
        private val minVelocity: Int = 50

        /**
         * Returning true from onDown is required, otherwise the detector drops the rest of the
         * gesture and onFling is never called.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
        ): Boolean {
            if (e1 == null || e2 == null) {
                return false
            }
            // Screen Y grows downward, so a positive disY is a downward swipe and a positive disX
            // a rightward one.
            val disY = e2.y - e1.y
            val disX = e2.x - e1.x
            // Example: disX = -120, disY = 30 picks the horizontal branch, and with |velocityX| >
            // 50 calls onSwipeLeft. A tie between |disX| and |disY| falls to the vertical branch.
            return if (abs(disX) > abs(disY)) {
                if (abs(disX) > minDistance && abs(velocityX) > minVelocity) {
                    if (disX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    true
                } else {
                    false
                }
            } else {
                if (abs(disY) > minDistance && abs(velocityY) > minVelocity) {
                    if (disY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    true
                } else {
                    false
                }
            }
        }

    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
       gestureDetector.onTouchEvent(event)
       //onTouch returns false because this listener doesn't consume any touch events.
       //Otherwise, other listeners would be blocked from consuming any other motion event.
        return false
    }

}
