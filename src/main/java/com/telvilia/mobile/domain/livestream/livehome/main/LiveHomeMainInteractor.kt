/*
 * Sends the live-home screen's HTTP requests and reports each outcome to the
 * LiveHomeMainContract.Callback given to that method. Four kinds of request are kept in fields, so
 * a new request of a kind cancels the previous one, and cancel() stops all four. Landing and both
 * paging calls share one RequestValidator: requestLanding clears it, and requestNextPage and
 * requestWidgetNextPage return without a request when it reports their key as a duplicate. The
 * player-config call has no callback and writes its result to PlayerConfigPref instead.
 */
package com.telvilia.mobile.domain.livestream.livehome.main

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.dto.FollowFeedDTO
import com.telvilia.mobile.domain.livestream.dto.FollowFeedResponse
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.dto.WidgetNextPageResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.player.base.PlayerConfigPref
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import org.json.JSONObject

class LiveHomeMainInteractor(private val network: CoupangNetwork) : LiveHomeMainContract.Interactor {
    /**
     * Each field holds the latest request of one kind; a new call of that kind cancels and
     * replaces it, and cancel() uses all four.
     */
    private var nextPageRequest: IRequest? = null
    private var widgetNextPageRequest: IRequest? = null
    private var followFeedRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null
    /**
     * Created on first use and then shared by requestLanding, requestNextPage and
     * requestWidgetNextPage for duplicate checks.
     */
    private val validator: RequestValidator by lazy {
        createValidator()
    }

    private fun createValidator(): RequestValidator {
        return RequestValidator()
    }

    /**
     * Only the four tracked requests are cancelled; the landing and player-config requests are not
     * held in fields, so this does not reach them.
     */
    override fun cancel() {
        followFeedRequest?.cancel()
        nextPageRequest?.cancel()
        subscribeRequest?.cancel()
        widgetNextPageRequest?.cancel()
    }

    override fun offLinePlayerConfig() {
        network.get(buildUrl("/modular/v1/endpoints/10128/api/viewer/config/params"), LivePlayerInteractorImpl.PlayerConfig::class.java)
                .j()
                .execute(object : HttpResponseCallback<LivePlayerInteractorImpl.PlayerConfig>() {
                    override fun onResponse(config: LivePlayerInteractorImpl.PlayerConfig?) {
                        // A missing body returns silently, and an rdata that is not a Map also
                        // leaves the stored config unchanged.
                        if (config == null) return
                        val rdata = config.rdata
                        if (rdata != null) {
                            if (rdata is Map<*, *>) {
                                // Store the config map as a JSON string.
                                val jsonObject = JSONObject()
                                // Each key is stored under its toString(), so a numeric key 5 is
                                // saved as "5"; values are put as they are.
                                for (key in rdata.keys) {
                                    jsonObject.put(key.toString(), rdata[key])
                                }
                                PlayerConfigPref.setConfig(jsonObject.toString())
                            }
                        }
                    }
                })
    }

    override fun requestFollowFeedIndicator(callback: LiveHomeMainContract.Callback) {
        val request = network.get(buildUrl("/modular/v1/endpoints/10039/api/v1/viewer/follow/new/check"), FollowFeedResponse::class.java).j()
        // Cancelling before replacing keeps at most one tracked indicator request.
        followFeedRequest?.cancel()
        followFeedRequest = request
        request.execute(object : HttpResponseCallback<FollowFeedResponse>() {
            override fun onResponse(response: FollowFeedResponse?) {
                val dto = response?.getRdata()
                // The callback runs only when rdata is a FollowFeedDTO; any other body and any
                // error (onError is empty) produce no call.
                if (dto is FollowFeedDTO) {
                    callback.onFollowFeedSuccess(dto)
                }
            }

            override fun onError(error: HttpNetworkError?) {

            }
        })
    }

    override fun requestLanding(callback: LiveHomeMainContract.Callback) {
        val request = network.get(buildUrl("/modular/v1/endpoints/11068/api/v2/viewer/live-home"), StreamListResponse::class.java)
                .addParamIfNotEmpty("_s", SpLiveStore.source2)
                .j()
        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(response: StreamListResponse?) {
                val dto = response?.getRdata()
                // A response without rdata goes to the same error callback as a network failure,
                // with null as the error.
                if (dto == null) callback.onLandingError(null) else callback.onLandingSuccess(dto)
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onLandingError(error)
            }
        })
        // Runs right after the request starts, not in its response, so the duplicate history
        // resets as soon as a fresh landing begins and earlier page keys can be requested again.
        validator.clear()
    }

    override fun requestNextPage(s: String?, callback: LiveHomeMainContract.Callback) {
        // The duplicate key joins a fixed path with the page key; a null key is appended as the
        // text "null".
        if (validator.isDuplicate("/modular/v1/endpoints/10040/api/v1/viewer/live-home" + s)) {
            return
        }
        val request = network.get(buildUrl("/modular/v1/endpoints/11068/api/v2/viewer/live-home"), StreamListResponse::class.java)
                .addParamIfNotEmpty("nextPageKey", s)
                .j()
        nextPageRequest?.cancel()
        nextPageRequest = request
        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(response: StreamListResponse?) {
                val dto = response?.getRdata()
                if (dto != null) {
                    callback.onNextPageSuccess(dto)
                } else {
                    // Paging failures use onLandingError, the same callback as landing failures,
                    // so the callback gets no sign of which request failed.
                    callback.onLandingError(null)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onLandingError(error)
            }
        })
    }

    override fun requestWidgetNextPage(url: String, callback: LiveHomeMainContract.Callback) {
        // An empty url returns before the duplicate check, so it is never passed to the validator.
        if (url.length == 0) {
            return
        }
        if (validator.isDuplicate(url)) {
            return
        }
        val request = network.get(buildUrl(url), WidgetNextPageResponse::class.java).j()
        widgetNextPageRequest?.cancel()
        widgetNextPageRequest = request
        request.execute(object : HttpResponseCallback<WidgetNextPageResponse>() {
            override fun onResponse(response: WidgetNextPageResponse?) {
                val dto = response?.getRdata()
                // Only a NormalWidgetEntity rdata is passed on; errors and other bodies are
                // dropped.
                if (dto is NormalWidgetEntity) {
                    callback.onWidgetNextPageSuccess(dto)
                }
            }

            override fun onError(error: HttpNetworkError?) {

            }
        })
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean, callback: LiveHomeMainContract.Callback) {
        // The subscribe flag picks between two endpoints; both get the same liveRoomBatchId
        // parameter through addParamIfNotEmpty.
        val url = if (subscribe) buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream") else buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        val request = network.post(url, NotificationResponse::class.java)
                .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
                .j()
        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onResponse(response: NotificationResponse?) {
                // Success needs a body and isSuccess(); the original arguments are passed back to
                // the callback. Otherwise the body's message is passed, or null when there is no
                // body.
                if (response != null && response.isSuccess()) {
                    callback.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
                } else {
                    callback.onSubscribeLiveStreamFail(response?.getDataMessage())
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onSubscribeLiveStreamFail(error)
            }
        })
    }
}
