/*
 * Asks the repository only for GET requests that have a URL whose scheme is missing or starts with
 * http. Every other request gets null without reaching the repository.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

class WebViewRequestInterceptUseCaseImpl(
    private val cacheRepository: WebResourceRepository,
) : WebViewRequestInterceptUseCase {

    private fun isInterceptable(request: WebResourceRequest): Boolean {
        val uri = request.url ?: return false
        if (request.method != "GET") return false
        val scheme = uri.scheme
        // startsWith also admits https, and a null scheme counts as interceptable.
        return scheme == null || scheme.startsWith("http")
    }

    override fun invoke(request: WebViewRequestInterceptUseCase.Request): WebResourceResponse? {
        if (!isInterceptable(request.webResourceRequest)) return null
        return cacheRepository.getWebResourceResponse(request)
    }
}
