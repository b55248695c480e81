/*
 * Reads or changes wish state through two paths. requestWish chooses a verb on the general network
 * client from the HTTP method and attaches the caller's interceptors. It then unwraps the response
 * envelope into a wish-change result, or into an error carrying the server message. requestWishFSP
 * instead builds a request on the other network with the caller's method, adding the caller's
 * interceptors and then the validator. It maps the JSON deal list to a domain deal list. Only this
 * second path adds the validation interceptor.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.product.DealList
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.dto.WishChangeDTO
import com.telvilia.mobile.domain.sdp.dto.WishChangeResponseDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Interceptor

import io.reactivex.rxjava3.core.Observable

class WishDataSourceImpl(
    private val network: SdpNetwork,
    private val coupangNetwork: CoupangNetwork,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : WishDataSource {

    override fun requestWish(
        url: String,
        httpMethod: HttpMethod,
        interceptors: MutableList<Interceptor>
    ): Observable<WishChangeDTO?> =
        when (httpMethod) {
            // Only DELETE and GET map to their own verbs. Any other HttpMethod value falls to the
            // else branch and is sent as a POST.
            HttpMethod.DELETE -> coupangNetwork.delete(url, WishChangeResponseDTO::class.java)
            HttpMethod.GET -> coupangNetwork.get(url, WishChangeResponseDTO::class.java)
            else -> coupangNetwork.post(url, WishChangeResponseDTO::class.java)
        }.interceptors(interceptors).observe().flatMap { responseDTO ->
            if (responseDTO.isSuccess) {
                // Successful responses without data still emit an empty result
                responseDTO.rdata?.let { data ->
                    Observable.just(data)
                } ?: Observable.just(WishChangeDTO())
            } else {
                // A failed envelope ends the stream with an error whose message is the server's
                // message text.
                Observable.error(Exception(responseDTO.getrMessage()))
            }
        }

    override fun requestWishFSP(
        url: String,
        httpMethod: HttpMethod,
        interceptors: MutableList<Interceptor>
    ): Observable<DealList> {
        // Unlike requestWish, this path passes the caller's method through unchanged and appends
        // the validator after the caller's interceptors.
        val request =
            SdpRequest.Builder
                .newBuilder()
                .setKey(url)
                .setMethod(httpMethod)
                .addInterceptors(interceptors)
                .addInterceptor(apiValidator)
                .setResponseType(JsonDealList::class.java)
                .build()

        return network.execute(request).flatMap {
            it.toDealListObservable()
        }
    }
}
