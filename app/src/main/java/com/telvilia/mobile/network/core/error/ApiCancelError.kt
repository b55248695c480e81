/*
 * HttpNetworkError subtype used when a request reports cancellation; code defaults to -1.
 */
package com.telvilia.mobile.network.core.error

class ApiCancelError(details: String? = null, error: Throwable? = null, errorCode: Int = -1) :
    HttpNetworkError(details, error, errorCode)
