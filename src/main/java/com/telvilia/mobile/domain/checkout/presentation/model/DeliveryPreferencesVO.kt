/*
 * Holds one delivery option's code and label, with a delivery type that starts as STANDARD.
 */
package com.telvilia.mobile.domain.checkout.presentation.model

import com.telvilia.mobile.foundation.dto.VO

data class DeliveryPreferencesVO(
        var code: String = "",
        var label: String = "",
        var deliveryType: String = "STANDARD"
) : VO
