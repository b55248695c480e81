/*
 * Sends subscribe and unsubscribe POST requests for a product and reports each outcome through a
 * ProductSubscribeContract.Callback. Each direction keeps its latest request in its own field, so
 * a new call of the same kind cancels the previous one, and cancelRequests cancels both. A reply
 * counts as success only when isSuccess is true and rdata is present. Otherwise the server
 * message, or a localized fallback, goes to the failure callback. On success, click-log schemas in
 * the reply whose id matches a fixed value are stamped with pageName and sent to StreamTracker.
 */
package com.telvilia.mobile.domain.livestream.push

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeProductResponse
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * pageName is written into the mandatory map of every click schema this class sends.
 */
class ProductSubscribeInteractor(
    private val network: CoupangNetwork,
    private val pageName: String
) : ProductSubscribeContract.Interactor {

    /**
     * Each field holds the newest request of its kind, and the two are independent, so a subscribe
     * and an unsubscribe can be in flight at the same time.
     */
    private var subscribeRequest: IRequest? = null
    private var unsubscribeRequest: IRequest? = null

    /**
     * The fields are not cleared here, so a later call cancels the same objects again.
     */
    override fun cancelRequests() {
        subscribeRequest?.cancel()
        unsubscribeRequest?.cancel()
    }

    override fun subscribe(vendorItemId: String, productId: String, callback: ProductSubscribeContract.Callback) {
        val request = network.post(
            buildUrl("/modular/v1/endpoints/11028/api/v1/viewer/product/subscribe-product"),
            SubscribeProductResponse::class.java
        )
            .addParamIfNotEmpty("vendorItemId", vendorItemId)
            .addParamIfNotEmpty("productId", productId)
            .build<SubscribeProductResponse>()

        // The older subscribe request is cancelled before the new one is stored, so cancelRequests
        // and the next subscribe call reach the newest request.
        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<SubscribeProductResponse>() {
            override fun onResponse(response: SubscribeProductResponse?) {
                // Both checks must hold. For example, isSuccess true with a null rdata goes to the
                // failure branch and is reported with response.message or the fallback string.
                if (response?.isSuccess == true && response.rdata != null) {
                    callback.onSubscribeSuccess(response.rdata!!)
                    // The success callback runs before logging, and only schemas whose id equals
                    // the given value are sent.
                    trackClickSchemasFromCallback(response.rdata?.bypassLog?.clickSchemas, "6578")
                } else {
                    // 실패 - 사용자에게 안내
                    val message = response?.message ?: getLocalizedString(R.string.notification_not_set_try_again)
                    callback.onSubscribeFailed(message)
                }
            }

            // A transport error is reported through the same failure callback, with e.message or
            // the same fallback string as a rejected reply.
            override fun onError(e: HttpNetworkError?) {
                // 에러 발생 - 사용자에게 안내
                val message = e?.message ?: getLocalizedString(R.string.notification_not_set_try_again)
                callback.onSubscribeFailed(message)
            }
        })
    }

    /**
     * Only productId is sent, and failures fall back to a different string than subscribe.
     */
    override fun unSubscribe(productId: String, callback: ProductSubscribeContract.Callback) {
        val subscribeRequest = network.post(
            buildUrl("/modular/v1/endpoints/11030/api/v1/viewer/product/unsubscribe-product"),
            SubscribeProductResponse::class.java
        )
            .addParamIfNotEmpty("productId", productId)
            .build<SubscribeProductResponse>()

        // Same cancel-then-store rule as subscribe, applied to the unsubscribe field.
        unsubscribeRequest?.cancel()
        unsubscribeRequest = subscribeRequest
        subscribeRequest.execute(object : HttpResponseCallback<SubscribeProductResponse>() {
            override fun onResponse(response: SubscribeProductResponse?) {
                if (response?.isSuccess == true && response.rdata != null) {
                    callback.onUnsubscribeSuccess(response.rdata!!)
                    trackClickSchemasFromCallback(response.rdata?.bypassLog?.clickSchemas, "6579")
                } else {
                    // 실패 - 사용자에게 안내
                    val message =
                        response?.message ?: getLocalizedString(R.string.notification_not_closed_try_again)
                    callback.onUnsubscribeFailed(message)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                // 에러 발생 - 사용자에게 안내
                val message = e?.message ?: getLocalizedString(R.string.notification_not_closed_try_again)
                callback.onUnsubscribeFailed(message)
            }
        })
    }

    /**
     * A null list sends nothing. Every matching entry, duplicates included, is changed in place
     * (pageName is added to its mandatory map) and then sent, so the reply object keeps that
     * change.
     */
    private fun trackClickSchemasFromCallback(
        clickSchemas: List<EventModel>?,
        id: String
    ) {
        if (clickSchemas != null) {
            for (clickSchema in clickSchemas) {
                if (clickSchema.id == id) {
                    clickSchema.mandatory.put("pageName", pageName)
                    StreamTracker.sendEventModelWithSource(clickSchema)
                }
            }
        }
    }
}
