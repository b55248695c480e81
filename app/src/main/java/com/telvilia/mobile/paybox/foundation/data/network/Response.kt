/*
 * Holds one HTTP exchange: its status and reason, request and response headers, raw body and an
 * optional parsed result.
 */
package com.telvilia.mobile.paybox.foundation.data.network

data class Response<T>(
    val statusCode: Int,
    val reasonPhrase: String,
    val responseHeaders: Map<String, List<String>>?,
    val requestHeaders: Map<String, List<String>>?,
    val body: String?,
    val result: T?,
)
