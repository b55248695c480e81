/*
 * Identifies a vendor item by its product, item and vendor item ids, and describes its first two
 * options. When productItemVO and its attributes are set, each option getter reads the name or
 * value at index 0 or 1. It falls back to its own stored field when that chain yields null.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.product.ProductItemVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class VendorItemOptionDTO(
    var productId: String?,
    var itemId: String?,
    var vendorItemId: String?
) : Serializable, DTO {
    var firstOptionName: String? = null
        get() = productItemVO?.attributes?.get(0)?.name ?: field

    var firstOptionValue: String? = null
        get() = productItemVO?.attributes?.get(0)?.value ?: field

    var secondOptionName: String? = null
        get() = productItemVO?.attributes?.get(1)?.name ?: field

    var secondOptionValue: String? = null
        get() = productItemVO?.attributes?.get(1)?.value ?: field

    var itemImageUrl: String? = null

    var productItemVO: ProductItemVO? = null
}
