package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 로열티 구독 정보
 */
data class LoyaltyStatus(
    val loyalty: Boolean? = null
) : DTO
