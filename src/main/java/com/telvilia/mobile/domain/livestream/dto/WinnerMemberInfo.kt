/*
 * Carries a member's serial, whether they are confirmed, and an optional delivery title and
 * delivery details.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WinnerMemberInfo(
    val confirmed: Boolean,
    val memberSrl: String,
    val confirmedDeliveryTitle: String?,
    val deliveryDetails: DeliveryDetail?
) : DTO
