/*
 * HttpNetworkError subtype for an empty result, with the code defaulting to -1.
 */
package com.telvilia.mobile.network.core.error

class EmptyResultException(details: String? = null, error: Throwable? = null, errorCode: Int = -1) :
    HttpNetworkError(details, error, errorCode)
