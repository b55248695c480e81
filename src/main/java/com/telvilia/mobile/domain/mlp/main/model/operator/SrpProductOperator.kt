/*
 * Calls prepareProductWidget on product widget entities and ignores every other entity type; the
 * widget list operator argument is unused.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.prepareProductWidget
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperator

class SrpProductOperator: WidgetOperator {
    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        if (entity !is ProductWidgetEntity) return
        entity.prepareProductWidget()
    }

    override fun clear() {
    }
}
