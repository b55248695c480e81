/*
 * Wraps a parsed ProductInfoVO as a JSON response and returns it from getRdata. The value may be
 * null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class ProductInfoResponse(var rData: ProductInfoVO? = null) : JsonResponse() {
    override fun getRdata(): ProductInfoVO? {
        return rData
    }
}
