/*
 * Log interactor for product carousels that builds no schema and only routes impression work to an
 * optional HorizontalWidgetImpressionHandler. Entities are first marked through markForImpression
 * and later sent by doImpressionTracking, and both steps do nothing when the handler is null. The
 * current view name comes from the ReferrerStore tracking referrer.
 */
package com.telvilia.mobile.domain.search.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class ProductCarouselLogger(
    private val referrerStore: ReferrerStore,
    private val impressionHandler: HorizontalWidgetImpressionHandler?
) : BaseLogInteractor() {

    override fun getCurrentView(): String = referrerStore.getTrackingReferrer()

    override fun createSchemaBuilder(
        logData: LumberJackLogData?,
        pageName: String?
    ): SchemaModelBuilder<*>? = null

    override fun markForImpression(entity: CommonListEntity) {
        // Entities other than ModularWidgetEntity are dropped, so only modular widgets reach the
        // handler.
        if (entity !is ModularWidgetEntity) return
        impressionHandler?.markGroupWidgetForImpression(entity)
    }

    fun doImpressionTracking() {
        impressionHandler?.doImpressionTracking()
    }
}
