/*
 * Holds the labels, text attributes, images, badges and log map for a delivery section of a
 * product detail page in one nullable-field value object with no behaviour of its own.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable except defaultDisplay, which defaults to false;
 * purchaseQuantityLimitNotice has no default, so each constructor call must pass it, even as null.
 * badges and purchaseQuantityLimitNotice are val, while the rest can be reassigned after
 * construction; as a data class, equals, hashCode and copy cover all nineteen properties.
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
    var logInfo: Map<String, String>? = null,
    val badges: List<SdpResourceVO>? = null,
    var appliedCouponDescription: HeaderEntryVO? = null,
    var defaultDisplay: Boolean = false,
    var benefit: List<TextAttributeVO>? = null,
    var cutoffDateInfoTooltip: CutoffDateInfoTooltipVO? = null,
    var bundleItemInfos: List<SdpBundleItemInfoVO>? = null,
    var eGiftInfo: EGiftInfoVO? = null,
    val purchaseQuantityLimitNotice: MessageBoxVO?
) : VO
