/*
 * Maps a list entity to the widget description used for impression metrics. It takes the view type
 * value, the tracking id as business name, and the entity's widget id, and adds a fixed
 * entity-type label chosen from the entity's runtime class.
 */
package com.telvilia.mobile.commonui.rds.metrics

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

class CommonListPageWidgetInfoAdapter : WidgetInfoAdapter<CommonListEntity> {

    override fun getWidgetInfo(widgetEntity: CommonListEntity): WidgetInfo {
        return WidgetInfo(
            viewType = widgetEntity.commonViewType.value(),
            businessName = widgetEntity.resolveTrackingId(),
            entityType = resolveEntityType(widgetEntity),
            widgetId = widgetEntity.widgetId
        )
    }

    /**
     * Checks run in order, so an entity matching several of these types gets the first label, and
     * any other type gets a null entityType.
     */
    private fun resolveEntityType(entity: CommonListEntity): String? {
        return when (entity) {
            is LegoProductEntity -> "BRICK_ENTITY"
            is FlexboxCarouselEntity -> "FLEXBOX_CAROUSEL"
            is ModularWidgetEntity -> "MODULAR_WIDGET"
            is RdsCarouselWidgetEntity -> "RDS_DYNAMIC_CAROUSEL"
            is UWidgetEntity -> "UWIDGET_ENTITY"
            else -> null
        }
    }
}
