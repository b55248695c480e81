/*
 * Marks a carousel widget's logging data as sent, copies the widget's scrolled and visible item
 * counts into its exposure schemas' mandatory payloads, records the scrolled count as last sent,
 * then passes the logging data to the component log facade.
 */
package com.telvilia.mobile.commonui.rds.mvvm.logging

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

class RdsLoggingProcessor {

    // Only overwrites keys that are already present in the mandatory payload
    private fun fillImpressionFields(model: EventModel, impressionable: HorizontalImpressionable) {
        if (model.mandatory.containsKey(NUM_SCROLLED_TO_ITEMS_KEY)) {
            model.mandatory[NUM_SCROLLED_TO_ITEMS_KEY] = impressionable.numScrolledToItems
        }
        if (model.mandatory.containsKey(NUM_VISIBLE_ITEMS_KEY)) {
            model.mandatory[NUM_VISIBLE_ITEMS_KEY] = impressionable.numVisibleItems
        }
    }

    private fun applyExposureSchemas(vo: LoggingVO, impressionable: HorizontalImpressionable) {
        // Both the single schema and the list are filled; null list entries are skipped, and a
        // missing bypass leaves both untouched.
        vo.loggingBypass?.exposureSchema?.let { model ->
            fillImpressionFields(model, impressionable)
        }
        vo.loggingBypass?.exposureSchemas?.filterNotNull()?.forEach { model ->
            fillImpressionFields(model, impressionable)
        }
        // This runs even when no schema exists, so the last sent count still advances.
        impressionable.lastSentNumScrolledToItems = impressionable.numScrolledToItems
    }

    fun logImpression(carouselWidgetEntity: DynamicCarouselWidgetEntity<*>) {
        // Without logging data nothing is flagged, filled or logged.
        carouselWidgetEntity.loggingVO?.let { vo ->
            vo.isLogSent = true
            applyExposureSchemas(vo, carouselWidgetEntity)
            ComponentLogFacade.logExposureSchemas(vo)
        }
    }

    companion object {
        const val NUM_SCROLLED_TO_ITEMS_KEY = "numScrolledToItems"
        const val NUM_VISIBLE_ITEMS_KEY = "numVisibleItems"
    }
}
