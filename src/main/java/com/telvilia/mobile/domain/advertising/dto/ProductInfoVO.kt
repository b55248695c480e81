/*
 * Carries product details such as country of origin, use-by date, manufacture country, a material
 * info map, and product and item ids. Every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class ProductInfoVO(
    val vendorItemBrief: VendorItemBrief? = null,
    val countryOfOrigin: String? = null,
    val useByDate: String? = null,
    val manufactureCountry: String? = null,
    val materialInfo: Map<String, String>? = null,
    val essentialUrl: String? = null,
    val productId: Long? = null,
    val itemId: Long? = null
) : VO
