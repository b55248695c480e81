/*
 * Holds a checkout sub-data payload: a server-driven widget with optional padding and a card nudge
 * type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so an instance may carry no content at all.
 */
@SubData(type = "CHECKOUT_PAYINFO_SDUI_CONTAINER")
data class PayInfoSDUIContainerVO(
        val sduiContent: UWidgetVO? = null,
        val padding: MarginVO? = null,
        val wowCardNudgeType: WowCardNudgeType? = null
): CheckoutSubData(), VO
