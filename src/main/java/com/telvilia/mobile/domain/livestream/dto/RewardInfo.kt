/*
 * Pairs a required reward description with an optional winViid.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RewardInfo(
    val desc: String,
    val winViid: String?
) : DTO
