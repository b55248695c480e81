package com.telvilia.mobile.logger.network

/**
 * One upload: target URL, HTTP method, content type, body text, and the callbacks of the events it
 * carries.
 */
interface Request {
    val url: String
    val method: String
    val contentType: String
    val content: String
    val failureCallbacks: List<FailureCallback?>
}
