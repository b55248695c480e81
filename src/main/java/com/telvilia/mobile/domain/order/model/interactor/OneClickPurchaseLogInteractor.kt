/*
 * Logging contract for one-click purchase: batches of page events with a page count and name,
 * single events, and single events logged immediately.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

interface OneClickPurchaseLogInteractor {

    fun logPageEvents(eventModels: List<EventModel>, pageCount: Int, pageName: String)
    fun logEvent(eventModel: EventModel)

    fun logEventImmediately(eventModel: EventModel)
}
