/*
 * Wraps an optional list of SingleDelivery entries as a DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryDetail (
    val deliveryDetails: List<SingleDelivery>?
) : DTO
