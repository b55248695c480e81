/*
 * Holds a travel accommodation checkout section: a title made of text attributes and a list of
 * vendor items, both nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Because it implements Serializable, Java serialization succeeds only if every list element is
 * also serializable.
 */
@SubData(type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION")
data class CheckoutTravelAccommodation(
        val title: List<TextAttributeVO>? = null,
        val vendorItems: List<TravelAccommodationVenderItem>? = null
): Data(), VO, Serializable
