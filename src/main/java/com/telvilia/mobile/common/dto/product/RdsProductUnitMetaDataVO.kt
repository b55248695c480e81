/*
 * Groups a product unit's identifiers, title text lists, rating, pricing, thumbnail, cart and
 * async request data, and theme into one immutable value object that implements VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.StarRatingVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, so callers can pass any subset by name. As a
 * data class, equals, hashCode and copy cover all sixteen properties, and copy is shallow, sharing
 * nested lists and objects.
 */
data class RdsProductUnitMetaDataVO(
    val productId: String? = null,
    val vendorItemId: String? = null,
    val itemId: String? = null,
    val sourceType: String? = null,
    val addToCartInfo: ProductUnitQATCInfoVO? = null,
    val asyncRequestInfo: AsyncRequestInfoVO? = null,
    val title: List<TextAttributeVO>? = null,
    val attributedTitle: List<TextAttributeVO>? = null,
    val titleWithBadge: List<TextAttributeVO>? = null,
    val displayItemVO: ProductUnitDisplayItemVO? = null,
    val starRatingVO: StarRatingVO? = null,
    val pricingUnitVO: PricingUnitVO? = null,
    val thumbnailImage: ProductUnitImageVO? = null,
    val titleMaxLines: Int? = null,
    val productUnitDataVO: ProductUnitDataVO? = null,
    val theme: String? = null
    ) : VO
