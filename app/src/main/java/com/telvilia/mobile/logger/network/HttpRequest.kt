/*
 * Holds a request's URL, JSON body and failure callbacks, with the method fixed to POST and the
 * content type to UTF-8 JSON.
 */
package com.telvilia.mobile.logger.network

class HttpRequest(override val url: String, override val content: String, override val failureCallbacks: List<FailureCallback?>) : Request {
    override val method: String
        get() = "POST"

    override val contentType: String
        get() = "application/json; charset=utf-8"

    companion object
}
