/*
 * Builds JSON requests against formatted URLs with the common headers and routes each response to
 * the caller's Callback. The list load and both checkout validations use a monitored callback, and
 * the list load also reports a malfunction when selected items are missing; add and remove use a
 * plain callback. Add, remove and blocking generic requests take the shared requestController
 * first and release it before any callback runs, so only one of them is in flight per instance.
 * isResponseValid gives the callback a chance to handle a response code, and its answer chooses
 * between the failure and success paths.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.common.malfunction.MonitoredHttpResponseCallback
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.JsonCartReminderPageDTO
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartReminderListPayload
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartRemovePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartReminderRemoveCartResp
import com.telvilia.mobile.domain.cart.common.CartUrlUtil
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.vo.RequestValidItemsFromCartReminderVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.Observable

class CartReminderInteractorImpl : CartReminderInteractor {
    /**
     * Network module looked up once at construction; every request URL is passed with it through
     * CartUrlUtil.buildFormattedUrl.
     */
    private val network: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
    /**
     * Single gate shared by addToCart, removeFromCart and requestObservable with needBlock, so
     * these never overlap on one instance.
     */
    private val requestController = CartReminderRequestController()

    override fun requestReminderList(
        url: String,
        selectItemContext: String,
        callback: CartReminderInteractor.Callback
    ) {
        // The same formatted URL is used for the request and for the malfunction report, so
        // failures are logged against the URL actually called.
        val logInfoUrl = CartUrlUtil.buildFormattedUrl(network, url)

        Network.request(logInfoUrl, JsonCartReminderPageDTO::class.java)
            .body(CartReminderListPayload(selectItemContext))
            .headers(NetworkUtil.getCommonHeaders()).build()
            .execute(object : MonitoredHttpResponseCallback<JsonCartReminderPageDTO>(
                "CART",
                "interstitialLandingFail",
                logInfoUrl
            ) {
                override fun onResponse(response: JsonCartReminderPageDTO?) {
                    super.onResponse(response)
                    // Set only when rData is non-null; a null response or null rData leaves it
                    // false and ends the flow as fatal below.
                    var hasData = false

                    response?.rData?.run {
                        hasData = true

                        if(selectedItems.isNullOrEmpty()) {
                            MalfunctionManager.report(
                                "CART",
                                "interstitialLandingFail",
                                MalfunctionReasonType.Native.toReasonWithExtra("emptySelectedItems"),
                                "interstitial page no selectedItems",
                                logInfoUrl
                            )
                            callback.onCheckoutFinished(isFatal = true)
                            // Because run is inline, this return leaves onResponse itself, so the
                            // hasData check below does not fire onCheckoutFinished a second time.
                            return


                        }

                        // When entityList is null or empty, only the selected items are handed on;
                        // otherwise the whole rData object goes to onReminderLoaded.
                        if (entityList.isNullOrEmpty()) {
                            callback.onSelectedItemsLoaded(selectedItems)
                        } else {
                            callback.onReminderLoaded(this)
                        }
                    }
                    if (hasData.not()) {
                        callback.onCheckoutFinished(isFatal = true)
                    }
                }

                override fun onError(error: HttpNetworkError?) {
                    super.onError(error)
                    // A network failure on the list load is always fatal, unlike the non-fatal
                    // network failure in requestCheckout.
                    callback.onCheckoutFinished(isFatal = true)
                }
            })
    }

    override fun cancel() {
    }

    override fun addToCart(url: String, item: CommonListEntity, cartAddPayLoad: CartAddPayLoad, position: Int, callback: CartReminderInteractor.Callback) {
        // If another gated request is in flight the call returns with no callback at all, so the
        // caller gets neither success nor failure.
        if (!requestController.tryAcquire()) return

        Network.request(CartUrlUtil.buildFormattedUrl(network, url), CartReminderAddCartResp::class.java).headers(NetworkUtil.getCommonHeaders())
            .body(cartAddPayLoad)
            .build()
            .execute(object : HttpResponseCallback<CartReminderAddCartResp>() {
                override fun onResponse(response: CartReminderAddCartResp?) {
                    // Released before dispatching so a callback may start the next gated request
                    // at once.
                    requestController.release()

                    // Only rCode RET0000 counts as success; any other code, or a null response,
                    // goes to onAddFailure with the response as received.
                    if (response?.getrCode() == "RET0000") {
                        callback.onAddSuccess(position, item, response.rData)
                    } else {
                        callback.onAddFailure(response, position, item)
                    }
                }

                override fun onError(error: HttpNetworkError?) {
                    requestController.release()

                    // Failure is reported first with a null response, then the error itself,
                    // tagged as an add-to-cart failure.
                    callback.onAddFailure(null, position, item)
                    callback.onRequestError(error, CartReminderInteractor.Callback.REQUEST_ADD_TO_CART_FAILED)
                }
            })
    }

    override fun <T : JsonResponse> requestObservable(
        url: String,
        payload: Any?,
        clazz: Class<T>,
        needBlock: Boolean,
        header: Map<String, String>?
    ): Observable<T>? {

        // Returns null without sending when blocking is requested and the gate is taken; the
        // caller must handle null.
        if (needBlock && !requestController.tryAcquire()) return null

        // Campaign parameters are appended before URL formatting; this local url shadows the
        // parameter.
        val url = url + CampaignLogHelper.getCampaignParams(false, true)

        return Network.request(CartUrlUtil.buildFormattedUrl(network, url), clazz)
            .headers(NetworkUtil.getCommonHeaders())
            .headers(header)
            .body(payload)
            .toObservable()
            .C {
                // Release happens only when this call acquired the gate, so a non-blocking request
                // never frees a lock held by another one.
                if (needBlock) {
                    requestController.release()
                }
            }
    }

    override fun removeFromCart(
        url: String,
        item: CommonListEntity,
        cartRemovePayLoad: CartRemovePayLoad,
        position: Int,
        callback: CartReminderInteractor.Callback
    ) {
        // Dropped without any callback when the gate is held, as in addToCart.
        if (!requestController.tryAcquire()) return

        Network.request(CartUrlUtil.buildFormattedUrl(network, url), CartReminderRemoveCartResp::class.java)
            .headers(NetworkUtil.getCommonHeaders())
            .body(cartRemovePayLoad)
            .build()
            .execute(object : HttpResponseCallback<CartReminderRemoveCartResp>() {
                override fun onResponse(response: CartReminderRemoveCartResp?) {
                    requestController.release()

                    // A non-null response whose code the callback does not handle counts as a
                    // failure and skips onRemoveFinished; a null response passes.
                    if (!isResponseValid(response, callback)) {
                        callback.onRemoveFailure(position, item, response?.rData)
                        return
                    }
                    callback.onRemoveFinished(position, item)
                }

                override fun onError(error: HttpNetworkError?) {
                    requestController.release()
                    // The error is reported tagged as a remove failure, then onRemoveFinished runs
                    // just as on success.
                    callback.onRequestError(error, CartReminderInteractor.Callback.REQUEST_REMOVE_FROM_CART_FAILED)
                    callback.onRemoveFinished(position, item)
                }
            })
    }

    override fun requestCheckout(
        url: String?,
        selectedCartItemIds: Set<Long>,
        callback: CartReminderInteractor.Callback,
        fatalValidErrorCode: List<String>?
    ) {
        // No request is made without a URL; the flow ends non-fatally.
        if (url.isNullOrEmpty()) {
            callback.onCheckoutFinished(isFatal = false)
            return
        }

        val logInfoUrl : String = url + CampaignLogHelper.getCampaignParams(false, true)

        // An empty id set is sent as null, so {} becomes null while {5, 7} is sent as given.
        val payload = RequestValidItemsFromCartReminderVO().apply {
            this.selectedCartItemIds =
                selectedCartItemIds.takeIf { it.isNotEmpty() }
        }

        Network.request(CartUrlUtil.buildFormattedUrl(network, logInfoUrl), JsonValidateCartDTO::class.java)
            .headers(NetworkUtil.getCommonHeaders())
            .body(payload)
            .build()
            .execute(object : MonitoredHttpResponseCallback<JsonValidateCartDTO>(
                "CART",
                "interstitialCheckoutValidationFail",
                logInfoUrl,
                payload
            ) {

                override fun onError(error: HttpNetworkError?) {
                    super.onError(error)
                    // Network errors here end the checkout non-fatally.
                    callback.onCheckoutFinished(false)
                }

                override fun onResponse(response: JsonValidateCartDTO?) {
                    super.onResponse(response)

                    when {
                        // Checked in order: success first, then rCode RET31413, which goes to
                        // onValidationBlocked, then all other codes.
                        response?.isSuccess() == true -> {
                            callback.onCheckoutSuccess(response.rdata)
                        }
                        response?.getrCode() == "RET31413" -> {
                            callback.onValidationBlocked(response.rdata)
                        }
                        else -> {
                            // The callback sees the error code first; its result does not change what follows
                            isResponseValid(response, callback)
                            // Whether this error ends fatally depends only on fatalValidErrorCode
                            // and the response code.
                            notifyFatalValidErrors(fatalValidErrorCode,response, callback)
                        }
                    }
                }
            })
    }

    override fun requestCheckoutAuto(
        url: String?,
        selectedCartItemIds: Set<Long>?,
        callback: CartReminderInteractor.Callback
    ) {
        if (url.isNullOrEmpty()) {
            callback.onCheckoutFinished(isFatal = false)
            return
        }
        val logInfoUrl : String = url + CampaignLogHelper.getCampaignParams(false, true)
        val payload = RequestValidItemsFromCartReminderVO().apply {
            // Null-safe variant: both a null and an empty set are sent as null.
            this.selectedCartItemIds =
                selectedCartItemIds.takeIf { !it.isNullOrEmpty() }
        }

        Network.request(CartUrlUtil.buildFormattedUrl(network, logInfoUrl), JsonValidateCartDTO::class.java)
            .headers(NetworkUtil.getCommonHeaders())
            .body(payload)
            .build()
            .execute(object : MonitoredHttpResponseCallback<JsonValidateCartDTO>(
                "CART",
                "interstitialCheckoutAutoValidationFail",
                logInfoUrl,
                payload
            ) {

                override fun onError(error: HttpNetworkError?) {
                    super.onError(error)
                    // Unlike requestCheckout, a network error here ends the flow fatally.
                    callback.onCheckoutFinished(true)
                }

                override fun onResponse(response: JsonValidateCartDTO?) {
                    super.onResponse(response)

                    if (!isResponseValid(response, callback)) {
                        callback.onCheckoutSuccess(response?.rdata)
                    } else {
                        callback.onCheckoutFinished(isFatal = true)
                    }
                }
            })
    }

    private fun notifyFatalValidErrors(
        fatalValidErrorCode: List<String>?,
        response: JsonValidateCartDTO?,
        callback: CartReminderInteractor.Callback
    ) {
        when {
            // With a list of A and B, rCode B gives onCheckoutFinished(true) and rCode C gives
            // false; a null list always gives false.
            fatalValidErrorCode != null -> {
                callback.onCheckoutFinished(fatalValidErrorCode.contains(response?.getrCode()))
            }
            else -> callback.onCheckoutFinished(false)
        }
    }

    /**
     * Returns false only for a non-null response whose code the callback reports as unhandled; a
     * null response returns true without consulting the callback.
     */
    private fun isResponseValid(
        response: JsonResponse?,
        callback: CartReminderInteractor.Callback
    ): Boolean {
        response?.let {
            val rCodeHandled = callback.handleErrorCode(response.getrCode(), response.getrMessage())

            if (rCodeHandled.not()) {
                return false
            }
        }

        return true
    }
}
