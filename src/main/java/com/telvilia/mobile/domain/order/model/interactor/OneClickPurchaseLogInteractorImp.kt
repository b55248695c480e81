/*
 * Forwards one-click purchase analytics events to the publishing helper inherited from
 * BaseLogInteractor, and exposes the referrer held by the injected ReferrerStore. Events are
 * handled in list order, and each one is published right after any page details are added to it.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class OneClickPurchaseLogInteractorImp(private val referrerStore: ReferrerStore) :
        BaseLogInteractor(), OneClickPurchaseLogInteractor {
    override fun logListEntity(entity: CommonListEntity) {

    }

    override fun logPageEvents(eventModels: MutableList<EventModel>, pageCount: Int, pageName: String) {
        eventModels.forEach {
            // Only events with id "354" get pgBackCount and pageLoadType written into their
            // mandatory map. This must happen before the publish call below so the values are sent
            // with the event; pageLoadType takes the pageName argument.
            if (it.id == "354") {
                it.mandatory["pgBackCount"] = pageCount
                it.mandatory["pageLoadType"] = pageName
            }
            putMandatoryAndPublishEventModel(it)
        }
    }

    override fun getTrackingReferrer(): String = referrerStore.trackingReferrer

    override fun logEvent(eventModel: EventModel) {
        putMandatoryAndPublishEventModel(eventModel)
    }

    override fun logEventImmediately(eventModel: EventModel) {
        putMandatoryAndPublishEventModel(eventModel)
    }

    override fun createSchemaModelBuilder(logData: LumberJackLogData?, target: String?): SchemaModelBuilder? = null
}
