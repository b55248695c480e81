/*
 * Sends one-touch purchase analytics by two routes. Click, swipe and page-view events go through
 * the inherited onHandleLogWithEventModel. Scroll and purchase-done events are sent as schema
 * models on a fresh FluentLogger event builder each time. The current view reported to the base
 * class is read from the referrer store's tracking referrer on every call. Page-view logging adds
 * values to matching event models before passing them on.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PurchaseDoneImpressionView
import com.telvilia.mobile.logger.SchemaModel

class OneTouchPurchaseLogInteractorImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), OneTouchPurchaseLogInteractor {

    override fun getCurrentView(): String {
        return referrerStore.getTrackingReferrer()
    }

    override fun logOneTouchPurchaseClickLog(eventModel: EventModel) {
        onHandleLogWithEventModel(eventModel)
    }

    override fun logOneTouchPurchasePageView(eventModels: List<EventModel>, backCount: Int, pageName: String) {
        for (eventModel: EventModel in eventModels) {

            // Only an event whose id is "354" gets "pgBackCount" and "pageLoadType" put into its
            // mandatory map. This happens before it is handled, so the logged event carries the
            // back count and page name.
            if (eventModel.getId() == "354") {
                eventModel.getMandatory().put("pgBackCount", backCount)
                eventModel.getMandatory().put("pageLoadType", pageName)
            }

            // Every event in the list is handled, whether it matched or not, and in list order. An
            // empty list logs nothing.
            onHandleLogWithEventModel(eventModel)
        }
    }


    override fun logOneTouchPurchaseSwipeLog(eventModel: EventModel) {
        onHandleLogWithEventModel(eventModel)
    }

    override fun createSchemaBuilder(data: LumberJackLogData, name: String): SchemaModelBuilder? {
        return null
    }

    override fun logOneTouchPurchaseScrollLog(schemaModel: SchemaModel) {
        val fluentLogger = FluentLogger.createEventBuilder()
        fluentLogger.addModel(schemaModel).send()
    }

    override fun markForImpression(entity: CommonListEntity) {
    }

    override fun logPurchaseDone(orderId: String?, price: String?) {
        // The order id and price may be null; they are handed to the builder as given.
        val schemaModel: SchemaModel = PurchaseDoneImpressionView.Builder(orderId, price).build()
        val fluentLogger = FluentLogger.createEventBuilder()
        fluentLogger.addModel(schemaModel).send()
    }
}
