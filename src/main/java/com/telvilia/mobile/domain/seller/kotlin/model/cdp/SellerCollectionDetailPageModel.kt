/*
 * Immutable value holding a next page key, a search id and the last impressed entity, defaulting
 * to empty strings and null.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.cdp

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity

data class SellerCollectionDetailPageModel(
    val nextPageKey: String = "",
    val searchId: String = "",
    val lastImpressedEntity: MixedProductGroupEntity? = null
)
