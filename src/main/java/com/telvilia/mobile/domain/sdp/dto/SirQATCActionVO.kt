/*
 * Carries a product ID, a vendor item ID and logging data, all optional and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SirQATCActionVO(
        val productId: String? = null,
        val vendorItemId: String? = null,
        val logging: LoggingVO? = null

) : VO
