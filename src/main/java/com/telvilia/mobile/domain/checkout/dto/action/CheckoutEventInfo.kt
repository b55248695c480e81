/*
 * Carries a checkout event name with optional parameters and logging data as one serializable
 * value, with every field defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class CheckoutEventInfo(val event: String? = null, val params: Map<String, Any>? = null,
                             val logging: LoggingVO? = null
) : DTO, Serializable
