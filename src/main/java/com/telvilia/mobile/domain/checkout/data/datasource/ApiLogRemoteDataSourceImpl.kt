/*
 * Reports a checkout milestone by sending a GET to a count endpoint picked from the log type, with
 * an optional direct-order query flag, and returns the parsed ApiLogDTO as a Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.dto.ApiLogDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import io.reactivex.rxjava3.core.Single

class ApiLogRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : ApiLogRemoteDataSource {

    companion object {
        const val TYPE_PAYMENT = "payment"
        const val TYPE_LANDING = "landing"
        const val URL_SUFFIX = "?isDirectOrder="
    }

    override fun sendLog(type: String, dto: CheckoutIntentDTO?): Single<ApiLogDTO> {
        var url = ""
        if (TYPE_PAYMENT == type) {
            url = "/modular/v1/endpoints/636/api/count/paymentStart"
        } else if (TYPE_LANDING == type) {
            url = "/modular/v1/endpoints/635/api/count/orderFormLoadSuccess"
        }
        if (dto != null) {
            // A null dto sends the path with no query; otherwise the string form of dto.direct
            // follows the suffix, e.g. ?isDirectOrder=true.
            url += URL_SUFFIX + dto.direct
        }
        return network.get(url, ApiLogDTO::class.java)
            .toObservable()
            .singleOrError()
    }
}
