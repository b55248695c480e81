/*
 * Holds an option-picker widget's wrapped items and footer. Its realEntity presents them as a
 * carousel in which each item is replaced by its real entity, or kept as the wrapper when that is
 * null.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.MlpBaseWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCommonListEntity

data class MlpProductOptionPickerEntity(override val items: List<WrappedProductOptionEntity>? = null,
                                        override val listFooter: HeaderVO? = null)
    : MlpBaseWidgetEntity(), MlpCarouselEntity, WrappedCommonListEntity {
    /**
     * A custom getter builds a fresh anonymous object and re-maps the items on every read, so
     * nothing is cached between reads.
     */
    override val realEntity: CommonListEntity
        get() {
            // Carousel view of this entity whose items are unwrapped to their real entities where present
            return object : MlpCarouselEntity by this {
                override val items: List<CommonListEntity>? =
                    this@MlpProductOptionPickerEntity.items?.map { it.realEntity ?: it }
                override val entityList get() = items
            }
        }
}
