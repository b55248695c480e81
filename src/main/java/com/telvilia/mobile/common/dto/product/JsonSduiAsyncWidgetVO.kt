/*
 * Wraps an optional SingleUWidgetVO as a JsonResponse, so response handling reads it through
 * getRdata.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSduiAsyncWidgetVO(
    val rData: SingleUWidgetVO? = null
): JsonResponse() {
    /**
     * Returns rData typed as Any?, giving null when rData keeps its default.
     */
    override fun getRdata(): Any? {
        return rData
    }
}
