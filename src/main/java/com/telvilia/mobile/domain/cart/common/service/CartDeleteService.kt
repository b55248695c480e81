/*
 * Declares cart deletion by numeric id and returns an RxJava Single that emits the parsed delete
 * response. Any interceptors given are passed along for that call.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

interface CartDeleteService {
    fun deleteFromCart(id: Long, vararg interceptors: Interceptor<*>): Single<JsonDeleteCartVO>

    /**
     * Exposes the constructor's rData through the rdata property it overrides.
     */
    data class JsonDeleteCartVO(val rData: Any?) : JsonResponse(), VO, DTO{
        override val rdata : Any?
            get() = rData
    }
}
