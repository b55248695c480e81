/*
 * Declares the interception contract: given a WebView resource request and an optional offline
 * bundle name, invoke returns a WebResourceResponse to serve, or null when there is none.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.telvilia.mobile.domain.webview.common.cache.dto.WebOfflineBundleName
import com.telvilia.mobile.foundation.arch.UseCase

interface WebViewRequestInterceptUseCase : UseCase {
    operator fun invoke(request: Request): WebResourceResponse?

    data class Request(
        val offlineBundleName: WebOfflineBundleName?,
        val webResourceRequest: WebResourceRequest
    )
}
