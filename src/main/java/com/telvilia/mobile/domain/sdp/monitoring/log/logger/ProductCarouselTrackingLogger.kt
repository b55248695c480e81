/*
 * Supplies the logging interactor for a product carousel: the current view comes from the tracking
 * referrer in the referrer store, and impression marking is passed to the horizontal widget
 * impression handler. It builds no schema of its own.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class ProductCarouselTrackingLogger(
    private val referrerStore: ReferrerStore,
    private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
) : BaseLogInteractor() {

    /**
     * Returns null for every data and view name, so this logger never supplies a schema builder.
     */
    override fun createSchemaBuilder(data: LumberJackLogData, viewName: String): SchemaModelBuilder? {
        return null
    }

    override fun getCurrentView(): String {
        return referrerStore.getTrackingReferrer()
    }

    /**
     * Only modular widget entities reach the impression handler; any other list entity is ignored
     * without error.
     */
    override fun markForImpression(entity: CommonListEntity) {
        if(entity is ModularWidgetEntity) {
            horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity)
        }
    }
}
