/*
 * A serializable holder pairing optional event data with optional logging data; both default to
 * null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class ActionInfo constructor(
    val event: EventInfo? = null,
    val logging: LoggingVO? = null
) : DTO, Serializable {
}
