/*
 * Wraps a SearchHomeVO payload as a JsonResponse, returning the mutable rData from the getRdata
 * override.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSearchHomeVO(var rData: SearchHomeVO? = null) : JsonResponse() {
    override fun getRdata(): SearchHomeVO? {
        return rData
    }
}
