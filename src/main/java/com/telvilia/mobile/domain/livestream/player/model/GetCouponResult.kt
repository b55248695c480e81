/*
 * Immutable result record in which every field has a default, so a no-argument instance reads as
 * unsuccessful yet available and downloadable.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class GetCouponResult(
    val code: String? = null,
    val message: String? = null,
    val couponId: String? = null,
    val success: Boolean = false,
    val available: Boolean = true,
    val downloadable: Boolean = true
) : DTO
