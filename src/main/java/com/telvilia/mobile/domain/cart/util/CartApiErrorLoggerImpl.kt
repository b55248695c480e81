/*
 * Reports each API error by building the monitoring-schema CartApiError, not the exception type of
 * the same name, from the api, code and message, and sending it through FluentLogger.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartApiError

class CartApiErrorLoggerImpl : CartApiErrorLogger {
    override fun logApiError(api: String, errorCode: Long, errorMessage: String?) {
        val errorVO = CartApiError.builder()
            .api(api)
            .errorCode(errorCode)
            .errorMessage(errorMessage)
            .build()
        FluentLogger.createEventBuilder().setEvent(errorVO).send()
    }
}
