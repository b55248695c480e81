/*
 * Carries a URL, a favorite flag and logging data; only favorite can be reassigned after
 * construction, and it starts as false.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class WishInfo(
        val url: String? = null,
        var favorite: Boolean? = false,
        val logging: LoggingVO? = null
) : DTO
