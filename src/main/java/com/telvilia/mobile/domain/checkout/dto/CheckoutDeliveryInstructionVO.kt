/*
 * Holds the delivery note options and any extra delivery instruction for checkout, both optional
 * and null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_DELIVERY_INSTRUCTION")
data class CheckoutDeliveryInstructionVO(
    val changeableNoteTypes: List<DeliveryInstructionItem>? = null,
    val additionalInstruction: DeliveryAdditionalInstruction? = null
) : Data(), VO
