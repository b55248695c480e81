/*
 * Holds the data for one bottom-sheet product header: image URL, styled title, price parts,
 * badges, shop info and two flexbox models. Every property is optional and defaults to null.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Being Serializable lets the value travel in a Bundle, but writing it fails unless its property
 * values are serializable at run time too.
 */
data class BottomSheetHeaderProductUnitVO(
    val productImageUrl: String? = null,
    val title: List<TextAttributeVO>? = null,
    val myShop: Map<*, *>? = null,
    val myShopInfo: BrandInfoVO? = null,
    val originalPrice: List<String>? = null,
    val deliveryBadgeUrl: String? = null,
    val productBaseEntity: ProductBaseEntity? = null,
    val sourceType: String? = null,
    val pricingDiscountBadgeInfo: FlexBoxVO? = null,
    val brandInfoFlexBox: FlexBoxVO? = null,
    ) : VO, Serializable
