/*
 * DrawerLayout that decides for itself when to take over touches. On a down event it records the
 * start point; when a drawer is open, it intercepts only if the touch begins outside the recommend
 * container. On a move it intercepts mostly horizontal drags past the touch slop whose y lies
 * outside the vertical band covered by the tracked views. That band is rebuilt at most once per
 * gesture from the views registered with trackView. IllegalArgumentException thrown during
 * DrawerLayout touch handling is caught and answered with false.
 */
package com.telvilia.mobile.domain.livestream.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout
import com.telvilia.mobile.domain.livestream.R
import kotlin.math.abs

class LiveDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DrawerLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var rangeBottom: Int = 0
    private var rangeTop: Int = 0
    private var pendingRangeUpdate: Boolean = false
    private val trackedViews = mutableSetOf<View>()
    private var touchSlopSquared: Int = 0

    init {
        val viewConfig = ViewConfiguration.get(context)
        // The slop is squared so drag distance can be compared without a square root.
        touchSlopSquared = with(viewConfig.scaledTouchSlop) {
            this * this
        }
    }

    public override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            // These locals shadow the fields and hold the current event position, while the fields
            // keep the gesture's start point.
            val downX = event.x
            val downY = event.y
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                val lockDrawer = isDrawerOpen(Gravity.RIGHT) || isDrawerOpen(Gravity.LEFT)
                this.downX = downX
                this.downY = downY
                rangeBottom = 0
                rangeTop = 0
                // The band is rebuilt during the gesture only when no drawer was open at the down
                // event.
                pendingRangeUpdate = !lockDrawer
                // Super still sees the down so DrawerLayout tracks the gesture, but its result is
                // ignored.
                super.onInterceptTouchEvent(event)
                lockDrawer && isOutsideRecommendView(downX, downY)
            } else when (action) {
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(downX - this.downX)
                    val dy = abs(downY - this.downY)
                    // With a slop of 8 the limit is 64; a drag of dx 6 and dy 6 gives 72, which
                    // passes.
                    if (dx * dx + dy * dy > this.touchSlopSquared) {
                        // Only mostly horizontal drags outside the tracked views' range are intercepted
                        if (dx > 3 * dy) {
                            // For example, dx 30 and dy 9 passes the check above because 30 > 27.
                            if (this.pendingRangeUpdate) {
                                this.recalculateRange()
                                this.pendingRangeUpdate = false
                            }
                            // If no tracked view is visible, the band stays 0..0, so every y
                            // except exactly 0 counts as outside.
                            if (downY < rangeTop || downY > rangeBottom) true else false
                        } else false
                    } else false
                }
                MotionEvent.ACTION_UP -> {
                    super.onInterceptTouchEvent(event)
                    false
                }
                MotionEvent.ACTION_CANCEL -> {
                    super.onInterceptTouchEvent(event)
                    false
                }
                else -> false

            }
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun isOutsideRecommendView(x: Float, y: Float): Boolean {
        val recommendView = findViewById<View>(R.id.live_recommend_container) ?: return false
        return x <= recommendView.left || x >= recommendView.right || y <= recommendView.top || y >= recommendView.bottom
    }

    // Grows the vertical range so that it also covers the given span
    private fun extendRange(height: Int, top: Int) {
        val bottom = height + top
        // Equal bounds mean an empty band, so the first span replaces it instead of merging with
        // 0. Spans at top 100 with height 50 and at top 300 with height 20 give 100..320.
        if (rangeTop == rangeBottom) {
            rangeTop = top
            rangeBottom = bottom
        } else {
            if (rangeTop > top) {
                rangeTop = top
            }
            if (rangeBottom < bottom) {
                rangeBottom = bottom
            }
        }
    }

    private fun recalculateRange() {
        val topLocation = intArrayOf(0, 0)
        // The same array is reused for this layout's window position and then for each tracked
        // view's.
        this.getLocationInWindow(topLocation)

        val baseY = topLocation[1]
        trackedViews.forEach { view ->
            if (view.measuredHeight > 0 && view.isShown) {
                view.getLocationInWindow(topLocation)
                extendRange(view.measuredHeight, topLocation[1])
            }
        }

        // Convert window coordinates to coordinates relative to this layout
        if (rangeTop < rangeBottom) {
            // With baseY 80, a band of 100..320 becomes 20..240.
            rangeTop -= baseY
            rangeBottom -= baseY
        }
    }

    fun trackView(view: View?) {
        // The set ignores duplicates, and views stay tracked until clearTrackedViews is called.
        view?.let { trackedViews += it }
    }

    fun clearTrackedViews() {
        trackedViews.clear()
    }
}
