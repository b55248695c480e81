/*
 * Merges up to three consecutive triple-grid product widgets into one triple-grid group entity
 * with a divider width of 8, for use by GenericProductGroupProcessor through match, getGroupSize
 * and assembleProductGroup.
 */
package com.telvilia.mobile.domain.mlp.main.model.productlayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.entity.LocalClonedMixedProductGroupEntity
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.identityHashString

class TripleGridGroupAssembler : ProductGroupAssembler {
    override fun assembleProductGroup(productEntities: List<CommonListEntity>): CommonListEntity {
        return LocalClonedMixedProductGroupEntity().apply {
            viewType = CommonViewType.MLP_TRIPLE_GRID.value()
            style = StyleVO().apply {
                dividerWidth = 8
            }
            // The group id comes from the first entity; first() throws on an empty list, which the
            // processor never passes.
            uniqueId = productEntities.first().identityHashString
            // Only ProductWidgetEntity items contribute products; others are dropped.
            this.productEntities = productEntities.filterIsInstance<ProductWidgetEntity>().map { it.product }
        }
    }

    override fun match(commonListEntity: CommonListEntity): Boolean {
        return commonListEntity.getViewTypeName() == CommonViewType.MLP_PRODUCT_TRIP_GRID_WIDGET.value()
    }

    override fun clear() {}

    override fun getGroupSize() = 3

}
