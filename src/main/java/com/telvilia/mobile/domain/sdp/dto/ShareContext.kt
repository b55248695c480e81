/*
 * Holds the product details used when sharing a product: ids, prices, title and image, currency
 * display settings, affiliate data and custom share items, each with a default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.commonui.share.CustomShareItemVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property has a default, so callers can pass only named fields. Ids default to 0, and
 * several strings default to an empty string rather than null. affiliateMarketingVO is the only
 * mutable property, and it is marked transient, so Java serialization skips its field.
 */
data class ShareContext(
    val productId: Long = 0L,
    val vendorItemId: Long = 0L,
    val itemId: Long = 0L,
    val finalPrice: Double? = 0.0,
    val categoryId: Long? = 0L,
    val bypass: String? = "",
    val style: String? = null,
    val shareTitle: String? = "",
    val shareImage: String? = "",
    val productIsInvalid: Boolean = false,
    val visitKey: String? = "",
    val productName: String? = null,
    val salePrice: Number? = null,
    val originalPrice: Number? = null,
    val discountRate: Number? = null,
    val optionAttributes: String? = null,
    val currencyUnit: String? = null,
    val currencyUnitPosition: Int? = null,
    @Transient var affiliateMarketingVO: AffiliateMarketingVO? = null,
    val customShareItemList: MutableList<CustomShareItemVO>? = null,
    val sduiProductInfo: UWidgetVO? = null,
) : DTO
