/*
 * Wraps a reassignable, nullable FbiWidgetVO and returns it from getRdata as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonFbiWidgetVO constructor(
        var rData: FbiWidgetVO?
) : JsonResponse() {
    override fun getRdata(): Any? = rData
}
