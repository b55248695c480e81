/*
 * Wraps a server-driven widget with padding and card styling options for checkout pay info.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * applyWowCardBackground is nullable yet defaults to false, so it can be true, false or null. The
 * other fields default to null.
 */
@SubData(type = "CHECKOUT_PAYINFO_SDUI_CONTAINER_V2")
data class PayInfoSDUIContainerV2VO(
        val sduiContent: UWidgetVO? = null,
        val padding: MarginVO? = null,
        val applyWowCardBackground: Boolean? = false,
        val gradientBorder: List<String>? = null,
        val wowCardNudgeType: WowCardNudgeType? = null
) : CheckoutSubData(), VO
