/*
 * Holds display values in one data class whose constructor properties all have defaults, so it can
 * be built empty and filled in field by field afterward. Most properties are mutable. The
 * list-valued ones are nullable, so null and an empty list stay distinct states for whoever reads
 * them.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CutoffDateInfoTooltipVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EGiftInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. badges and
 * purchaseQuantityLimitNotice are val, so after construction they change only through copy.
 * defaultDisplay is the one non-null field and starts as false.
 */
data class TravelSdpHandlebarDeliveryVO(
    var leftButtonLabel: String? = null,
    var rightButtonLabel: String? = null,
    var rightButtonHelpLink: String? = null,

    var deliveryDateTagImage: SdpResourceVO? = null,
    var deliveryDateDescriptions: List<TextAttributeVO>? = null,
    var deliveryNotice: SdpImageDescription? = null,
    var deliveryBadgeList: List<SdpResourceVO>? = null,
    var shippingFee: List<TextAttributeVO>? = null,
    var price: List<TextAttributeVO>? = null,
    var priceV2: PriceVO? = null,
    var preOrderDateInfo: List<TextAttributeVO>? = null,
    var logInfo: Map<String, String>? = null,
    val badges: List<SdpResourceVO>? = null,
    var appliedCouponDescription: HeaderEntryVO? = null,
    var defaultDisplay: Boolean = false,
    var benefit: List<TextAttributeVO>? = null,
    var cutoffDateInfoTooltip: CutoffDateInfoTooltipVO? = null,
    var bundleItemInfos: List<SdpBundleItemInfoVO>? = null,
    var eGiftInfo: EGiftInfoVO? = null,
    val purchaseQuantityLimitNotice: MessageBoxVO? = null
): VO
