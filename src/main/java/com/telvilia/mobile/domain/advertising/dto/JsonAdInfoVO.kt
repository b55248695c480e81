/*
 * JSON response wrapper whose getRdata override returns the held AdInfoVO, or null when absent.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonAdInfoVO(
    val rData: AdInfoVO? = null
) : JsonResponse() {
    override fun getRdata(): AdInfoVO? {
        return rData
    }
}
