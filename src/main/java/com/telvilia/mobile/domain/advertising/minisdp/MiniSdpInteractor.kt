/*
 * Fetches mini SDP landing data from a URL and reports it to the caller as a Result. Each call
 * first cancels the request this instance started before.
 */
package com.telvilia.mobile.domain.advertising.minisdp

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.MiniSdpDTO
import com.telvilia.mobile.domain.advertising.dto.MiniSdpResponse
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

internal class MiniSdpInteractor {
    private var request: IRequest? = null

    fun requestLanding(
        network: CoupangNetwork,
        url: String,
        callback: (Result<MiniSdpDTO>) -> Unit
    ) {
        request?.cancel()

        request = network.get(url, MiniSdpResponse::class.java).j()
        request?.execute(object : HttpResponseCallback<MiniSdpResponse>() {
            override fun onResponse(response: MiniSdpResponse?) {
                // A null response or a null rData becomes a failure. It carries the server's
                // rMessage, or "unknown" when that is null too.
                response?.rData
                    ?.let { callback.invoke(Result.success(it)) }
                    ?: callback.invoke(Result.failure(Exception(response?.getrMessage() ?: "unknown")))
            }

            override fun onError(error: HttpNetworkError?) {
                // A null error is replaced by a generic exception, so the caller always gets a
                // non-null failure.
                callback.invoke(Result.failure(error ?: Exception("unknown")))
            }
        })

    }

}
