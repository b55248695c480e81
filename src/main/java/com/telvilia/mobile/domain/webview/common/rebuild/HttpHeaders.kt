/*
 * Wraps an optional untyped header map that only toString reads.
 */
package com.telvilia.mobile.domain.webview.common.rebuild

open class HttpHeaders {
    companion object {
    }

    private var headers: Map<*, *>? = null

    override fun toString(): String {
        return "HttpHeaders{mHeaders=$headers}"
    }
}
