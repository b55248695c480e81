/*
 * Fetches the options a user picked in a poll and submits a new vote, each through its own
 * endpoint. getPollOption stores its request in a field, so a repeat call or
 * cancelPollOptionRequest cancels the earlier lookup. submitPoll keeps no reference, so nothing
 * here can cancel it. Both methods report through contract callbacks. The lookup hands resultDTO
 * back untouched on every outcome, which lets the caller match each answer to the poll it asked
 * about.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class PollInteractor(private val network: CoupangNetwork) : PollContract.Interactor {
    private var request: IRequest? = null

    override fun cancelPollOptionRequest() {
        request?.cancel()
    }

    override fun getPollOption(
        pollId: Long,
        resultDTO: LivePollResultDTO,
        getResultCallback: PollContract.GetPollResultCallback
    ) {
        // pollId is sent as a string query parameter on a GET.
        val newRequest = network.get(
            buildUrl("/modular/v1/endpoints/11035/api/activity/poll/getUserOption"),
            LivePlayerInteractorImpl.PollOptionResponse::class.java
        ).param("pollId", pollId.toString()).build()
        request?.cancel()
        request = newRequest

        newRequest.execute(object :
            HttpResponseCallback<LivePlayerInteractorImpl.PollOptionResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.PollOptionResponse?) {
                // On success rdata is passed even if null. Any non-success response, including a
                // null one, goes to the failure callback with the same resultDTO as onError.
                if (response != null && response.isSuccess) {
                    getResultCallback.onGetPollResultSuccess(resultDTO, response.rdata)
                } else {
                    getResultCallback.onGetPollResultFailed(resultDTO)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                getResultCallback.onGetPollResultFailed(resultDTO)
            }
        })
    }

    /**
     * Each submission starts a fresh request that is not tracked, so overlapping submits all run.
     */
    override fun submitPoll(pollId: Long, optionList: ArrayList<Long>, submitCallback: PollContract.SubmitCallback) {
        network.post(
            buildUrl("/modular/v1/endpoints/11034/api/activity/poll/recordPoll"),
            LivePlayerInteractorImpl.StandardResponse::class.java
        ).param("pollId", pollId.toString())
            .param("optionIds", optionList.joinToString(","))
            .build()
            .execute(object : HttpResponseCallback<LivePlayerInteractorImpl.StandardResponse>() {
                override fun onResponse(response: LivePlayerInteractorImpl.StandardResponse?) {
                    if (response != null && response.isSuccess) {
                        submitCallback.onSubmitPollSuccess()
                    } else if (response != null && !response.isSuccess && "RET1010" == response.dataCode) {
                        submitCallback.onSubmitPollFailed(response.dataMessage)
                    } else {
                        submitCallback.onSubmitPollFailed(null)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    submitCallback.onSubmitPollFailed(null)
                }
            })
    }
}
