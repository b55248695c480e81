/*
 * Measures how long and how much of the similar-items widget is seen, and writes the results into
 * the exposure event models carried by the bound LoggingVO. bind stores the logging data, the
 * active flag and the impressionable, and must run before onWidgetVisible. When inactive,
 * onWidgetVisible logs an exposure. When active, it logs an impression with zeroed placeholders,
 * and later scroll callbacks add up full-visibility time and the largest seen height fraction.
 * finish closes any open interval, writes both values into every event model when they are
 * positive, and resets the counters.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget

import android.graphics.Rect
import android.view.View

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.sdp.dto.HorizontalImpressionableEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * bottomBound and topBound are screen y coordinates. Their difference is the span used by
 * postHeightRatio, and the inactive path only accepts a stub whose top lies strictly between them.
 */
class SirLoggingHelper(private val bottomBound: Int, private val topBound: Int) {
    private var loggingVo: LoggingVO? = null
    private var isActive: Boolean = false
    private var impressionable: HorizontalImpressionableEntity? = null

    // 로깅 sub key
    private var visibleDuration = 0
    /**
     * Largest visible fraction of the widget's height, rounded up to two decimals. Once it reaches
     * 1.0, updateHeightRatio stops doing work until flushVisibleDuration resets it.
     */
    private var maxSeenHeightRatio = 0.0

    // 노출될 때 시각
    private var visibleStartMillis: Long? = null

    /**
     * Only stores references and logs nothing, so the new values take effect at the next
     * onWidgetVisible or onWidgetScrolled call.
     */
    fun bind(
        loggingVo: LoggingVO?,
        isActive: Boolean,
        impressionable: HorizontalImpressionableEntity?
    ) {
        this.loggingVo = loggingVo
        this.isActive = isActive
        this.impressionable = impressionable
    }

    fun finish() {
        flushVisibleDuration()
    }

    /**
     * The impression is logged first, and the posted ratio is written after the next layout pass,
     * so it reaches the same event models only after the logging call. Height tracking runs in
     * both modes; duration tracking runs only when active.
     */
    fun onWidgetVisible(widgetView: View, stubView: View, store: ProductDetailScopedModuleStore?) {
        if (isActive) {
            logBypassDuration(impressionable, loggingVo, store)
            postHeightRatio(widgetView, loggingVo)
            updateVisibleDuration(widgetView)
        } else {
            logBypassExposure(impressionable, loggingVo, store)
        }
        updateHeightRatio(widgetView, stubView)
    }

    fun onWidgetScrolled(widgetView: View, stubView: View) {
        updateVisibleDuration(widgetView)
        updateHeightRatio(widgetView, stubView)
    }

    private fun updateHeightRatio(widgetView: View, stubView: View) {
        if (maxSeenHeightRatio == 1.0) return
        if (isActive) {
            val itemRect = Rect()
            val isVisible = widgetView.getLocalVisibleRect(itemRect)
            if (isVisible) {
                val itemHeight = itemRect.bottom - itemRect.top
                // A zero height would divide by zero, so it counts as nothing seen. Example: 150
                // of 200 px visible gives 0.75, and 0.341 would round up to 0.35.
                val ratio = if (widgetView.height == 0) 0.0 else itemHeight / widgetView.height.toDouble()
                if (ratio > maxSeenHeightRatio) {
                    maxSeenHeightRatio = roundUp(ratio)
                }
            }
        } else {
            val loc = intArrayOf(0, 0)
            stubView.getLocationOnScreen(loc)

            // Inactive mode has no partial measure: the stub counts as fully seen once its top y
            // is above topBound and below bottomBound, e.g. bounds 100..1900 accept y from 101 to
            // 1899.
            if (topBound + 1 <= loc[1] && loc[1] < bottomBound) {
                maxSeenHeightRatio = 1.0
            }
        }
    }

    /**
     * Adds up milliseconds during which the whole height is visible. A timer starts when the view
     * becomes fully visible, and its elapsed time is added when it stops being so, so repeated
     * callbacks in the same state change nothing.
     */
    private fun updateVisibleDuration(view: View) {
        if (!isActive) return
        if (isVisibleEnough(view, 100)) {
            if (visibleStartMillis == null) {
                visibleStartMillis = System.currentTimeMillis()
            }
        } else {
            if (visibleStartMillis != null) {
                visibleDuration += (System.currentTimeMillis() - (visibleStartMillis ?: 0L)).toInt()
                visibleStartMillis = null
            }
        }
    }

    private fun flushVisibleDuration() {
        if (visibleStartMillis != null) {
            visibleDuration += (System.currentTimeMillis() - (visibleStartMillis ?: 0L)).toInt()
            visibleStartMillis = null
        }

        loggingVo?.loggingBypass?.let { loggingItemVO ->
            val eventModels = mutableListOf<EventModel>()
            loggingItemVO.exposureSchemas?.let { eventModels.addAll(it) }
            loggingItemVO.exposureSchema?.let { eventModels.add(it) }
            // Zero values are skipped, so the zero placeholders written by logBypassDuration or
            // logBypassExposure stay in place.
            eventModels.forEach { eventModel ->
                if (visibleDuration > 0) {
                    eventModel.extra["totalVisibleDuration"] = visibleDuration
                }
                if (maxSeenHeightRatio > 0.0) {
                    eventModel.extra["maxUserSeenWidgetHeightRatio"] = maxSeenHeightRatio
                }
                if (visibleDuration > 0) {
                    eventModel.mandatory["totalVisibleDuration"] = visibleDuration
                }
                if (maxSeenHeightRatio > 0.0) {
                    eventModel.mandatory["maxUserSeenWidgetHeightRatio"] = maxSeenHeightRatio
                }
            }
        }

        visibleDuration = 0
        maxSeenHeightRatio = 0.0
    }

    /**
     * Posted so measuredHeight reflects a completed layout. Example: a 600 px widget with bounds 0
     * and 1200 gives 0.5, and equal bounds yield -1.0.
     */
    private fun postHeightRatio(itemView: View, loggingVo: LoggingVO?) {
        itemView.post {
            val itemHeight = bottomBound - topBound
            val ratio = roundUp(if (itemHeight == 0) -1.0 else itemView.measuredHeight.toDouble() / itemHeight)
            loggingVo?.loggingBypass?.let { loggingItemVO ->
                val eventModels = mutableListOf<EventModel>()
                loggingItemVO.exposureSchemas?.let { eventModels.addAll(it) }
                loggingItemVO.exposureSchema?.let { eventModels.add(it) }
                eventModels.forEach { eventModel ->
                    eventModel.extra["totalVisibleThreshold"] = 100
                    eventModel.extra["widgetToScreenHeightRatio"] = ratio
                    eventModel.mandatory["totalVisibleThreshold"] = 100
                    eventModel.mandatory["widgetToScreenHeightRatio"] = ratio
                }
            }
        }
    }

    /**
     * CEILING rounding with at most two decimals always rounds toward positive infinity, e.g.
     * 0.331 becomes 0.34 while 1.0 stays 1.0.
     */
    private fun roundUp(numToRound: Double): Double {
        val format = DecimalFormat("#.##").apply {
            roundingMode = RoundingMode.CEILING
        }
        return format.format(numToRound).toDouble()
    }

    /**
     * Runs only when the impressionable is also a HorizontalImpressionable and loggingBypass is
     * present. Item counts become -1 and every metric key is zeroed before the impression is
     * logged.
     */
    private fun logBypassExposure(
        impressionable: HorizontalImpressionableEntity?,
        loggingVo: LoggingVO?,
        scopedModuleStore: ProductDetailScopedModuleStore?
    ) {
        (impressionable as? HorizontalImpressionable)?.let {
            it.numVisibleItems = -1
            it.numScrolledToItems = -1
            loggingVo?.loggingBypass?.let { loggingItemVO ->
                val eventModels = mutableListOf<EventModel>()
                loggingItemVO.exposureSchemas?.let { eventModels.addAll(it) }
                loggingItemVO.exposureSchema?.let { eventModels.add(it) }
                eventModels.forEach { eventModel ->
                    eventModel.mandatory["totalVisibleThreshold"] = 100
                    eventModel.mandatory["widgetToScreenHeightRatio"] = 0.0
                    eventModel.mandatory["totalVisibleDuration"] = 0
                    eventModel.mandatory["maxUserSeenWidgetHeightRatio"] = 0.0
                    eventModel.extra["totalVisibleThreshold"] = 100
                    eventModel.extra["widgetToScreenHeightRatio"] = 0.0
                    eventModel.extra["totalVisibleDuration"] = 0
                    eventModel.extra["maxUserSeenWidgetHeightRatio"] = 0.0
                }
                ViewEventLogHelper.logImpressionMarkingNoView(
                    scopedModuleStore?.trackingLogger?.value,
                    impressionable
                )
            }
        }
    }

    /**
     * Zeroes only the duration and seen-ratio keys, which flushVisibleDuration later overwrites
     * with positive values, then logs the impression. Nothing happens when loggingBypass is null.
     */
    private fun logBypassDuration(
        impressionable: HorizontalImpressionableEntity?,
        loggingVo: LoggingVO?,
        scopedModuleStore: ProductDetailScopedModuleStore?
    ) {
        loggingVo?.loggingBypass?.let { loggingItemVO ->
            val eventModels = mutableListOf<EventModel>()
            loggingItemVO.exposureSchemas?.let { eventModels.addAll(it) }
            loggingItemVO.exposureSchema?.let { eventModels.add(it) }
            eventModels.forEach { eventModel ->
                eventModel.extra["totalVisibleDuration"] = 0
                eventModel.extra["maxUserSeenWidgetHeightRatio"] = 0.0
                eventModel.mandatory["totalVisibleDuration"] = 0
                eventModel.mandatory["maxUserSeenWidgetHeightRatio"] = 0.0
            }
            ViewEventLogHelper.logImpressionMarkingNoView(
                scopedModuleStore?.trackingLogger?.value,
                impressionable
            )
        }
    }

    /**
     * With percent 100, a 200 px view showing only 150 px fails because 150 < 200. Views that are
     * not shown, or clipped entirely, count as invisible.
     */
    fun isVisibleEnough(view: View, percent: Int): Boolean {
        val rect = Rect()
        if (!view.getLocalVisibleRect(rect) || !view.isShown) return false
        val isVisible = rect.bottom - rect.top >= view.height * percent * 0.01
        return isVisible
    }
}
