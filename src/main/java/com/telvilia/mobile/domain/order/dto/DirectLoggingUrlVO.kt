/*
 * Value object holding two nullable strings for order-form load and payment start.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

data class DirectLoggingUrlVO(
        val orderFormLoadSuccess: String?,
        val paymentStart: String?) : VO {
}
