/*
 * Submits a complaint about a live room and publishes the outcome as an observable result.
 * submitReport builds the form parameters through fillReportParams and posts them. It tracks the
 * request so that resetValue or a later report can cancel it. It then posts Loading, and later
 * either success or a failure built from the response or the network error.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.livedata

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.FeedVideo
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ReportLiveData: LiveDataResult<Any>() {
    private var request: IRequest? = null

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    /**
     * Writes complainKey and liveRoomBatchId into params. It adds reportReason and reportLiveTime
     * only when they are present.
     */
    private fun fillReportParams(
        params: MutableMap<String, String>,
        videoSource: VideoSource,
        complainKey: String,
        reportReason: String,
        reportLiveTime: Long?
    ) {
        params["complainKey"] = complainKey
        val payload = videoSource.getPayload()

        // At priority 5, a FeedVideo payload supplies liveRoomBatchId. Every other case falls back
        // to the source id, so the key is always set.
        if (5 == videoSource.getPriority()) {
            if (payload is FeedVideo) {
                params["liveRoomBatchId"] = payload.liveRoomBatchId.toString()
            } else if (5 == videoSource.getPriority()) {
                params["liveRoomBatchId"] = videoSource.getSourceId().toString()
            }
        } else {
            params["liveRoomBatchId"] = videoSource.getSourceId().toString()
        }

        // An empty reason is left out of the request instead of being sent as a blank value.
        if (reportReason.isNotEmpty()) {
            params["reportReason"] = reportReason
        }
        // Example: reason "" and time 30 give the keys complainKey, liveRoomBatchId and
        // reportLiveTime="30".
        reportLiveTime?.let {
            params["reportLiveTime"] = it.toString()
        }
    }

    fun submitReport(
        network: CoupangNetwork,
        videoSource: VideoSource,
        complainKey: String,
        reportReason: String,
        reportLiveTime: Long?
    ) {
        val params = mutableMapOf<String, String>()
        fillReportParams(params, videoSource, complainKey, reportReason, reportLiveTime)

        val reportRequest = network.post(
            buildUrl("/modular/v1/endpoints/10041/api/v1/viewer/live-room-batch/complain"),
            LivePlayerInteractorImpl.StandardResponse::class.java
        )
            .setParams(params)
            .build()

        // A new report cancels any tracked earlier report before it is sent.
        request?.cancel()
        request = reportRequest
        postOrSetValue(Result.Loading)

        reportRequest.execute(object :
            HttpResponseCallback<LivePlayerInteractorImpl.StandardResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.StandardResponse?) {
                // Success requires a non-null response with isSuccess, and a missing rdata still
                // counts as success. Otherwise the failure carries the response code and message,
                // which are both null when the response itself is null.
                postOrSetValue(
                    if (response != null && response.isSuccess) Result.success(response.rdata ?: "")
                    else Result.createFailure(response?.code, response?.message)
                )
            }

            override fun onError(error: HttpNetworkError?) {
                // A null error still produces a failure, so observers never stay stuck on Loading.
                postOrSetValue(error?.let { Result.fromThrowable(it) } ?: Result.defaultFailure())
            }
        })
    }

}
