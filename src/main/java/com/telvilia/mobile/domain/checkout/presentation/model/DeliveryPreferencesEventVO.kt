/*
 * Pairs a chosen delivery preference with free-text extra instructions, both defaulting to empty
 * values.
 */
package com.telvilia.mobile.domain.checkout.presentation.model

import com.telvilia.mobile.foundation.dto.VO

data class DeliveryPreferencesEventVO(
        var deliveryPreferencesVO: DeliveryPreferencesVO = DeliveryPreferencesVO(),
        var additionalInstruction: String = ""
) : VO
