/*
 * Request failures that carry a message: a network error or an empty URL.
 */
package com.telvilia.mobile.domain.home.data.repository

sealed class RequestError(message: String) : Throwable(message) {

    class NetworkError(message: String) : RequestError(message)

    class UrlEmpty(message: String) : RequestError(message)
}
