/*
 * Holds mutable state for the previous and current product entities, two result-list indexes and
 * several flags, with -1 as the default for both indexes.
 */
package com.telvilia.mobile.domain.search.redesign.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO

data class FindSimilarProductsModel(
    var prevProductVitaminEntity: ProductVitaminEntity? = null,
    var productVitaminEntity: ProductVitaminEntity? = null,
    var resultListIndexForUpdate: Int = -1,
    var keepPreviousFspEntity: Boolean = false,
    var scrollUpAfterFspRemoval: Boolean = false,
    var prevFspEntity: CommonListEntity? = null,
    var isCurrentAtRight: Boolean = true,
    var resultListIndexForAdd: Int = -1,
) : VO {

    /**
     * Clears both entities and both stored list entities, sets both indexes to -1 and every flag
     * to false, so the same instance can be reused.
     */
    fun reset() {
        prevProductVitaminEntity = null
        productVitaminEntity = null
        resultListIndexForUpdate = -1
        keepPreviousFspEntity = false
        scrollUpAfterFspRemoval = false
        prevFspEntity = null
        isCurrentAtRight = false
        resultListIndexForAdd = -1
    }
}
