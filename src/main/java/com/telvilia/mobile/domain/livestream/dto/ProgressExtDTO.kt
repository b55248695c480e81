/*
 * Wraps one nullable SubscribeLiveProgressDTO, so consumers must null-check it.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProgressExtDTO(
    val subscribeLiveProgress: SubscribeLiveProgressDTO?,
) : DTO
