/*
 * HttpNetworkError subtype raised when a callback delivers no error or response.
 */
package com.telvilia.mobile.network.core.error

class NoResponseError(details: String? = null, error: Throwable? = null, errorCode: Int = -1) :
    HttpNetworkError(details, error, errorCode)
