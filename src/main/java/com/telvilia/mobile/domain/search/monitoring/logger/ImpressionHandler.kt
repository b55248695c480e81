/*
 * Adapts SearchTracking.Callback events to an optional HorizontalWidgetImpressionHandler and
 * forwards each call; every method does nothing when the handler is null. Only marking filters its
 * input.
 */
package com.telvilia.mobile.domain.search.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking

class ImpressionHandler(private val handler: HorizontalWidgetImpressionHandler?) : SearchTracking.Callback {
    override fun markGroupWidgetForImpression(entity: CommonListEntity) {
        // Only an explicit false skips, so a DynamicTemplateEntity is forwarded unless it reports
        // that it is not a horizontal list.
        if (entity is DynamicTemplateEntity && entity.isHorizontalList() == false) return
        handler?.markGroupWidgetForImpression(entity)
    }

    override fun cancelWidgetImpression(entity: CommonListEntity) {
        handler?.clearEntityFromHorizontalItemList(entity)
    }

    fun clearHorizontalList() {
        handler?.clearHorizontalItemList()
    }

    fun markImpression(position: Int, pageKey: String? = null) {
        handler?.markImpression(position, pageKey)
    }
}
