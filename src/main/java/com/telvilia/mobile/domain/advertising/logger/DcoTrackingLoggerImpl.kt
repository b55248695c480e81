/*
 * Adapts the list-screen logging base class for dynamic ad templates, sending impression tracking
 * to a horizontal widget handler set from outside and Adzerk logs to a shared facade. Until
 * setHorizontalWidgetImpressionHandler is called, every handler-backed call is a silent no-op. The
 * current view name is read from the referrer store on each call.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class DcoTrackingLoggerImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), DcoTrackingLogger {

    /**
     * Replaced on each set call; the last handler given wins.
     */
    private var widgetImpressionHandler: HorizontalWidgetImpressionHandler? = null

    override fun createSchemaBuilder(logData: LumberJackLogData?, logKey: String?): SchemaModelBuilder? {
        // Returning null means no schema builder is supplied for any log data or key.
        return null
    }

    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    override fun clearHorizontalItemList() {
        widgetImpressionHandler?.clearHorizontalItemList()
    }

    override fun doImpressionTracking() {
        widgetImpressionHandler?.doImpressionTracking()
    }

    override fun logAdzerkImpression(itemList: List<Any?>) {
        // The whole list, nulls included, goes to the facade unfiltered.
        AdzerkTrackingLogFacade.reportAdzerkLogs(itemList)
    }

    override fun markForImpression(entity: CommonListEntity) {
        // Only DynamicTemplateEntity whose isHorizontalList is exactly true is marked; false or
        // null skips it.
        if (entity is DynamicTemplateEntity && entity.isHorizontalList == true) {
            widgetImpressionHandler?.markGroupWidgetForImpression(entity)
        }
    }

    override fun setHorizontalWidgetImpressionHandler(horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler) {
        widgetImpressionHandler = horizontalWidgetImpressionHandler
    }
}
