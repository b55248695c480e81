/*
 * Implements the bundle interactor with the network client: each fetch builds a request with the
 * shared progress handler, executes it, and maps the parsed JSON wrapper onto the caller's
 * callback. Attribute and billing requests are tracked in separate fields, so a new fetch of one
 * kind cancels only the unfinished request of that kind, while cancel stops both.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonBundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonBundleProductBillingVO
import com.telvilia.mobile.domain.sdp.vo.BundleInfoPayload
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class BundleProductAttributeInteractor(
    private val network: CoupangNetwork,
    private val progressHandler: NetworkProgressHandler<Any>,
) : BundleAttributeInteractor {

    /**
     * Latest attribute request, kept so a later fetch or cancel can reach it; null until the first
     * fetch.
     */
    private var attributeRequest: IRequest<JsonBundleProductAttributeVO>? = null
    private var billingRequest: IRequest<JsonBundleProductBillingVO>? = null

    override fun fetchAttribute(url: String, callback: BundleAttributeInteractor.AttributeCallback) {
        // Cancels the previous request only while it is unfinished, and does so before the field
        // is overwritten and the old request becomes unreachable.
        attributeRequest?.takeUnless { it.isFinished() }?.cancel()
        attributeRequest = network.createRequest(url, JsonBundleProductAttributeVO::class.java)
            .withProgressHandler(progressHandler)
            .build()
        attributeRequest?.execute(object : HttpResponseCallback<JsonBundleProductAttributeVO>() {
            override fun onResponse(response: JsonBundleProductAttributeVO?) {
                // A null body counts as a failure; a non-null body forwards its rData, which may
                // itself be null.
                if (response == null) {
                    callback.onAttributeError()
                } else {
                    callback.onAttributeLoaded(response.rData)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onAttributeError()
            }
        })
    }

    override fun fetchBilling(
        url: String,
        payload: BundleInfoPayload?,
        callback: BundleAttributeInteractor.BillingCallback,
    ) {
        billingRequest?.takeUnless { it.isFinished() }?.cancel()
        // Attaches the payload as the request body; otherwise the request is built the same way as
        // the attribute request.
        val request = network.createRequest(url, JsonBundleProductBillingVO::class.java)
            .withProgressHandler(progressHandler)
            .withBody(payload)
            .build()
        billingRequest = request
        billingRequest?.execute(object : HttpResponseCallback<JsonBundleProductBillingVO>() {
            override fun onResponse(response: JsonBundleProductBillingVO?) {
                if (response == null) {
                    callback.onBillingError()
                } else {
                    callback.onBillingLoaded(response.rData)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onBillingError()
            }
        })
    }

    override fun cancel() {
        // Calls cancel on both requests whatever their state; either field is still null if that
        // fetch never ran.
        attributeRequest?.cancel()
        billingRequest?.cancel()
    }
}
