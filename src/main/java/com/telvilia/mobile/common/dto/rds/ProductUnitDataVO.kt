/*
 * Holds the data for one product unit: a required display-item description plus optional thumbnail
 * images, overlay colour, pricing, title text, star rating, product, rank and base entity, each
 * defaulting to null or an empty list.
 */
package com.telvilia.mobile.common.dto.rds

import androidx.annotation.ColorInt

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductUnitDataVO(
        val displayItemVO: ProductUnitDisplayItemVO, // 위젯 또는 아이템의 속성
        val displayItem: DisplayItemVO? = null,
        var thumbnailImage: ProductUnitImageVO? = null,
        var thumbnailImageList: List<ProductUnitImageVO> = emptyList(),
        @ColorInt var thumbnailOverlayColor: Int? = null,
        var pricingUnitVO: PricingUnitVO? = null,
        var title: List<TextAttributeVO>? = null,
        var starRatingVO: StarRatingVO? = null,
        var product: ProductVO? = null,
        var rank: Int? = null,
        val productBaseEntity: ProductBaseEntity? = null,
) : VO
