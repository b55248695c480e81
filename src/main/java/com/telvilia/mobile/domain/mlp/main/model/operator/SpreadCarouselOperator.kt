/*
 * Sets a carousel's spreadColumns once, to the number of its origin items.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperator

class SpreadCarouselOperator: WidgetOperator {
    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        if (entity !is MlpCarouseDataV2Entity) return
        if (entity.spreadColumns != null) return
        // With no origin items the count is 0, and that value also blocks any later recount.
        entity.spreadColumns = entity.originItems?.size ?: 0
    }

    override fun clear() {
    }
}
