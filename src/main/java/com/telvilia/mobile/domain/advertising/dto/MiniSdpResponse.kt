/*
 * JSON response wrapper that returns its MiniSdpDTO payload from getRdata, or null when absent.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * rData is a var, so getRdata returns whatever value was last assigned.
 */
class MiniSdpResponse(
    var rData: MiniSdpDTO? = null
): JsonResponse() {
    override fun getRdata(): MiniSdpDTO? {
        return rData
    }
}
