/*
 * Carries a failed call's status, error code, message and request and response headers as a
 * RuntimeException; statusCode defaults to 200.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class NetworkException(
    val statusCode: Int = 200,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val requestHeaders: Map<String, Any>? = null,
    val responseHeaders: Map<String, Any>? = null
) : RuntimeException(errorMessage)
