/*
 * Immutable, serializable value object for one accommodation item. It has the same name, icon,
 * rating and check-in fields as the property info, plus room, bed, breakfast and cancellation text
 * lists and four margins. Nothing is required: fields default to null and margins to zero.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TravelAccommodationVenderItem(
    val productName: List<TextAttributeVO>? = null,
    val image: DeliveryIcon? = null,
    val rating: Rating? = null,
    val checkInOut: List<TextAttributeVO>? = null,
    val roomNameQuantity: List<TextAttributeVO>? = null,
    val guestBed: List<TextAttributeVO>? = null,
    val breakfast: List<TextAttributeVO>? = null,
    val freeCancel: List<TextAttributeVO>? = null,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0
) : VO, Serializable
