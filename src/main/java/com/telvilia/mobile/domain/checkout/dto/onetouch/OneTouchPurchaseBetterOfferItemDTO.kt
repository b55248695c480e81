/*
 * Describes one better-offer choice with refresh URL and params, a selected flag, two layout
 * forms, a hint message box and logging data.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field has a default, so an empty constructor call yields selected false, null payloads and
 * selectionType "radio".
 */
data class OneTouchPurchaseBetterOfferItemDTO(
        val refreshUrl: String? = null,
        val refreshParams: Map<String, Any>? = null,
        val selected: Boolean = false,
        val flexBox: FlexBoxVO? = null,
        val sduiFlexBox: UDynamicLayoutVO? = null,
        val personalCBHint: MessageBoxVO? = null,
        val logging: LoggingVO? = null,
        val selectionType: String = ONE_TOUCH_PURCHASE_BETTER_OFFER_TYPE_RADIO,
) : DTO {
    /**
     * Holds the radio constant used as selectionType's default.
     */
    companion object {
        const val ONE_TOUCH_PURCHASE_BETTER_OFFER_TYPE_RADIO = "radio"
    }
}
