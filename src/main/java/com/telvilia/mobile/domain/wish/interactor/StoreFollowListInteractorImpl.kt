/*
 * Manages the list of followed stores: the first page, later pages, a notification switch, and
 * unsubscribing. Each action is a GET whose result goes to a StoreFollowListContract.Callback.
 * Each kind of request is kept in its own field, and starting a new one cancels the previous
 * request of that kind. cancelLoadData cancels all four. Only the first-page load reports
 * failures; the other actions stay silent on network errors or a reply without payload.
 */
package com.telvilia.mobile.domain.wish.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.wish.interfaces.StoreFollowListContract
import com.telvilia.mobile.domain.wish.vo.StoreFollowListDTO
import com.telvilia.mobile.domain.wish.vo.StoreNotificationSwitchDTO
import com.telvilia.mobile.domain.wish.vo.StoreUnsubscribeDTO
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * packageName : com.telvilia.mobile.domain.wish.interactor fileName : StoreFollowListInteractorImpl
 */
class StoreFollowListInteractorImpl(private val network: CoupangNetwork) :
    StoreFollowListInteractor {

    /**
     * One slot per request kind, so a new request cancels only the previous one of the same kind.
     */
    private var loadContentsRequest: IRequest? = null
    private var nextContentsRequest: IRequest? = null
    private var unsubscribeRequest: IRequest? = null
    private var pushSwitchRequest: IRequest? = null

    override fun cancelLoadData() {
        loadContentsRequest?.cancel()
        nextContentsRequest?.cancel()
        unsubscribeRequest?.cancel()
        pushSwitchRequest?.cancel()
    }

    override fun loadContents(callback: StoreFollowListContract.Callback) {
        val request =
            network.get("/modular/v1/endpoints/11083/api/v1/sub/listSubscribedShops", StoreFollowListDTO::class.java)
                .build()

        // Cancelled before replacement so the older first-page request is not left outstanding
        // next to the new one.
        loadContentsRequest?.cancel()
        loadContentsRequest = request
        request.execute(object : HttpResponseCallback<StoreFollowListDTO>() {
            // Success needs a payload. A null reply or a missing payload reaches onLandingError
            // with a null error, the same path a network error takes with its error object.
            override fun onResponse(data: StoreFollowListDTO?) {
                if (data?.rData != null) {
                    callback.onLandingSuccess(data.rdata!!)
                } else {
                    callback.onLandingError(null)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onLandingError(error)
            }
        })
    }

    override fun loadNextContents(
        page: String?,
        callback: StoreFollowListContract.Callback
    ) {
        // Same endpoint as loadContents, plus the "page" query parameter taken from the caller.
        val request =
            network.get("/modular/v1/endpoints/11083/api/v1/sub/listSubscribedShops", StoreFollowListDTO::class.java)
                .addParam("page", page)
                .build()

        nextContentsRequest?.cancel()
        nextContentsRequest = request
        request.execute(object : HttpResponseCallback<StoreFollowListDTO>() {
            // Without a payload no callback fires, so the caller gets no signal for that page.
            override fun onResponse(data: StoreFollowListDTO?) {
                if (data?.rdata != null) {
                    callback.onNextPageSuccess(data.rdata!!)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                // do nothing
            }
        })
    }

    override fun requestPushSwitch(
        shopId: Long,
        url: String,
        callback: StoreFollowListContract.Callback
    ) {
        // The toggle URL comes entirely from the caller; shopId is not added to the request.
        val request = network.get(url, StoreNotificationSwitchDTO::class.java).build()
        pushSwitchRequest?.cancel()
        pushSwitchRequest = request
        request.execute(object : HttpResponseCallback<StoreNotificationSwitchDTO>() {
            // Forwards the reply payload to onRequestPushSwitch only when a payload is present.
            override fun onResponse(data: StoreNotificationSwitchDTO?) {
                if (data?.rdata != null) {
                    callback.onRequestPushSwitch(data.rData)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                // do nothing
            }
        })
    }

    override fun unsubscribe(
        shopId: Long,
        url: String,
        callback: StoreFollowListContract.Callback
    ) {
        val request =
            network.get(url, StoreUnsubscribeDTO::class.java)
                .build()
        unsubscribeRequest?.cancel()
        unsubscribeRequest = request
        request.execute(object : HttpResponseCallback<StoreUnsubscribeDTO>() {
            // Reports the caller's shopId rather than anything from the reply, so the callback
            // learns which shop the unsubscribe was for.
            override fun onResponse(data: StoreUnsubscribeDTO?) {
                if (data?.rdata != null) {
                    callback.onUnsubscribeSuccess(shopId)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                // do nothing
            }
        })
    }

    companion object
}
