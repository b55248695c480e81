/*
 * Issues the follow-list HTTP calls and turns each response into calls on the contract callbacks.
 * Landing loads and next-page loads use the same list endpoint. A next-page load is skipped when
 * the validator flags its page key as a duplicate, and each landing load clears that validator.
 * The bulk switch-off request and the per-streamer night toggle each keep their latest request in
 * a field, cancel the previous one before storing the new one, and are both cancelled by
 * cancelRequests. Failures reach the callbacks as Any?, holding either the server message or the
 * network error.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.FollowListResponse
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.UnSubscribeAllResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class FollowListInteractor(private val network: CoupangNetwork) : FollowListContract.Interactor {

    /**
     * Latest bulk switch-off request, kept so a repeated call or cancelRequests can cancel it; it
     * is null before the first call.
     */
    private var closeAllPushRequest: IRequest? = null
    /**
     * Created on first use and shared by landing and next-page loads to recognise page keys
     * already requested.
     */
    private val validator by lazy { createRequestValidator() }

    private fun getRequestValidator() : RequestValidator {
        return validator
    }

    private fun createRequestValidator(): RequestValidator {
        return RequestValidator()
    }

    /**
     * Only the two stored requests are cancelled; landing and next-page requests are not kept in
     * fields, so they keep running.
     */
    override fun cancelRequests() {
        closeAllPushRequest?.cancel()
        nightPushRequest?.cancel()
    }

    override fun closeAllPush(callback: FollowListContract.UnsubscribeAllCallBack) {
        val requestUrl = buildUrl("/modular/v1/endpoints/10125/api/v1/switch-off-all-streamer-switch")
        val request = network.post(requestUrl, UnSubscribeAllResponse::class.java).build()

        // Cancelling before reassigning means two quick calls leave only the newest request
        // tracked.
        closeAllPushRequest?.cancel()
        closeAllPushRequest = request.apply {
            execute(object : HttpResponseCallback<UnSubscribeAllResponse>() {
                override fun onResponse(response: UnSubscribeAllResponse?) {
                    if (response != null && response.isSuccess) {
                        // A successful reply without rdata reports -1 as the count instead of
                        // failing.
                        callback.onUnsubscribeAllSuccess(response.rdata?.unsubscribeCreatorSize ?: -1)
                    } else {
                        // A null body or an unsuccessful flag fails with the server message, which
                        // may itself be null.
                        callback.onUnsubscribeAllFail(response?.dataMessage)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    callback.onUnsubscribeAllFail(e)
                }
            })
        }
    }

    override fun requestLanding(loadingCallback: FollowListContract.LoadingCallback) {
        val endPoint = "/modular/v1/endpoints/10052/api/v1/viewer/follow/list"
        val url = buildUrl(endPoint)
        network.get(url, FollowListResponse::class.java)
                .build()
                .execute(object : HttpResponseCallback<FollowListResponse>() {
                    override fun onResponse(response: FollowListResponse?) {
                        // A response without rdata is reported as a landing error with no
                        // exception.
                        response?.rdata?.let {
                            loadingCallback.onLandingSuccess(it)
                        } ?: loadingCallback.onLandingError(null)
                    }

                    override fun onError(e: HttpNetworkError?) {
                        loadingCallback.onLandingError(e)
                    }
                })
        // Clearing runs right after the request starts, not when it finishes, so after any landing
        // every page key can be requested again.
        getRequestValidator().clear()
    }

    override fun requestNextPage(nextPageKey: String?, loadingCallback: FollowListContract.LoadingCallback) {
        val endPoint = "/modular/v1/endpoints/10052/api/v1/viewer/follow/list"
        // Skips a page key that was already requested.
        if (getRequestValidator().isDuplicate(endPoint + nextPageKey)) {
            // Returning here calls neither callback.
            return
        }
        // The duplicate check joins the key even when it is null, so a null key is recorded as the
        // endpoint followed by the text "null".
        val url = buildUrl(endPoint)
        network.get(url, FollowListResponse::class.java)
                .addParamIfNotEmpty("nextPageKey", nextPageKey)
                .build()
                .execute(object : HttpResponseCallback<FollowListResponse>() {
                    override fun onResponse(response: FollowListResponse?) {
                        // A response without rdata ends silently, with neither success nor failure
                        // reported.
                        val data = response?.rdata ?: return
                        loadingCallback.onNextPageSuccess(data)
                    }

                    override fun onError(e: HttpNetworkError?) {
                        loadingCallback.onNextPageFailed(e)
                    }

                })

    }

    /**
     * Latest night-send toggle, shared by all streamers, so toggling a second streamer cancels the
     * first one's pending request.
     */
    private var nightPushRequest: IRequest? = null

    override fun switchNightPush(streamerId: String, enable: Boolean, callback: FollowListContract.NightPushCallback) {
        // enable selects one of the two endpoints, and the same flag is passed back to the success
        // callback as the new state.
        val requestUrl = if (enable) {
            buildUrl("/modular/v1/endpoints/10123/api/v1/enable-night-send")
        } else {
            buildUrl("/modular/v1/endpoints/10124/api/v1/disable-night-send")
        }
        val request = network.post(requestUrl, NotificationResponse::class.java)
                .addParamIfNotEmpty("streamerUserId", streamerId).build()
        nightPushRequest?.cancel()
        nightPushRequest = request.apply {
            execute(object : HttpResponseCallback<NotificationResponse>() {
                override fun onResponse(response: NotificationResponse?) {
                    if (response != null && response.isSuccess) {
                        callback.onOpenNightPushSuccess(enable)
                    } else {
                        callback.onOpenNightPushFailed(response?.dataMessage)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    callback.onOpenNightPushFailed(e)
                }
            })
        }
    }
}
