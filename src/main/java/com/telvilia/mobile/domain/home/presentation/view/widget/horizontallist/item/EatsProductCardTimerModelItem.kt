/*
 * Pairs display data with an optional list entity; only a ProductVitaminEntity supplies a creation
 * time and a product that can be flagged sold out.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class EatsProductCardTimerModelItem(val displayItemData: DisplayItemData,
                                    val entity: CommonListEntity? = null
) {
    /**
     * Becomes 0 when the entity is null or of another type, so elapsed time then equals the
     * current time.
     */
    val createTime = (entity as? ProductVitaminEntity)?.createTime ?: 0

    fun setProductSoldOut(isSoldOut: Boolean) {
        (entity as? ProductVitaminEntity)?.product?.apply {
            this.isSoldOut = isSoldOut
        }
    }
}
