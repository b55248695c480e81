/*
 * Wraps a nullable BundleDiscountItemDTO and returns it from getRdata, typed as the DTO rather
 * than Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonBundleDiscount constructor(
        var rData: BundleDiscountItemDTO?
) : JsonResponse() {

    override fun getRdata(): BundleDiscountItemDTO? {
        return rData
    }

}
