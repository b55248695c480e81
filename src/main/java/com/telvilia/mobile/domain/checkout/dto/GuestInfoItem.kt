/*
 * Groups a guest's name, email and phone as lists of text attributes, plus a background colour and
 * an edit icon; any field may be null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class GuestInfoItem(
    val backgroundColor: String? = null,
    val guestName: List<TextAttributeVO>? = null,
    val guestEmail: List<TextAttributeVO>? = null,
    val guestPhone: List<TextAttributeVO>? = null,
    val editIcon: DeliveryIcon? = null
) : VO, Serializable
