/*
 * Wraps a JSON response whose payload is an optional OfflineBundlesVO, returned as-is by getRdata.
 */
package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * 번들 응답
 */
data class JsonOfflineBundlesResponse(
    val rData: OfflineBundlesVO?
) : JsonResponse() {
    override fun getRdata(): OfflineBundlesVO? {
        return rData
    }
}
