/*
 * Maps a list entity to a WidgetInfo made of its common view type value, a section id and a type
 * name; the section and type name come from BaseEntity fields when the entity is one.
 */
package com.telvilia.mobile.domain.sdp.monitoring.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.metrics.WidgetInfo
import com.telvilia.mobile.commonui.rds.metrics.WidgetInfoAdapter
import com.telvilia.mobile.commonui.rds.metrics.resolveTrackingId
import com.telvilia.mobile.domain.sdp.dto.BaseEntity

class SdpPageWidgetInfoAdapter : WidgetInfoAdapter<CommonListEntity> {

    private fun entityTypeName(entity: CommonListEntity): String? =
        (entity as? BaseEntity)?.type?.name

    /**
     * Other entities carry no section field here, so their section comes from resolveTrackingId,
     * and entityTypeName gives them null.
     */
    private fun resolveSection(entity: CommonListEntity): String? =
        when (entity) {
            is BaseEntity -> entity.section
            else -> resolveTrackingId(entity)
        }

    override fun getWidgetInfo(widgetEntity: CommonListEntity) =
        WidgetInfo(
            widgetEntity.commonViewType.value(),
            resolveSection(widgetEntity),
            entityTypeName(widgetEntity)
        )
}
