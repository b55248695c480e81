/*
 * Immutable Request for one log submission: the given URL and body, always sent as a UTF-8 JSON
 * POST.
 */
package com.telvilia.mobile.klogger.network

internal class HttpRequest(
    override val url: String,
    override val content: String
) : Request {

    override val method: String
        get() = "POST"

    override val contentType: String
        get() = "application/json; charset=utf-8"

    companion object
}
