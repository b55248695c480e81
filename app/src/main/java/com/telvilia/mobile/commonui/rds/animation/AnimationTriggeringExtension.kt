package com.telvilia.mobile.commonui.rds.animation

import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

private val trackingTagKey = R.id.common_animation_is_tracking_view_position

fun getTrackingTagKey() = trackingTagKey

/**
 * Checks whether the given view is fully visible within the screen bounds.
 *
 * @param v The view to check visibility for.
 * @param reusedLocationArray A reusable IntArray to store on-screen location to avoid allocation. (length = 2)
 * @param screenWidth The width of the screen in pixels.
 * @param screenHeight The height of the screen in pixels.
 * @return `true` if the view is fully within screen bounds; `false` otherwise.
 */
internal fun isFullyVisible(v: View, reusedLocationArray: IntArray, screenWidth: Int, screenHeight: Int): Boolean {
    return isWithinBounds(v, reusedLocationArray, screenWidth, screenHeight)
}

/**
 * Checks if the view is completely within the given screen dimensions.
 *
 * @param v The view to evaluate.
 * @param reusedLocationArray A reusable IntArray to store on-screen location to avoid allocation. (length = 2)
 * @param screenWidth The width of the screen.
 * @param screenHeight The height of the screen.
 * @return `true` if the view fits within the screen bounds; `false` otherwise.
 */
private fun isWithinBounds(v: View, reusedLocationArray: IntArray, screenWidth: Int, screenHeight: Int): Boolean {
    v.getLocationOnScreen(reusedLocationArray)
    val left = reusedLocationArray[0]
    val right = reusedLocationArray[0] + v.measuredWidth
    val top = reusedLocationArray[1]
    val bottom = reusedLocationArray[1] + v.measuredHeight

    // Edges are inclusive. A view with top 0 and bottom equal to screenHeight counts as fully
    // visible. Measured size is used, so an unmeasured view has zero width and height.
    return top >= 0 && bottom <= (screenHeight) && left >= 0 && right <= screenWidth
}

/**
 * Runs a callback once the view is laid out and fully visible within the screen.
 *
 * If the view has no measured height and `waitUntilFullyVisible` is false, registers a layout change listener
 * to retry after layout is complete.
 * If the view is not fully visible, registers a scroll listener that runs the callback
 * once it becomes fully visible (if not already tracking).
 *
 * @param waitUntilFullyVisible When true, does not wait for layout even if the view has no measured height.
 * @param reusedLocationArray A reusable IntArray to store on-screen location to avoid allocation. (length = 2)
 * @param run Callback to be executed when the view is fully visible.
 */
fun View.runWhenLaidOut(waitUntilFullyVisible: Boolean, reusedLocationArray : IntArray, run: () -> Unit) {
    // Not measured and not told to wait: retry once after the next layout. The retry passes true
    // so a still-zero height cannot register yet another layout listener.
    if (measuredHeight <= 0 && !waitUntilFullyVisible) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                // The listener is one-shot and removes itself before retrying.
                view.removeOnLayoutChangeListener(this)
                runWhenLaidOut(true, reusedLocationArray, run)
            }
        })
    } else {
        val screenHeight = DeviceInfoUtil.getScreenHeight(context)
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)

        if (!isWithinBounds(this, reusedLocationArray, screenWidth, screenHeight)) {
            // When the tracking tag is true, no scroll listener is added.
            val isTracking = (getTag(trackingTagKey) as? Boolean)

            if (isTracking == false || isTracking == null) {
                val onScrolledListener = object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        // Checks against the screen size read when the listener was registered.
                        if (isFullyVisible(this@runWhenLaidOut, reusedLocationArray, screenWidth, screenHeight)) {
                            // The listener is removed and the tag cleared before run, so the
                            // callback fires once.
                            viewTreeObserver.removeOnScrollChangedListener(this)
                            setTag(getTrackingTagKey(), null)
                            run()
                        }
                    }
                }

                viewTreeObserver.addOnScrollChangedListener(onScrolledListener)
            }
        } else {
            // Already fully visible, so the callback runs synchronously.
            run()
        }
    }
}
