/*
 * Fetches option-table popup data from SdpNetwork with a GET whose key is the given url, and
 * returns the parsed popup as a Single. Each method builds a request that names the DTO class to
 * parse into. It keeps only success and error responses. Anything other than a success carrying
 * the expected model type becomes an ApiErrorException. The two methods differ only in the DTO
 * class they request and the model type they accept.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.data.network.SdpResponse
import com.telvilia.mobile.domain.sdp.dto.OptionTablePopupDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OptionTablePopup
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopupDTO
import com.telvilia.mobile.network.HttpMethod
import io.reactivex.rxjava3.core.Single

class OptionTablePopupDataSourceImpl(
    private val network: SdpNetwork
) : OptionTablePopupDataSource {
    override fun requestOptionTablePopup(url: String): Single<*> {
        val request = SdpRequest.Builder.newBuilder()
            .setKey(url)
            .setMethod(HttpMethod.GET)
            .setResponseType(OptionTablePopupDTO::class.java)
            .build()

        // Responses of any other SdpResponse kind are dropped here, and if none is left,
        // singleOrError makes the Single fail instead of completing empty.
        return network.execute(request)
            .filter { it is SdpResponse.Success<*> || it is SdpResponse.Error }
            .map {
                when (it) {
                    is SdpResponse.Success<*> -> {
                        val data = it.data
                        // The request asks for OptionTablePopupDTO, but the check is on
                        // OptionTablePopup, so a success whose payload is null or of another type
                        // is reported as an ApiErrorException carrying the response's text.
                        if (data is OptionTablePopup) {
                            data
                        } else throw ApiErrorException(it.toString())
                    }
                    is SdpResponse.Error -> throw ApiErrorException(it.toString())
                    else -> {
                        throw IllegalStateException()
                    }
                }
            }
            .singleOrError()
    }

    override fun requestReplacedOptionTablePopup(url: String): Single<*> {
        val request = SdpRequest.Builder.newBuilder()
            .setKey(url)
            .setMethod(HttpMethod.GET)
            .setResponseType(ReplacedOptionTablePopupDTO::class.java)
            .build()
        return network.execute(request)
            .filter { it is SdpResponse.Success<*> || it is SdpResponse.Error }
            .map {
                when (it) {
                    is SdpResponse.Success<*> -> {
                        val data = it.data
                        // The same rule holds here: only a ReplacedOptionTablePopup payload is
                        // emitted, and a null payload or one of another type becomes an
                        // ApiErrorException.
                        if (data is ReplacedOptionTablePopup) {
                            data
                        } else throw ApiErrorException(it.toString())
                    }
                    is SdpResponse.Error -> throw ApiErrorException(it.toString())
                    else -> {
                        throw IllegalStateException()
                    }
                }
            }
            .singleOrError()
    }
}
