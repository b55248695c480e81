/*
 * Once enabled, switches every double-grid MixedProductGroupEntity to the double-grid group view
 * type. Each of its vitamin products is tagged with the double-grid value as its group type.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.applyViewType
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperatorV2

class StaggeredProductOperator: WidgetOperatorV2 {
    /**
     * Off by default, so run does nothing until setEnabled(true) is called.
     */
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun run(widgetListOperator: WidgetListOperator) {
        if (!enabled) return
        widgetListOperator.getWidgetListByViewType(CommonViewType.MLP_DOUBLE_GRID.value())
            ?.filterIsInstance<MixedProductGroupEntity>()?.forEach { entity ->
            entity.applyViewType(CommonViewType.MLP_DOUBLE_GRID_GROUP)
            // Products that are not ProductVitaminEntity, or that have no resource, are skipped.
            entity.productEntities.forEach {
                (it as? ProductVitaminEntity)?.resource?.groupType = CommonViewType.MLP_DOUBLE_GRID.value()
            }
        }
    }

    override fun clear() {
    }
}
