/*
 * Required ProductVitaminEntity plus a false-by-default cart flag and nullable trigger source; not
 * Serializable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class FindSimilarProductsVO(
        val entityForFindSimilarProducts: ProductVitaminEntity,
        val isAddingToCart: Boolean = false,
        val fspTriggerSource: String? = null
): VO
