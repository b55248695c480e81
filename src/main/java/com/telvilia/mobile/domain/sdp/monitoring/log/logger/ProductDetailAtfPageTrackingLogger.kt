/*
 * Supplies the logging interactor for the product detail page's above-the-fold area: the current
 * view comes from the tracking referrer, and both marking and firing impressions go to the
 * horizontal widget impression handler.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class ProductDetailAtfPageTrackingLogger(
    private val referrerStore: ReferrerStore,
    private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
) : BaseLogInteractor() {

    override fun createSchemaBuilder(data: LumberJackLogData, viewName: String): SchemaModelBuilder? {
        return null
    }

    override fun getCurrentView(): String {
        return referrerStore.getTrackingReferrer()
    }

    /**
     * This is not an override, so a caller must hold this concrete type to trigger the handler's
     * impression tracking.
     */
    fun doImpressionTracking() {
        horizontalWidgetImpressionHandler.doImpressionTracking()
    }

    /**
     * Unlike the carousel logger, this passes every entity on without a type check.
     */
    override fun markForImpression(entity: CommonListEntity) {
        horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
    }
}
