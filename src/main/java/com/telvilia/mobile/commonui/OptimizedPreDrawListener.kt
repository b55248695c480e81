/*
 * Detects when one view becomes exposed on screen and, once it has stayed exposed for a delay,
 * runs the callbacks held in its shared exposure state and then detaches itself. On each pre-draw
 * pass the listener throttles to about one check per three 16 ms frames and calls isExposed, which
 * combines visibility flags, the global visible rect, a five-point hit test against overlapping
 * views and an optional minimum height ratio. A change to visible posts a delayed runnable, and a
 * change to hidden cancels it. When the runnable fires, exposure is checked again before the
 * callbacks run, and unbindView then removes the listener and the view's ExposureStateManager
 * entry. Rects come from RectPool and go back to it in finally blocks.
 */
package com.telvilia.mobile.commonui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.AbsSpinner
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.util.SystemClockProvider

/**
 * A null delayMillis falls back to 200 ms in scheduleExposureCheck. A null or non-positive
 * minVisibleRatio turns off the height ratio test.
 */
class OptimizedPreDrawListener(
    private val view: View,
    private val delayMillis: Long?,
    private val minVisibleRatio: Float?
) : ViewTreeObserver.OnPreDrawListener {

    companion object {}

    override fun onPreDraw(): Boolean {
        val state = ExposureStateManager.getExposureState(view)
        // Shifting right by 4 divides by 16, so uptime 1000 ms becomes frame 62.
        val currentFrame = SystemClockProvider.uptimeMillis() shr 4  // 16ms

        // 跳帧优化：如果距离上次检查不足3帧（约48ms），跳过
        if (currentFrame - state.lastCheckFrame < 3L) return true
        // Recorded before the visibility test, so the next checks are skipped whatever the result.
        state.lastCheckFrame = currentFrame

        val rect = RectPool.obtain()
        try {
            val isVisibleNow = isExposed(view, rect)

            // 状态变化检测
            if (isVisibleNow != state.lastVisibilityState) {
                state.lastVisibilityState = isVisibleNow

                if (isVisibleNow) {
                    scheduleExposureCheck(state)
                } else {
                    clearPendingCallback(state)
                }
            }

            // Returning true lets drawing continue; the listener only observes.
            return true
        } finally {
            RectPool.recycle(rect)
        }
    }

    /**
     * Cancelling here means a view that leaves the screen must wait the full delay again after its
     * next visible transition.
     */
    private fun clearPendingCallback(state: ExposureStateManager.ExposureState) {
        state.delayRunnable?.let {
            view.removeCallbacks(it)
            state.delayRunnable = null
        }
    }

    private fun isExposed(view: View, rect: Rect): Boolean {
        // A zero-height view has no visible area, so it falls back to a position check against its
        // nearest scroll container or the display.
        if (view.height == 0) {
            return isVerticallyOnScreen(view)
        }

        if (!view.isShown || view.visibility != View.VISIBLE) {
            return false
        }

        // False means the view is fully clipped. Otherwise rect receives the visible part in root
        // coordinates.
        if (!view.getGlobalVisibleRect(rect)) {
            return false
        }

        val visibleArea = rect.width() * rect.height()
        if (visibleArea <= 0) {
            return false
        }

        if (!hasEnoughVisiblePoints(view, rect)) {
            return false
        }

        val minRatio = minVisibleRatio ?: 0.0f
        if (minRatio <= 0.0f) {
            return true
        }

        // Only height is compared, so the ratio is vertical. For example, a 400 px tall view with
        // ratio 0.5 needs at least 200 px of visible height, whatever its horizontal clipping.
        val targetArea = (view.height * minRatio).toInt()
        return rect.height() >= targetArea
    }

    private fun hasEnoughVisiblePoints(view: View, rect: Rect): Boolean {
        return try {
            val rootView = view.rootView ?: return true
            // Samples the centre and four points inset a quarter of the width and height from the
            // corners. For a rect of 0..100 by 0..200, these are (50,100), (25,50), (75,50),
            // (25,150) and (75,150).
            val pointsToCheck = arrayOf(
                Pair(rect.centerX().toFloat(), rect.centerY().toFloat()),
                Pair(rect.left + rect.width() * 0.25f, rect.top + rect.height() * 0.25f),
                Pair(rect.right - rect.width() * 0.25f, rect.top + rect.height() * 0.25f),
                Pair(rect.left + rect.width() * 0.25f, rect.bottom - rect.height() * 0.25f),
                Pair(rect.right - rect.width() * 0.25f, rect.bottom - rect.height() * 0.25f)
            )

            var visiblePoints = 0
            for ((x, y) in pointsToCheck) {
                val topView = findTopViewAt(rootView, x, y)

                // A sample counts when the topmost view there is the view itself, one of its
                // descendants or one of its ancestors.
                val isOrIsDescendant = topView == view || isDescendantOf(topView, view)
                val isAncestor = isAncestorOf(topView, view)

                // A point covered by a backgroundless container (e.g., ProductDetailFrameLayout) still counts as visible
                val isAllowedContainer = isOrIsDescendant || isAncestor || isBackgroundlessContainer(topView)

                if (isAllowedContainer) {
                    visiblePoints++
                }
            }

            val visibleRatio = visiblePoints.toFloat() / pointsToCheck.size
            // With five samples, two hits give exactly 0.4, so at least two points must be
            // unobstructed.
            visibleRatio >= 0.4f
        } catch (e: Exception) {
            // Any failure in the hit test counts as visible.
            true
        }
    }

    private fun isDescendantOf(view: View?, parent: View?): Boolean {
        // Walks up the parent chain and returns true only if parent appears on it. A view is never
        // its own descendant.
        if (view == null || view == parent) return false
        var child: ViewParent? = view.parent
        while (child != null) {
            if (child == parent) return true
            child = child.parent
        }
        return false
    }

    private fun isAncestorOf(view: View?, child: View?): Boolean {
        if (view == null || view == child) return false
        return isDescendantOf(child, view)
    }

    private fun isBackgroundlessContainer(view: View?): Boolean {
        // ProductDetailFrameLayout or generic containers that would otherwise block the hit test
        if (view !is ViewGroup) return false
        
        // 1. Class Name check (case insensitive)
        val className = view.javaClass.simpleName
        if (className.contains("ProductDetailFrameLayout", ignoreCase = true)) {
            return true
        }

        // 2. Heuristic: No background, usually transparent container
        val hasBackground = view.background != null
        // Failures in these lookups count as the attribute being absent.
        val hasForeground = try { view.foreground != null } catch (e: Throwable) { false } // Foreground API 23+
        val hasElevation = try { view.elevation > 0.5f } catch (e: Throwable) { false } // Elevation API 21+
        val isClickable = view.isClickable

        // If it's a container without background, foreground, elevation, and not clickable, 
        // it's likely a structural layout (like FrameLayout) that shouldn't block visibility.
        return !hasBackground && 
               !hasForeground && 
               !hasElevation && 
               !isClickable
    }

    /**
     * Takes the top edge from getLocationOnScreen and tests whether it lies within the nearest
     * scroll container's visible rect, or within 0 to the display height when there is no
     * container.
     */
    private fun isVerticallyOnScreen(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerY = location[1]
        
        val scrollContainer = findScrollableParent(view)
        
        return if (scrollContainer != null) {
            val containerRect = RectPool.obtain()
            try {
                scrollContainer.getGlobalVisibleRect(containerRect)
                centerY in containerRect.top..containerRect.bottom
            } finally {
                RectPool.recycle(containerRect)
            }
        } else {
            val screenHeight = view.context.resources.displayMetrics.heightPixels
            centerY in 0..screenHeight
        }
    }

    /**
     * Starts at the immediate parent and returns the first ancestor that passes isScrollContainer,
     * or null if the walk reaches a non-View parent.
     */
    private fun findScrollableParent(view: View): View? {
        var current: View? = view.parent as? View
        while (current != null) {
            if (isScrollContainer(current)) return current
            current = current.parent as? View
        }
        return null
    }

    private fun isScrollContainer(view: View): Boolean {
        return view is RecyclerView ||
               view is NestedScrollView ||
               view is ViewPager2 ||
               view is ScrollView ||
               view is HorizontalScrollView ||
               view is AbsListView ||
               view is ViewPager ||
               view is AbsSpinner
    }

    private fun findTopViewAt(root: View, x: Float, y: Float): View? {
        root.getLocationOnScreen(IntArray(2))
        return hitTestViewAt(root, x, y)
    }

    /**
     * Recursively returns the deepest visible view whose on-screen bounds contain the point. A
     * view that is not VISIBLE, or whose alpha is at most 0.01, returns null for itself and its
     * whole subtree.
     */
    private fun hitTestViewAt(view: View, x: Float, y: Float): View? {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height

        // Rect.contains includes the left and top edges but excludes the right and bottom edges.
        if (!Rect(left, top, right, bottom).contains(x.toInt(), y.toInt())) return null
        if (view.visibility != View.VISIBLE || view.alpha <= 0.01f) return null

        if (view is ViewGroup) {
            // Topmost child first
            for (i in (view.childCount - 1) downTo 0) {
                val child = view.getChildAt(i)
                val hit = hitTestViewAt(child, x, y)
                if (hit != null) return hit
            }
        }

        // Reaching here means no child claimed the point, so this view is the topmost one at it.
        return view
    }

    private fun scheduleExposureCheck(state: ExposureStateManager.ExposureState) {
        // Removing the earlier runnable keeps at most one delayed dispatch pending per view.
        state.delayRunnable?.let { view.removeCallbacks(it) }

        val runnable = Runnable { dispatchExposure() }

        view.postDelayed(runnable, delayMillis ?: 200L)

        // Kept so that clearPendingCallback and unbindView can cancel it later.
        state.delayRunnable = runnable
    }

    /**
     * Cancels any pending dispatch, detaches this listener, empties the callback collections and
     * drops the view's entry from the shared state map.
     */
    fun unbindView(view: View) {
        val state = ExposureStateManager.getExposureState(view)
        state.delayRunnable?.let { view.removeCallbacks(it) }

        val observer = view.viewTreeObserver
        observer?.removeOnPreDrawListener(this)

        state.callbacks.clear()
        state.callbackIdMap.clear()
        ExposureStateManager.exposureStateMap.remove(view)
    }

    /**
     * Runs after the delay and checks exposure again, since the view can change between frames. An
     * exception during the check counts as not visible and leaves the listener attached.
     */
    private fun dispatchExposure() {
        val rect = RectPool.obtain()
        try {
            val isVisible = try {
                isExposed(view, rect)
            } catch (e: Exception) {
                false
            }

            if (isVisible) {
                val state = ExposureStateManager.getExposureState(view)

                // A failing callback is swallowed so that the remaining ones still run.
                for (callback in state.callbacks) {
                    try {
                        callback(view)
                    } catch (e: Exception) {
                    }
                }

                try {
                    // Unbinding after the callbacks makes exposure fire once per binding. If
                    // unbinding throws, the state entry is still removed from the map.
                    unbindView(view)
                } catch (e: Exception) {
                    try {
                        ExposureStateManager.exposureStateMap.remove(view)
                    } catch (e2: Exception) {
                        // Silent fallback
                    }
                }
            }
        } finally {
            RectPool.recycle(rect)
        }
    }
}
