/*
 * Sends cart add, remove and quantity-update POSTs for the cart reminder screen and reports each
 * result through a CartReminderInteractor.Callback, and also builds a generic POST as an
 * Observable. Each callback-based request first asks the shared CartReminderRequestController for
 * a slot with tryAcquire and calls release once a response or error arrives. When no slot is free,
 * the call is dropped without any callback. Add and quantity update treat only result code RET0000
 * as the data path, while remove lets the callback judge the code through checkResponse. All URLs
 * pass through CartUrlUtil.formatUrl before posting.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.legacy

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartRemovePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartUpdatePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderRemoveCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderUpdateQuantityResp
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Observable

class CartReminderInteractorImpl(
    private val requestController: CartReminderRequestController,
    private val network: CoupangNetwork,
    private val campaignLogProvider: CampaignLogProvider
) : CartReminderInteractor {

    override fun cancel() {
    }

    override fun requestAddToCart(
        url: String,
        item: CommonListEntity,
        cartAddPayLoad: CartAddPayLoad,
        position: Int,
        callback: CartReminderInteractor.Callback
    ) {
        // A busy controller ends the call here with no network request and no callback, so the
        // caller gets nothing back for this attempt.
        if (!requestController.tryAcquire()) {
            return
        }

        network.post(CartUrlUtil.formatUrl(network, url), CartReminderAddCartResp::class.java)
            .requestBody(cartAddPayLoad)
            .build()
            .execute(object : HttpResponseCallback<CartReminderAddCartResp>() {
                override fun onResponse(response: CartReminderAddCartResp?) {
                    // The slot is released before any callback runs, on both the response and the
                    // error path, so the controller is already free while callback code executes.
                    requestController.release()
                    // A null response fails this comparison and goes to the error callback along
                    // with any non-RET0000 code, so rData is only read from a non-null response.
                    if (response?.getrCode() == "RET0000") {
                        callback.onRequestAddToCart(position, item, response.rData)
                    } else {
                        callback.onRequestAddToCartError(response, position, item)
                    }
                }

                override fun onError(exception: HttpNetworkError) {
                    requestController.release()
                    // Network failures first call the item-level error callback with a null
                    // response, then onRequestError with a tag naming the failed action.
                    callback.onRequestAddToCartError(null, position, item)
                    callback.onRequestError(exception, "request_add_to_cart_failed")
                }
            })
    }

    override fun requestObservable(
        url: String,
        body: Any?,
        clazz: Class<*>,
        shouldProvideLoading: Boolean,
        caches: Map<*, *>?
    ): Observable<*>? {
        // Only requests that show loading take a controller slot. With shouldProvideLoading false
        // the request is built even while another is in flight, and null is returned only when a
        // slot was wanted and not granted.
        if (shouldProvideLoading && !requestController.tryAcquire()) {
            return null
        }
        // Campaign parameters are appended to the raw URL before formatting. For example, a URL
        // containing requestFromPage makes hasTrackingParam true, which becomes the first argument
        // of getCampaignParams.
        val urlWithCampaignParams =
            url + campaignLogProvider.getCampaignParams(hasTrackingParam(url), true)

        return network.post(CartUrlUtil.formatUrl(network, urlWithCampaignParams), clazz)
            .addParams(caches)
            .requestBody(body)
            .buildObservable()
            .B { dismissLoading(shouldProvideLoading, this) }
    }

    private fun dismissLoading(dismissLoading: Boolean, impl: CartReminderInteractorImpl) {
        if (dismissLoading) {
            impl.requestController.release()
        }
    }

    /**
     * Matches either substring anywhere in the URL, not only as a query key. For example,
     * "/cart?requestFromPage=reminder" gives true and "/cart?page=1" gives false.
     */
    private fun hasTrackingParam(url: String): Boolean {
        return url.contains("requestFromPage") || url.contains("hasPacSavingAmount")
    }

    override fun requestRemoveFromCart(
        url: String,
        item: CommonListEntity,
        cartRemovePayLoad: CartRemovePayLoad,
        position: Int,
        callback: CartReminderInteractor.Callback
    ) {
        if (!requestController.tryAcquire()) {
            return
        }

        network.post(CartUrlUtil.formatUrl(network, url), CartReminderRemoveCartResp::class.java)
            .requestBody(cartRemovePayLoad)
            .build()
            .execute(object : HttpResponseCallback<CartReminderRemoveCartResp>() {
                override fun onResponse(response: CartReminderRemoveCartResp?) {
                    requestController.release()
                    // checkResponse returns false only for a non-null response whose code the
                    // callback declined to handle, so only that case reaches
                    // onRequestRemoveFromCart. A null response or a handled code goes to the error
                    // callback.
                    if (!checkResponse(response, callback)) {
                        callback.onRequestRemoveFromCart(position, item, response?.rData)
                    } else {
                        callback.onRequestRemoveFromCartError(position, item)
                    }
                }

                override fun onError(exception: HttpNetworkError) {
                    requestController.release()
                    // Unlike add and quantity update, remove reports onRequestError before the
                    // item-level error callback.
                    callback.onRequestError(exception, "request_remove_from_cart_failed")
                    callback.onRequestRemoveFromCartError(position, item)
                }
            })
    }

    override fun requestUpdateQuantity(
        url: String,
        item: CommonListEntity,
        cartUpdatePayLoad: CartUpdatePayLoad,
        position: Int,
        callback: CartReminderInteractor.Callback
    ) {
        if (!requestController.tryAcquire()) {
            return
        }

        network.post(CartUrlUtil.formatUrl(network, url), CartReminderUpdateQuantityResp::class.java)
            .requestBody(cartUpdatePayLoad)
            .build()
            .execute(object : HttpResponseCallback<CartReminderUpdateQuantityResp>() {
                override fun onResponse(response: CartReminderUpdateQuantityResp?) {
                    requestController.release()
                    // Same rule as add: only RET0000 on a non-null response reaches
                    // onRequestUpdateQuantity, and any other code passes the whole response to the
                    // error callback.
                    if (response?.getrCode() == "RET0000") {
                        callback.onRequestUpdateQuantity(
                            position,
                            item,
                            response.rData
                        )
                    } else {
                        callback.onRequestUpdateQuantityError(response)
                    }
                }

                override fun onError(exception: HttpNetworkError) {
                    requestController.release()
                    // This error callback takes only the response, so position and item are not
                    // reported for failed quantity updates.
                    callback.onRequestUpdateQuantityError(null)
                    callback.onRequestError(exception, "request_update_quantity_failed")
                }
            })
    }

    // True when there is no response or the callback handled its result code.
    private fun checkResponse(
        response: JsonResponse?,
        callback: CartReminderInteractor.Callback
    ): Boolean {
        if (response != null) {
            val code = response.getrCode()
            if (!callback.handleRCode(code, response.getrMessage())) {
                return false
            }
        }
        return true
    }
}
