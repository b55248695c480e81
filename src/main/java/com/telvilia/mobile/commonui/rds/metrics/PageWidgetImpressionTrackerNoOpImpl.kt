/*
 * Tracker that accepts and discards every impression and never sends anything.
 */
package com.telvilia.mobile.commonui.rds.metrics

class PageWidgetImpressionTrackerNoOpImpl<T>: PageWidgetImpressionTracker<T> {

    override fun addCustomWidgetImpression(widgetInfo: WidgetInfo) = Unit
    override fun addWidgetImpression(widget: T?) = Unit
    override fun sendLogging() = Unit
}
