/*
 * Carries a reward tip's type and message, both nullable.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RewardTipDTO(
    val type: String?,
    val msg: String?
) : DTO
