/*
 * Lets sideways gestures pass through a swipe-to-refresh container. Once a touch moves far enough
 * along x, the layout stops intercepting for the rest of that gesture, so its children keep
 * receiving the events.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.absoluteValue

class LiveRefreshLayout
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SwipeRefreshLayout(context, attributeSet) {

    private val dragThreshold = 50
    private var downX = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = MotionEvent.obtain(event).x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = event.x - downX
                // For example, a touch down at x=100 that moves to x=155 gives 55 > 50, so
                // dragging latches. Every later move then returns false without consulting super
                // until the next ACTION_DOWN resets it.
                if (dragging || xDiff.absoluteValue > dragThreshold) {
                    dragging = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
