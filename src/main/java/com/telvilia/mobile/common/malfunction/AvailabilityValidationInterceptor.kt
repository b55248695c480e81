/*
 * Interceptor that passes each JSON response to an optional availability validator and logs
 * failures through it. A response with data and a request goes to validateResponse with the strict
 * flag. Any other response, and any network error that passes isLoggableNetworkError, is logged as
 * a server render event with the domain, page and event names. With a null validator nothing is
 * validated or logged.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.isLoggableNetworkError
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError

class AvailabilityValidationInterceptor(
    private val domainName: String,
    private val pageName: String,
    private val eventName: String,
    private val validator: AvailabilityValidator?,
    private val strictValidation: Boolean
) : Interceptor<JsonResponse>() {

    override fun onResponse(response: JsonResponse?, request: HttpRequestVO?) {
        if (response?.rdata != null && request != null) {
            validator?.validateResponse(response.rdata, request, strictValidation)
        } else {
            validator?.log(domainName, pageName, eventName,
                CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER,
                "landingRequestInternalError", "rdata or request is null",
                "apiError")
        }
    }

    override fun onError(networkError: HttpNetworkError?) {
        // The parent's error handling runs before logging. Errors that are null or not loggable
        // are only handled by the parent.
        super.onError(networkError)
        if (networkError != null && networkError.isLoggableNetworkError) {
            validator?.log(domainName, pageName, eventName,
                CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER,
                "landingRequestFailed", "apiError",
                "Network Error: ${networkError.message} Error type: ${networkError.javaClass.simpleName}")
        }
    }
}
