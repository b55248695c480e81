/*
 * Response envelope carrying an optional payload in rData, returned unchanged by the overridden
 * getRdata.
 */
package com.telvilia.mobile.domain.address.data.network

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class RetrofitResponse<T> (
    val rData: T? = null
) : JsonResponse(), VO {
    override fun getRdata(): T? {
        return rData
    }
}
