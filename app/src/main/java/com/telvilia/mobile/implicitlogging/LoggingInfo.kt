/*
 * Decides whether a weakly held view has been visible enough, and for long enough, to count as
 * exposed. The thresholds come from the rule object. refreshSatisfiedAreaCondition measures the
 * view and stores the result in isSatisfiedAreaCondition. updateEventTimestamp then starts or
 * clears a timer from that stored flag, and isExposureTimeReached compares the time elapsed since
 * then with the rule's minimum. Callers therefore refresh, then update, then check; skipping
 * refresh leaves the timer driven by a stale flag.
 */
package com.telvilia.mobile.implicitlogging

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.math.abs

class LoggingInfo(
    private var webView: WeakReference<View>? = null,
    val componentName: String? = null,
    val extra: MutableMap<String, Any?> = LinkedHashMap(),
    private val rule: LoggingInfoRule = LoggingInfoRule(),
    private var eventTimestamp: Long? = null,
    var uniqueId: String? = null,
    var traceId: String? = null,
    var widgetName: String? = null,
    var widgetId: String? = null,
    var pvId: String? = null,
    var domain: String? = null,
    var page: String? = null,
    var serverTime: Long? = null,
    private var isSatisfiedAreaCondition: Boolean = false
) {

    // The visible part must exceed the rule's area ratio in both height and width.
    private fun isViewExposed(view: View): Boolean {
        // getLocalVisibleRect fills this with the visible portion in the view's own coordinates
        // and returns false when none of the view is visible.
        val rect = Rect()

        return view.getLocalVisibleRect(rect)
                && view.isShown
                && view.height > 0
                && view.width > 0
                && abs((rect.bottom - rect.top)) > (view.height * rule.exposedArea)
                && abs((rect.right - rect.left)) > (view.width * rule.exposedArea)
    }

    fun refreshSatisfiedAreaCondition(): Boolean {
        // When the reference is null or the view has been collected, the flag keeps its previous
        // value instead of resetting.
        webView?.get()?.let { view ->
            this.isSatisfiedAreaCondition = isViewExposed(view)
        }

        return this.isSatisfiedAreaCondition
    }

    fun getWebView(): View? = webView?.get()

    fun isExposureTimeReached(): Boolean {
        // A null or non-positive timestamp means no exposure timer is running, so the answer is
        // false.
        val timestamp = eventTimestamp?.takeIf { it > 0 } ?: return false

        // Example: start at 10000, now 10500, exposedTimeMilli 500 gives 500 >= 500, so true; with
        // the default rule of 0 this is true as soon as the timer starts.
        return SystemClock.elapsedRealtime() - timestamp >= rule.exposedTimeMilli
    }

    fun updateEventTimestamp() {
        if (isSatisfiedAreaCondition) {
            // The Elvis operator keeps the first start time, so repeated calls while the view
            // stays exposed do not restart the wait.
            eventTimestamp = eventTimestamp ?: SystemClock.elapsedRealtime()
        } else {
            // Losing exposure clears the timer, so the next exposure must wait the full time
            // again.
            eventTimestamp = null
        }
    }

    /**
     * The mutable timer and flag take part here, so an instance can stop equalling another after
     * refresh or update. webView is compared by reference object, not by the view it points to.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingInfo) return false
        if (webView != other.webView) return false
        if (componentName != other.componentName) return false
        if (extra != other.extra) return false
        if (rule != other.rule) return false
        if (eventTimestamp != other.eventTimestamp) return false
        if (uniqueId != other.uniqueId) return false
        if (traceId != other.traceId) return false
        if (widgetName != other.widgetName) return false
        if (widgetId != other.widgetId) return false
        if (pvId != other.pvId) return false
        if (domain != other.domain) return false
        if (page != other.page) return false
        if (serverTime != other.serverTime) return false
        if (isSatisfiedAreaCondition != other.isSatisfiedAreaCondition) return false
        return true
    }

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = webView?.hashCode() ?: 0
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + extra.hashCode()
        result = 31 * result + rule.hashCode()
        result = 31 * result + (eventTimestamp?.hashCode() ?: 0)
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (widgetName?.hashCode() ?: 0)
        result = 31 * result + (widgetId?.hashCode() ?: 0)
        result = 31 * result + (pvId?.hashCode() ?: 0)
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (serverTime?.hashCode() ?: 0)
        result = 31 * result + isSatisfiedAreaCondition.hashCode()
        return result
    }

    /**
     * Under the label "view" this prints the WeakReference object, not the view itself.
     */
    override fun toString(): String {
        return "LoggingInfo(view=$webView, componentName=$componentName, extra=$extra, rule=$rule, eventTimestamp=$eventTimestamp, uniqueId=$uniqueId, traceId=$traceId, widgetName=$widgetName, widgetId=$widgetId, pvId=$pvId, domain=$domain, page=$page, serverTime=$serverTime, isSatisfiedAreaCondition=$isSatisfiedAreaCondition)"
    }
}
