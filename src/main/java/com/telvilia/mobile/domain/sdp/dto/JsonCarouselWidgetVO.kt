/*
 * Wraps a read-only, nullable ModularListVO and exposes it through getRdata as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCarouselWidgetVO constructor(
        val rData: ModularListVO?) : JsonResponse() {
    override fun getRdata(): Any? = rData
}
