/*
 * Merges up to two consecutive double-grid product widgets into one double-grid group entity with
 * a divider width of 12. GenericProductGroupProcessor uses match to pick entities, getGroupSize as
 * the batch limit and assembleProductGroup to build each batch.
 */
package com.telvilia.mobile.domain.mlp.main.model.productlayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.entity.LocalClonedMixedProductGroupEntity
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.identityHashString

class DoubleGridGroupAssembler : ProductGroupAssembler {
    override fun assembleProductGroup(productEntities: List<CommonListEntity>): CommonListEntity {
        return LocalClonedMixedProductGroupEntity().apply {
            viewType = CommonViewType.MLP_DOUBLE_GRID_GROUP.value()
            style = StyleVO().apply {
                dividerWidth = 12
            }
            // first() throws on an empty list; the processor only assembles non-empty batches.
            uniqueId = productEntities.first().identityHashString
            // Items that are not ProductWidgetEntity are dropped here, so a group can hold fewer
            // products than entities passed.
            this.productEntities = productEntities.filterIsInstance<ProductWidgetEntity>().map { it.product }
        }
    }

    override fun match(commonListEntity: CommonListEntity): Boolean {
        return commonListEntity.getViewTypeName() == CommonViewType.MLP_PRODUCT_DOUBLE_GRID_WIDGET.value()
    }

    override fun clear() {}

    override fun getGroupSize() = 2

}
