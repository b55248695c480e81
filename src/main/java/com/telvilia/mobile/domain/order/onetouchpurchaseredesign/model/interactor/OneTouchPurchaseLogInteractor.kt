/*
 * Declares the one-touch purchase logging operations: sending single, tracking and page-stamped
 * batches of events, and requesting a given URL.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

interface OneTouchPurchaseLogInteractor {
    fun requestEmptyResponse(apiUrl: String)
    fun logEvent(eventModel: EventModel)
    fun logTrackingEvent(eventModel: EventModel)
    fun logEventsWithPage(eventModels: List<EventModel>, pageCount: Int, pageName: String)
}
