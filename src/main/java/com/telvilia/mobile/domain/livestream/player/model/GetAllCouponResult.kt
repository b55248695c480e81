/*
 * Immutable record of total, success and failure counts, any of which may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class GetAllCouponResult(
    val total: Int?,
    val successTotal: Int?,
    val failureTotal: Int?
) : DTO
