/*
 * Reports network API failures for one page as common_api_error records, built with
 * CommonApiError.Builder and sent through FluentLogger. Both logApiError overloads end in
 * logCommonApiError, with the page fixed to the name given at construction.
 */
package com.telvilia.mobile.common.logger.internal

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.CommonApiError
import com.telvilia.mobile.network.core.error.AuthorizationError
import com.telvilia.mobile.network.core.error.ParseError

class CommonApiErrorLoggerImpl(private val pageName: String): ApiErrorLogger {
    private fun logCommonApiError(pageName: String, api: String?, errorMessage: String?) {
        val commonApiError = CommonApiError.Builder().apply {
            setPageName(pageName)
            // A null api is recorded as "Unknown Url"; the message may stay null.
            setApi(api ?: "Unknown Url")
            setErrorMessage(errorMessage)
        }.build()

        FluentLogger.createEventBuilder()
            .withLog(commonApiError)
            .send()
    }

    override fun logApiError(api: String?, throwable: Throwable) {
        // Only AuthorizationError and ParseError are logged, and any other throwable is dropped
        // without a record. The message is throwable.toString(), which is the class name plus its
        // message.
        if (throwable is AuthorizationError || throwable is ParseError) {
            logCommonApiError(
                pageName = pageName,
                api = api,
                errorMessage = throwable.toString()
            )
        }
    }

    /**
     * Example: code "500" with a null message is sent as "errorCode : 500, errorMessage : null".
     */
    override fun logApiError(api: String?, errorCode: String, errorMessage: String?) {
        logCommonApiError(
            pageName = pageName,
            api = api,
            errorMessage = "errorCode : $errorCode, errorMessage : $errorMessage"
        )
    }
}
