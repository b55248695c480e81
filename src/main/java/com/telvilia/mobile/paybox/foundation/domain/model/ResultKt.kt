@file:JvmName("ResultKt")

package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.data.network.Response

/**
 * Runs [block] and maps its response to [Result.Success] when [predicate] holds,
 * otherwise to a [Result.Error]. A thrown exception becomes a [Result.Error] encapsulating that exception.
 */
suspend fun <RESPONSE : MobileGatewayResponse<*>, DATA> runCatchingResult(
    predicate: (RESPONSE?) -> Boolean,
    transform: (RESPONSE) -> DATA,
    block: suspend () -> Response<RESPONSE?>?
): Result<DATA> = try {
    block().let { response ->
        val result = response?.result
        // Success needs the predicate and a non-null result, so a predicate that accepts null
        // still ends in Error.
        if (predicate(result) && result != null) {
            Result.Success(data = transform(result))
        } else {
            // A missing response reports status code -1; code, message and headers are null
            // wherever response or body is absent.
            Result.Error(
                exception = NetworkException(
                    actualStatusCode = response?.statusCode ?: -1,
                    expectedStatusCode = result?.rCode,
                    errorMessage = result?.rMessage,
                    requestHeaders = response?.requestHeaders,
                    responseHeaders = response?.responseHeaders
                )
            )
        }
    }
} catch (e: Exception) {
    // Only Exception is caught here; a thrown Error still propagates to the caller.
    Result.Error(exception = e)
}

/**
 * Gives null for both Init and Error, so they cannot be told apart here.
 */
fun <T> Result<T>.takeIfSuccess(): T? = (this as? Result.Success<T>)?.data
