/*
 * Converts every double-grid MixedProductGroupEntity in the widget list through a shared
 * GridProductConverter and replaces that widget, found by its entity key, with the result.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.getEntityKey
import com.telvilia.mobile.domain.mlp.main.model.GridProductConverter
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperatorV2

class DoubleGridProductOperator: WidgetOperatorV2 {
    private val gridProductConverter = GridProductConverter()

    override fun run(widgetListOperator: WidgetListOperator) {
        widgetListOperator.getWidgetListByViewType(CommonViewType.MLP_DOUBLE_GRID.value())
            ?.filterIsInstance<MixedProductGroupEntity>()?.forEach { entity ->
            gridProductConverter.run(entity)?.ifEmpty { null }?.let { item ->
                widgetListOperator.lazyReplaceWidget(entity.getEntityKey(), item)
            }
        }
    }

    override fun clear() {
    }
}
