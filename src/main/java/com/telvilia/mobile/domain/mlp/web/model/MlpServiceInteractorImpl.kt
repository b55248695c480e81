/*
 * Sends MLP requests through CoupangNetwork and relays their outcomes to an
 * MlpServiceInteractor.Callback. addToCart fixes the response class and delegates to post. post
 * builds the request with MlpResponseParser, so each parsed response also carries its raw body. It
 * then executes the request and maps the HTTP callback onto the caller's callback.
 */
package com.telvilia.mobile.domain.mlp.web.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.web.dto.AddToCartJsonResponseV0
import com.telvilia.mobile.domain.mlp.web.dto.MlpJsonResponse
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import java.util.AbstractMap.SimpleEntry

class MlpServiceInteractorImpl(
    private val network: CoupangNetwork,
    private val commonGsonProvider: CommonGsonProvider
) : MlpServiceInteractor {

    override fun addToCart(
        url: String,
        postParams: MutableList<SimpleEntry<*, *>>?,
        callback: MlpServiceInteractor.Callback<AddToCartJsonResponseV0>
    ) {
        @Suppress("UNCHECKED_CAST")
        post(url, postParams, AddToCartJsonResponseV0::class.java, callback as MlpServiceInteractor.Callback<MlpJsonResponse>)
    }

    override fun post(
        url: String,
        params: MutableList<*>?,
        responseVO: Class<*>,
        callback: MlpServiceInteractor.Callback<MlpJsonResponse>?
    ) {
        val request = network.post(url, responseVO)
            .i(params)
            .m { reader, classOfT, _ -> MlpResponseParser<MlpJsonResponse>(commonGsonProvider).onExtract(classOfT, reader) }
            .j()

        request.execute(object : HttpResponseCallback<MlpJsonResponse>() {

            override fun onResponse(response: MlpJsonResponse?) {
                response?.let {
                    callback?.onResponse(it)
                } ?: callback?.onError(ERROR_NULL_RESPONSE)
            }

            override fun onError(error: HttpNetworkError) {
                // Runs the base class handling before the caller is told, and with a null callback
                // the outcome is dropped.
                super.onError(error)

                callback?.onError(error.toString())
            }
        })
    }

    companion object {
        const val ERROR_NULL_RESPONSE = "null_response"
        const val ERROR_WRONG_RETURN_CODE = "wrong_return_code"
    }
}
