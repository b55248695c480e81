/*
 * Fires a GET to the given log URL and returns a Single of JsonEmptyResponseDTO, passed through
 * CheckoutApiDataHandler with the flag false. No body or parameters are added, so the whole
 * request is carried by apiUrl.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.JsonEmptyResponseDTO
import io.reactivex.rxjava3.core.Single

class OneTouchLogRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : OneTouchLogRemoteDataSource {

    override fun sendApiLog(apiUrl: String): Single<JsonEmptyResponseDTO> {
        val request = network.get(apiUrl, JsonEmptyResponseDTO::class.java)
                .enableOption(true)
                .toObservable()
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonEmptyResponseDTO::class))
    }
}
