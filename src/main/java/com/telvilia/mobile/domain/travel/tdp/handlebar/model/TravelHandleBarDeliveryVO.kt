/*
 * Holds the button labels, help link and price text for a travel handle bar. All fields default to
 * null, and only price can be reassigned.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TravelHandleBarDeliveryVO(
        val leftButtonLabel: String? = null,
        val rightButtonLabel: String? = null,
        val rightButtonHelpLink: String? = null,
        var price: List<TextAttributeVO>? = null
) : VO
