/*
 * Holds the travel guest info section: a text-attribute title, guest info items, and optional
 * border and background colour strings.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Only title is a var, so it can be replaced after construction, and doing so changes the result
 * of equals and hashCode.
 */
@SubData(type = "CHECKOUT_PDD_TRAVEL_GUEST_INFO")
data class CheckoutTravelAccommodationGuestInfo(
        var title: List<TextAttributeVO>? = null,
        val guestInfoItems: List<GuestInfoItem>? = null,
        val borderColor: String? = null,
        val backgroundColor: String? = null
): Data(), VO, Serializable
