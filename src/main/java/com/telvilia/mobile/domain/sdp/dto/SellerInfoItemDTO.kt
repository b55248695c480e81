/*
 * Gathers the optional seller and brand display data for one seller-info item in a data class that
 * extends BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * All thirteen constructor properties are nullable and default to null, so an item can omit any
 * part. Data-class equality and copy() cover only these properties, not state inherited from
 * BaseItemDTO.
 */
data class SellerInfoItemDTO(
    val sellerNameLabel: List<TextAttributeVO>? = null,
    val sellerName: TextButtonInfo? = null,
    val sellerStore: TextButtonInfo? = null,
    val sellerBadge: ProductDetailImage? = null,
    val sellerReviewInfo: SellerReviewInfo? = null,
    val sellerRegionInfo: SellerRegionInfo? = null,
    val sellerDetailInfo: SellerDetailInfo? = null,
    val sellerLink: RdsTextViewVO? = null,
    val style: StyleVO? = null,
    val dividerStyle: DividerStyle? = null,
    val brandLabel: TextButtonInfo? = null,
    val brandInfoIcon: ImageButtonInfo? = null,
    val brandValidationPopup: BrandValidationPopupDto? = null
) : BaseItemDTO()
