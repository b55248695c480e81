/*
 * Holds what is shown for one store item: rich-text lists for the title, prices and shipping
 * lines, plus an image, a star rating, coupon badges, an action and two logging payloads. Every
 * property is nullable and defaults to null, so any subset may be given and the rest stays null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * As a data class, equals, hashCode and copy cover all seventeen properties; addToCartLogging is
 * kept apart from logging, and vendorItemId is a plain string beside the styled text lists.
 */
data class StoreBtcItemInfo(
        val itemType: String? = null,
        val selected: Boolean? = null,
        val itemImage: ProductDetailImage? = null,
        val itemTitle: List<RichTextItemVO<*>>? = null,
        val subTitle: List<RichTextItemVO<*>>? = null,
        val originalItemPrice: List<RichTextItemVO<*>>? = null,
        val additionalPriceDesc: List<RichTextItemVO<*>>? = null,
        val itemPrice: List<RichTextItemVO<*>>? = null,
        val shippingDesc: List<RichTextItemVO<*>>? = null,
        val additionalShippingDesc: List<RichTextItemVO<*>>? = null,
        val rating: StarRatingVO? = null,
        val vendorItemId: String? = null,
        val action : ActionVO<*>? = null,
        val addToCartLogging: LoggingVO? = null,
        val logging: LoggingVO? = null,
        val downloadCouponBadge: TagVO? = null,
        val firstCoupon:TextBadgeVO? = null
) : DTO
