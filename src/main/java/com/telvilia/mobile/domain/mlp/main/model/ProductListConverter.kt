/*
 * Expands a mixed product group of type MLP_HORIZONTAL_LIST into a flat list: an optional header
 * wrapper followed by the group's own product entities. Each product is tagged with the group's
 * entity type as its groupId. Any other entity, or any other view type, yields null.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.foundation.util.L

class ProductListConverter : WidgetConverter {
    override fun run(widget: CommonListEntity): List<CommonListEntity>? {
        val entity = widget as? MixedProductGroupEntity ?: return null

        if (entity.commonViewType != CommonViewType.MLP_HORIZONTAL_LIST) return null

        return assembleProductListWidget(entity)
    }

    /**
     * groupId를 추가한 본 상품리스트 위젯 entity들을 반환
     */
    private fun assembleProductListWidget(entity: MixedProductGroupEntity): List<CommonListEntity> {

        L.debug(ChameleonListProxy.TAG, "assembleProductListWidget ${entity.getEntityType()}")

        val productEntityList = ArrayList<CommonListEntity>()

        entity.run {
            // One of the three header fields is enough; for example, a group with only loggingVO
            // still gets a header wrapper.
            if (headerSection != null || header != null || loggingVO != null) {

                val groupHeader = HeaderWrapperEntity(
                    entity.getEntityType(),
                    CommonViewType.MLP_WIDGET_HEADER.toString(),
                    headerSection,
                    header,
                    loggingVO
                )

                productEntityList.add(groupHeader)
            }

            // Items that are not ProductVitaminEntity, or that have no resource, are left without
            // a groupId.
            productEntities?.forEach {
                (it as? ProductVitaminEntity)?.resource?.apply { groupId = entity.getEntityType() }
            }

            // 위젯 하단 구분선이 필요한 케이스라면, 리스트의 하단 마지막 아이템에만 구분선을 넣는다
            productEntities?.lastOrNull()?.run {
                // When the group has no bottom divider, the last product keeps whatever divider it
                // already had.
                entity.dividerVO?.bottom?.let {
                    (this as? ProductVitaminEntity)?.resource?.divider?.bottom = it
                }
            }

            // The same product objects changed above are added, not copies.
            productEntities?.let { productEntityList.addAll(it) }
        }

        return productEntityList
    }

    companion object {
        private val TAG = ProductListConverter::class.java.simpleName
    }
}
