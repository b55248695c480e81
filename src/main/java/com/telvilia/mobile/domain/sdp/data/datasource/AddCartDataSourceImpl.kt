/*
 * Posts an add-to-cart request through SdpNetwork and passes each response to toAddCartObservable,
 * flattening that result into the returned stream.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.dto.JsonAdd2Cart
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Observable

class AddCartDataSourceImpl(private val network: SdpNetwork) : AddCartDataSource {

    override fun requestAddToCart(
        url: String,
        body: Map<String, Any>?,
        interceptors: List<ResponseInterceptor<Any>>,
        headers: MutableMap<String, Any>?
    ): Observable<Response<Any, Any>> {
        // The url doubles as the request key, and JsonAdd2Cart is declared as the response type,
        // cast to Class<Any> to fit the untyped builder.
        val sdpRequest = SdpRequest.Builder.newBuilder()
            .setHeaders(headers)
            .setKey(url)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonAdd2Cart::class.java as Class<Any>)
            .setBody(body)
            .addInterceptors(interceptors).build()
        // The cast to Response<Any, JsonAdd2Cart> relies on the response type declared above.
        return network.execute<Any, Any, Any>(sdpRequest).flatMap { jsonResponse ->
            toAddCartObservable(jsonResponse as Response<Any, JsonAdd2Cart>)
        }

    }

}
