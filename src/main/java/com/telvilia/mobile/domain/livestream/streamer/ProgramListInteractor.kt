/*
 * Sends the two program-list HTTP calls through the injected network object and reports their
 * outcomes to a ProgramListContract.Callback. One is a GET for the program collection page and the
 * other a POST that subscribes or unsubscribes a batch of programs. Each kind of request is kept
 * in its own field. A new call cancels the pending request of the same kind, and cancelRequests
 * cancels both.
 */
package com.telvilia.mobile.domain.livestream.streamer

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.ProgramListResponse
import com.telvilia.mobile.domain.livestream.dto.SubscribeResponse
import com.telvilia.mobile.domain.livestream.dto.initparams.ProgramListIdParams
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ProgramListInteractor(
        private val network: CoupangNetwork
) : ProgramListContract.Interactor {
    /**
     * Each field holds the latest request of its kind so a later call or cancelRequests can cancel
     * it; neither is cleared when the request finishes.
     */
    private var programListRequest: IRequest<*>? = null
    private var subscribeRequest: IRequest<*>? = null

    override fun cancelRequests() {
        programListRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun requestProgramList(callback: ProgramListContract.Callback) {
        val request =
            network.get(
                buildUrl("/modular/v1/endpoints/12770/api/v1/program-collection-page"),
                ProgramListResponse::class.java
            ).build()

        // The earlier program-list request is cancelled before its reference is replaced, since
        // afterwards nothing else could cancel it.
        programListRequest?.cancel()
        programListRequest = request
        request.execute(object : HttpResponseCallback<ProgramListResponse>() {
            override fun onResponse(response: ProgramListResponse?) {
                val data = response?.rdata
                // A null response or null rdata reaches neither callback method, so the caller
                // gets no signal in that case.
                if (data != null) {
                    callback.onProgramListSuccess(data)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                    callback.onProgramListError(e)
            }
        })
    }

    override fun subscribePrograms(
            programIdList: List<Any?>,
            programNameList: List<Any?>,
            subscribe: Boolean,
            callback: ProgramListContract.Callback
    ) {
        val request =
            network.post(
                buildUrl("/modular/v1/endpoints/12769/api/v1/batch-subscribe-programs"),
                SubscribeResponse::class.java
            ).body(
                ProgramListIdParams(
                    programIdList,
                    subscribe
                )
            ).build()

        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<SubscribeResponse>() {
            override fun onResponse(response: SubscribeResponse?) {
                // An isSuccess of false or null is reported as an error with a null exception.
                // Both outcomes echo the original lists and flag so the callback knows which batch
                // they belong to.
                if (response?.isSuccess == true) {
                    callback.onSubscribeProgramsSuccess(programIdList, programNameList, subscribe)
                } else {
                    callback.onSubscribeProgramsError(null, programIdList, programNameList, subscribe)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeProgramsError(e, programIdList, programNameList, subscribe)
            }
        })
    }
}
