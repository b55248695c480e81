/*
 * Adapts the base log interactor for the travel list. It builds no schema of its own and reports
 * the current view from the referrer store. Impression work goes to the horizontal widget handler:
 * entities are marked through markForImpression and later sent by doImpressionTracking.
 */
package com.telvilia.mobile.domain.travel.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class TravelListTrackingLogger(private val referrerStore: ReferrerStore, private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler) : BaseLogInteractor() {
    /**
     * Returning null means this logger supplies no schema builder for any log data or action id.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, actionId: String?): SchemaModelBuilder? {
        return null
    }

    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    fun doImpressionTracking() {
        horizontalWidgetImpressionHandler.doImpressionTracking()
    }

    override fun markForImpression(entity: CommonListEntity) {
        horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
    }
}
