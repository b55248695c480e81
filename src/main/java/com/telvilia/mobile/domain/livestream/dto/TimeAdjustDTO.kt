/*
 * Wraps one server timestamp, which, unlike the other fields here, is non-nullable.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class TimeAdjustDTO(
    val serverTimestamp: Long
) : DTO
