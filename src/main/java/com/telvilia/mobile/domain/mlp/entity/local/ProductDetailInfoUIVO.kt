/*
 * Wraps an optional list of attribute name-and-description entries, null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

data class ProductDetailInfoUIVO(
        val baseInfo: List<ProductAttributeInfoVO>? = null
) : VO
