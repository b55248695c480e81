/*
 * Immutable data holder for one delivery's title, address and receiver contact numbers, typed as a
 * DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SingleDelivery(
    val address: String,
    val deliveryDetailId: String,
    val deliveryTitle: String,
    val receiverMobile: String,
    val receiverName: String,
    val receiverPhone: String
) : DTO
