/*
 * Loads a live room's details in two stages: a base request that decides whether the live is
 * playable, then a dynamic attachment request, plus a nudge recommendation request. Each stage
 * keeps its latest request in a field and cancels the previous one when called again. The base and
 * dynamic calls each store their arguments in a retry handler before sending, so a retry can
 * re-enter the same method with the same arguments and an incremented "_t" count. The base call
 * records attachments from its success, and later dynamic calls send that value, so they send 0
 * until a base load with a playUrl has succeeded.
 */
package com.telvilia.mobile.domain.livestream.player.processor.interactor

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductGetIneractor
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.net.ApiRetryHandler
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Both base entry points share baseRetryHandler and baseRequest, so starting either one cancels
 * the other's in-flight request and overwrites its stored retry arguments.
 */
@Suppress("LocalVariableName", "JoinDeclarationAndAssignment")
class LiveDetailIneractor(network: CoupangNetwork, useBuyboxWinner: Boolean? = null) : ProductGetIneractor(network, useBuyboxWinner), LiveDetailContract.Interactor {

    private val network: CoupangNetwork = network

    /**
     * Retry handlers are created with a handler bound to the main looper.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val dynamicRetryHandler: ApiRetryHandler = ApiRetryHandler.createRetryHandler(mainHandler) { args ->
        onDynamicRetry(args)
    }
    private val baseRetryHandler: ApiRetryHandler = ApiRetryHandler.createRetryHandler(mainHandler) { args ->
        onBaseRetry(args)
    }

    /**
     * Updated only by a successful base response with a non-empty playUrl; a failed base load
     * leaves the previous value in place.
     */
    private var lastAttachments : Long = 0L

    /**
     * Hold the latest in-flight request per endpoint so a newer call or cancel() can abort it.
     */
    private var baseRequest : IRequest? = null
    private var dynamicRequest : IRequest? = null
    private var nudgeRequest : IRequest? = null

    /**
     * Besides the in-flight requests, both retry handlers are cancelled.
     */
    override fun cancel() {
        super.cancel()
        baseRequest ?.cancel()
        dynamicRequest?.cancel()
        nudgeRequest?.cancel()

        baseRetryHandler.cancel()
        dynamicRetryHandler.cancel()
    }

    override fun getLiveDetail(liveBatchId: String, feedType: String, clipRepeatable: Boolean, callback: LiveDetailContract.Callback) {
        // Argument order must match the positional casts in onBaseRetry, which tells this form
        // apart by a Callback in the last slot.
        baseRetryHandler.setRetryArguments(liveBatchId, feedType, clipRepeatable, callback)

        requestBaseLiveDetail(liveBatchId, feedType, clipRepeatable, object : HttpResponseCallback<LivePlayerInteractorImpl.LiveDetailResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.LiveDetailResponse?) {
                // When the handler takes over by returning true, this response is dropped and the
                // caller is not notified.
                if (baseRetryHandler.retry(response)) return
                handleBaseResponse(response, callback)
            }

            override fun onError(error: HttpNetworkError?) {
                if (baseRetryHandler.retry(error)) return
                callback.onGetLiveDetailFailure(error)
            }
        }, baseRetryHandler.retriedCount)
    }

    fun getLiveDetailSimple(liveBatchId: String, b: (code: String, liveDetail: LiveDetail) -> Unit) {
        // Two arguments are stored here, so onBaseRetry sees a lambda last and re-enters this
        // method instead of getLiveDetail. An empty feedType is skipped by addParamIfNotEmpty, so
        // no feedType parameter is sent.
        baseRetryHandler.setRetryArguments(liveBatchId, b)
        requestBaseLiveDetail(liveBatchId, "", false, object : HttpResponseCallback<LivePlayerInteractorImpl.LiveDetailResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.LiveDetailResponse?) {
                if (baseRetryHandler.retry(response)) return
                val code = response?.dataCode ?: ""
                // When rdata is null the lambda is never called; a null dataCode is passed as "".
                b.invoke(code, response?.rdata ?: return)
            }

            override fun onError(error: HttpNetworkError?) {
                // Errors only go to the retry handler; the caller gets no failure signal.
                baseRetryHandler.retry(error)
            }
        }, baseRetryHandler.retriedCount)
    }

    // Re-issues whichever base request was stored as retry arguments.
    @Suppress("UNCHECKED_CAST")
    private fun onBaseRetry(args: Array<out Any?>) {
        // Four stored arguments ending in a Callback came from getLiveDetail; anything else is
        // treated as the two-argument simple form.
        if (args.last() is LiveDetailContract.Callback) {
            getLiveDetail(args[0] as String, args[1] as String, args[2] as Boolean, args[3] as LiveDetailContract.Callback)
        } else {
            getLiveDetailSimple(args[0] as String, args[1] as (code: String, liveDetail: LiveDetail) -> Unit)
        }
    }

    override fun getLiveDetailDynamic(liveBatchId: String, feedType: String, clipRepeatable: Boolean, popupEnable: Boolean, pushEnable: String, callback: LiveDetailContract.Callback) {
        dynamicRetryHandler.setRetryArguments(liveBatchId, feedType, clipRepeatable, popupEnable, pushEnable, callback)

        // "_t" carries the retry count, so each attempt sends a different value, for example 0 on
        // the first call and 2 after two retries.
        val request = this.network.get(buildUrl(GET_LIVE_DETAIL_DYNAMIC_URL), LivePlayerInteractorImpl.LiveDetailDynamicResponse::class.java)
            .param("liveBatchId", liveBatchId)
            .param("feedType", feedType)
            .param("clipRepeatable", clipRepeatable.toString())
            .param("attachments", lastAttachments.toString())
            .param("source", SpLiveStore.getSource2())
            .param("switchers", pushEnable)
            .param("_t", dynamicRetryHandler.retriedCount.toString())
            .also {
                // The flag is sent only when it was given; null leaves the parameter out entirely.
                if (null != useBuyboxWinner) {
                    it.param("useBuyboxWinner", useBuyboxWinner.toString())
                }
            }
            .build()

        dynamicRequest?.cancel()
        dynamicRequest = request

        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.LiveDetailDynamicResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.LiveDetailDynamicResponse?) {
                if (dynamicRetryHandler.retry(response)) return

                if (null != response && response.isSuccess() && null != response.rdata) {
                    callback.onGetLiveDetailDynamicSuccess(response.rdata ?: return, popupEnable)
                } else {
                    // A "RET0902" data code is swallowed silently here, unlike the base path,
                    // which turns it into onGetLiveEnd.
                    if (response?.dataCode != "RET0902") {
                        callback.onGetLiveDetailDynamicFailure(response?.message, popupEnable)
                    }
                }
            }

            override fun onError(error: HttpNetworkError?) {
                if (dynamicRetryHandler.retry(error)) return
                callback.onGetLiveDetailDynamicFailure(error, popupEnable)
            }
        })
    }

    private fun onDynamicRetry(args: Array<out Any?>) {
        getLiveDetailDynamic(args[0] as String, args[1] as String, args[2] as Boolean, args[3] as Boolean, args[4] as String, args[5] as LiveDetailContract.Callback)
    }

    private fun handleBaseResponse(response: LivePlayerInteractorImpl.LiveDetailResponse?, callback: LiveDetailContract.Callback) {
        if (null != response && response.isSuccess() && null != response.rdata) {
            response.rdata?.let{
                // A successful response with a null or empty playUrl reports the live as ended and
                // leaves lastAttachments unchanged.
                if (it.playUrl.isNullOrEmpty()) {
                    callback.onGetLiveEnd()
                } else {
                    lastAttachments = it.attachments
                    callback.onGetLiveDetailSuccess(it)
                }
            }
        } else {
            // The two checks are mutually exclusive: "RET0902" leads to onGetLiveEnd, and any
            // other code, including a null response, reports failure with a message that may be
            // null.
            if (response?.dataCode != "RET0902") {
                callback.onGetLiveDetailFailure(response?.message)
            }
            if (response?.dataCode == "RET0902") {
                callback.onGetLiveEnd()
            }
        }
    }

    fun requestBaseLiveDetail(liveBatchId: String, feedType: String, clipRepeatable: Boolean, callback: HttpResponseCallback<LivePlayerInteractorImpl.LiveDetailResponse>, retryCount: Int?) {
        val request = this.network.get(buildUrl(GET_LIVE_DETAIL_BASE_URL), LivePlayerInteractorImpl.LiveDetailResponse::class.java)
            .param("liveBatchId", liveBatchId)
            .also {
                // Empty values are omitted rather than sent as blank parameters.
                it.addParamIfNotEmpty("feedType", feedType)
                it.addParamIfNotEmpty("source", SpLiveStore.getSource2())
            }
            .param("clipRepeatable", clipRepeatable.toString())
            .also {
                // Callers pass the retry count; null omits "_t".
                if(null != retryCount){
                    it.param("_t", retryCount.toString())
                }
            }
            .build()

        // Only the newest base request stays alive, whichever entry point issued it.
        baseRequest?.cancel()
        baseRequest = request

        request.execute(callback)
    }

    override fun getNudgeRecommendation(liveBatchId: String, pageIndex: String, callback: LiveDetailContract.Callback) {
        val body = LinkedHashMap<String, String>().apply {
            put("currentLiveBatchId", liveBatchId)
            put("source", SpLiveStore.getSource2())
            put("pageIndex", pageIndex)
        }

        val request = this.network.post(buildUrl(GET_LIVE_NUDGE_RECOMMENDATION), LivePlayerInteractorImpl.LiveNudgeResponse::class.java)
            .setBody(body)
            .build()

        nudgeRequest?.cancel()
        nudgeRequest = request
        // Only the success path is handled: failures and errors send nothing to the callback, and
        // pageIndex is echoed back so the caller can match the page.
        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.LiveNudgeResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.LiveNudgeResponse?) {
                if (null != response && response.isSuccess() && null != response.rdata) {
                    callback.onGetNudgeLives(response.rdata ?: return, pageIndex)
                }
            }
        })
    }

}

/**
 * Relative paths; each is passed through buildUrl before a request is built.
 */
private const val GET_LIVE_DETAIL_BASE_URL = "/modular/v1/endpoints/12517/api/v3/viewer/live-room/base"
private const val GET_LIVE_DETAIL_DYNAMIC_URL = "/modular/v1/endpoints/12516/api/v3/viewer/live-room/attachment"
private const val GET_LIVE_NUDGE_RECOMMENDATION = "/modular/v1/endpoints/125710/api/v3/viewer/live-room/nudge-reco"
