package com.telvilia.mobile.commonui.rds.renderengine.view.stacked

import java.io.Serializable
import android.graphics.Rect
import android.view.View
import com.telvilia.mobile.foundation.util.L
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Handles retrieval and manipulation of visibility-related client data for stacked components.
 *
 * Metrics include:
 * - widgetToScreenHeightRatio: Ratio of this stacked widget to the entire screen height (updated at bind)
 * - maxUserSeenWidgetHeightRatio: Maximum visible height ratio ever seen (only updated while below 1.0)
 * - totalVisibleDuration: Total time (ms) when entire stacked widget is in viewport (requires 100% visibility)
 */
internal object StackedClientDataRetriever {

    /**
     * Calculates what percentage of a view's height is currently visible on screen.
     * Returns value between 0.0 (none visible) and 1.0 (100% visible).
     */
    private fun getVisibleHeightRatio(view: View): Double {
        if (view.visibility != View.VISIBLE || view.alpha <= 0f) {
            return 0.0
        }

        // A zero height would make the ratio below a division by zero.
        if (view.height <= 0) {
            return 0.0
        }

        val globalVisibleRect = Rect()
        // False means no part of the view is on screen.
        if (!view.getGlobalVisibleRect(globalVisibleRect)) {
            return 0.0
        }

        val visibleHeight = globalVisibleRect.bottom - globalVisibleRect.top
        // Example: height 200 with 150 pixels on screen gives 0.75.
        val ratio = visibleHeight.toDouble() / view.height.toDouble()

        return ratio
    }

    /**
     * Retrieves "widgetToScreenHeightRatio" from client data.
     * This represents the ratio of this stacked widget to the entire screen height.
     */
    private fun getWidgetToScreenHeightRatio(clientData: MutableMap<String, Serializable>): Double {
        return clientData["widgetToScreenHeightRatio"] as? Double ?: 0.0
    }

    /**
     * Checks if the view is fully visible on screen (100% visibility).
     */
    private fun isFullyVisible(view: View): Boolean {
        val visible = getVisibleHeightRatio(view) >= 1.0
        return visible
    }

    /**
     * Rounds a Double value to 2 decimal places using HALF_UP rounding mode.
     *
     * @param value The value to round
     * @return The value rounded to 2 decimal places
     */
    private fun roundToTwoDecimals(value: Double): Double {
        // Fixed symbols so the formatted text always parses back as a Double
        return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
            // HALF_UP rounds 0.125 up to 0.13. The pattern drops trailing zeros, so 0.5 formats as
            // "0.5".
            roundingMode = RoundingMode.HALF_UP
        }.format(value).toDouble()
    }

    /**
     * Updates the max seen visibility ratio if the current is higher.
     * Only tracks values below 1.0 (fully visible).
     * Values are rounded to 2 decimal places.
     */
    private fun updateMaxSeenRatio(clientData: MutableMap<String, Serializable>, view: View) {
        val current = clientData["maxUserSeenWidgetHeightRatio"] as? Double ?: 0.0

        // A stored 1.0 is final; later partial views never lower it.
        if (current >= 1.0) {
            // Once it reaches 1.0, no need to update
            return
        }

        val newRatio = getVisibleHeightRatio(view)

        // The raw ratio is compared with the stored rounded value, so 0.994 can be stored as 0.99
        // more than once.
        if (newRatio > current) {
            val roundedRatio = roundToTwoDecimals(newRatio)
            clientData["maxUserSeenWidgetHeightRatio"] = roundedRatio
        }
    }

    /**
     * Updates the visibility tracking timer.
     * Tracks time only when component is 100% visible.
     * Uses startTimer presence to determine if timer is running.
     */
    private fun updateVisibilityTimer(clientData: MutableMap<String, Serializable>, view: View) {
        val now = System.currentTimeMillis()
        val isVisible = isFullyVisible(view)
        L.b("StackedClientDataRetriever", "isVisible: $isVisible")

        if (isVisible) {
            // Store last update time for throttling
            clientData["lastVisibilityUpdateTime"] = now

            // Start timer if not already running (startTimer key doesn't exist)
            val hasTimerRunning = clientData["startTimer"] as? Long != null
            // An existing start time is kept, so the interval runs from the first fully visible
            // update.
            if (!hasTimerRunning) {
                clientData["startTimer"] = now
                L.b("StackedClientDataRetriever", "Timer started: timestamp=$now")
            }
        } else {
            // A stop with no running timer changes nothing.
            stopVisibilityTimer(clientData)
        }
    }

    /**
     * Schedules a deferred update of the widget-to-screen height ratio.
     * The calculation is posted to the view so it runs after the current layout pass.
     */
    fun scheduleWidgetRatioUpdate(
        clientData: MutableMap<String, Serializable>,
        view: View,
        parentHeight: Int = 0,
        parentPaddingVertical: Int = 0
    ) {
        // Posting runs after layout, so measuredHeight reflects the finished measure pass.
        view.post {
            updateWidgetToScreenHeightRatio(parentHeight, parentPaddingVertical, view, clientData)
        }
    }

    /**
     * Calculates and stores the ratio of this stacked widget to the entire screen height.
     * Uses the given parent height when available; a screen height of 0 stores -1.0.
     */
    private fun updateWidgetToScreenHeightRatio(
        parentHeight: Int,
        parentPaddingVertical: Int,
        view: View,
        clientData: MutableMap<String, Serializable>
    ) {
        // Example: parent 1000 with padding 40 gives 960; a widget measured at 480 stores 0.5.
        val screenHeight = if (parentHeight > 0) {
            // Use parent height minus its padding
            parentHeight - parentPaddingVertical
        } else {
            // Fall back to the root view height, or the display height if there is no root view
            view.rootView?.height ?: view.context.resources.displayMetrics.heightPixels
        }

        val widgetHeight = view.measuredHeight
        // A zero screen height stores -1.0 instead of dividing by zero.
        val ratio = if (screenHeight != 0) {
            widgetHeight.toDouble() / screenHeight.toDouble()
        } else {
            -1.0
        }

        // Round to 2 decimal places
        val roundedRatio = roundToTwoDecimals(ratio)

        val current = getWidgetToScreenHeightRatio(clientData)
        // The map is written only when the rounded value differs from the stored one.
        if (current != roundedRatio) {
            clientData["widgetToScreenHeightRatio"] = roundedRatio
        }
    }

    /**
     * Stops the visibility timer and finalizes duration measurement.
     * Called when view is detached or becomes invisible.
     */
    fun stopVisibilityTimer(clientData: MutableMap<String, Serializable>) {
        val startTime = clientData["startTimer"] as? Long
        // The running total is read as an Int; any other type restarts it from 0.
        val accumulated = clientData["totalVisibleDuration"] as? Int ?: 0
        val now = System.currentTimeMillis()

        if (startTime != null) {
            // Example: start 1000, now 3500 adds 2500 ms to the total.
            val duration = (now - startTime).toInt()
            val updated = accumulated + duration
            clientData["totalVisibleDuration"] = updated
            // Removing the start time marks the timer as stopped; the next fully visible update
            // opens a new interval.
            clientData.remove("startTimer")
            L.b("StackedClientDataRetriever", "Timer stopped: duration=${duration}ms, totalDuration=${updated}ms")
        }
    }

    /**
     * Updates all visibility-based metrics (max seen ratio and total visible duration).
     * Throttles updates to minimize overhead during rapid scrolling.
     */
    fun updateVisibilityMetrics(clientData: MutableMap<String, Serializable>, view: View) {
        val now = System.currentTimeMillis()
        // This key is written only while the view is fully visible, so partial-visibility updates
        // are never throttled.
        val lastUpdate = clientData["lastVisibilityUpdateTime"] as? Long ?: 0L

        // Throttle updates to once per 100ms to reduce overhead
        if (now - lastUpdate < 100L) {
            return
        }

        updateMaxSeenRatio(clientData, view)
        updateVisibilityTimer(clientData, view)
    }
}
