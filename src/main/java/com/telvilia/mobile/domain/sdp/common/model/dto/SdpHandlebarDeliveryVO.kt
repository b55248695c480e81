/*
 * Groups labels, text attribute lists, resources and nested objects into one data class that
 * implements VO. Every property except purchaseQuantityLimitNotice has a default, mostly null, so
 * that one must always be passed when constructing it.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * As a data class, equals, hashCode and copy use every constructor property. Most properties are
 * var, and logInfo and bundleItemInfos are mutable collections, so changing any of them after
 * storing the object in a hash-based set or map changes its hash.
 */
data class SdpHandlebarDeliveryVO(
        var leftButtonLabel: String? = null,
        var rightButtonLabel: String? = null,
        var rightButtonHelpLink: String? = null,
        var deliveryDateTagImage: SdpResourceVO? = null,
        var deliveryDateDescriptions: List<TextAttributeVO>? = null,
        var deliveryNotice: SdpImageDescription? = null,
        var deliveryBadgeList: List<SdpResourceVO>? = null,
        var shippingFee: List<TextAttributeVO>? = null,
        var price: List<TextAttributeVO>? = null,
        var preOrderDateInfo: List<TextAttributeVO>? = null,
        var logInfo: MutableMap<String, String>? = null,
        val badges: List<SdpResourceVO>? = null,
        var appliedCouponDescription: HeaderEntryVO? = null,
        var defaultDisplay: Boolean = false,
        var benefit: List<TextAttributeVO>? = null,
        var cutoffDateInfoTooltip: CutoffDateInfoTooltipVO? = null,
        var bundleItemInfos: MutableList<SdpBundleItemInfoVO>? = null,
        var eGiftInfo: EGiftInfoVO? = null,
        val purchaseQuantityLimitNotice: MessageBoxVO?,
        val wowPromotion: SdpWowPromotion? = null,
        val extraDescription: List<TextAttributeVO>? = null,
) : VO {

}
