/*
 * Wraps one optional StoreBtcInfo as entity, null by default, marked DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class StoreBtcInfoVo(
    val entity: StoreBtcInfo? = null
) : DTO
