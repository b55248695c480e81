/*
 * Holds the travel accommodation property section: a text-attribute title and property info vendor
 * items, both defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO")
data class CheckoutTravelAccommodationPropertyInfo(
        val title: List<TextAttributeVO>? = null,
        val vendorItems: List<TravelAccommodationPropertyInfo>? = null
): Data(), VO
