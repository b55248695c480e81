/*
 * Sends follow/unfollow and subscribe/unsubscribe POST requests for a streamer or a program and
 * turns each reply into a success or failure call on the given callback. Each public method picks
 * one of two endpoints by its boolean flag and builds the request with its parameters. It records
 * the request in a pending list and removes it again in whichever callback fires, so
 * cancelRequests can reach whatever is still outstanding when the caller goes away.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.FollowingResponse
import com.telvilia.mobile.domain.livestream.dto.SubscribeResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class SubscribeInteractor internal constructor(
        private val network: CoupangNetwork
) : CreatorSubscribeContract.Interactor {
    /**
     * Holds follow requests between execute and their reply; subscribeRequests below is shared by
     * both creator and program subscriptions.
     */
    private val followRequests = ArrayList<IRequest?>()
    private val subscribeRequests = ArrayList<IRequest?>()

    /**
     * Cancels every request still listed in either list; the null-check covers the null entries
     * the list type allows.
     */
    override fun cancelRequests() {
        followRequests.forEach { f -> f?.cancel() }
        subscribeRequests.forEach { f -> f?.cancel() }
    }

    /**
     * follow=true posts to the add endpoint and false to the remove endpoint; in both cases the
     * only parameter is followUserId=streamerId, and the follow flag is echoed back to
     * onFollowSuccess so the caller knows which action succeeded.
     */
    override fun followCreator(streamerId: String, follow: Boolean, callback: CreatorSubscribeContract.CallBack) {
        val urlBase = if (follow) {
            buildUrl("/modular/v1/endpoints/10034/api/v1/live-room-interact/follow/add")
        } else {
            buildUrl("/modular/v1/endpoints/10051/api/v1/live-room-interact/follow/remove")
        }
        val request = network.post(urlBase, FollowingResponse::class.java)
                .addParam("followUserId", streamerId).build()
        // Registered before execute so that a cancelRequests call made while the request is in
        // flight can reach it.
        followRequests.add(request)
        request.execute(object : HttpResponseCallback<FollowingResponse?>() {
            public override fun onResponse(followingResponse: FollowingResponse?) {
                // Removed first in both outcomes so the list keeps only unanswered requests.
                followRequests.remove(request)
                // A reply counts as success only when it parsed to a non-null body whose
                // isSuccess() is true; otherwise the failure carries the server's data message, or
                // null when there was no body.
                if (followingResponse != null && followingResponse.isSuccess()) {
                    callback.onFollowSuccess(streamerId, follow)
                } else {
                    callback.onFollowFailed(if (followingResponse == null) null else followingResponse.getDataMessage())
                }
            }

            public override fun onError(networkError: HttpNetworkError?) {
                followRequests.remove(request)
                // Passes the error object itself, not a string, so the same callback parameter
                // receives a message, null or an HttpNetworkError.
                callback.onFollowFailed(networkError)
            }
        })
    }

    /**
     * Same shape as followCreator, but the parameter is streamerUserId and the success callback
     * also reports isNightSend and the reply's rData.
     */
    override fun subscribeCreator(streamerId: String, isNightSend: Boolean, subscribe: Boolean, callback: CreatorSubscribeContract.CallBack) {
        val urlBase = if (subscribe) {
            buildUrl("/modular/v1/endpoints/10121/api/v1/subscribe-streamer")
        } else {
            buildUrl("/modular/v1/endpoints/10122/api/v1/unsubscribe-streamer")
        }
        // The night-send flag is only sent when subscribing.
        val request = addParamIfNotEmpty(addParamIfNotEmpty(network.post(urlBase, SubscribeResponse::class.java),
                "streamerUserId", streamerId),
                "enableNightSend", if (subscribe) isNightSend.toString() else null).build()
        subscribeRequests.add(request)
        request.execute(object : HttpResponseCallback<SubscribeResponse?>() {
            public override fun onResponse(response: SubscribeResponse?) {
                subscribeRequests.remove(request)
                if (response != null && response.isSuccess()) {
                    val rData = response.getRdata()
                    // A null rData is passed on as an empty string; for example, a successful
                    // subscribe with night-send off and no rData gives
                    // onSubscribeCreatorSuccess(streamerId, true, false, "").
                    callback.onSubscribeCreatorSuccess(streamerId, subscribe, isNightSend, if (rData == null) "" else rData)
                } else {
                    // The failure names the streamer and the attempted direction, so the caller
                    // can pick a set-failed or a clear-failed message.
                    callback.onSubscribeCreatorFailed(if (response == null) null else response.getDataMessage(), streamerId, subscribe)
                }
            }

            public override fun onError(networkError: HttpNetworkError?) {
                subscribeRequests.remove(request)
                callback.onSubscribeCreatorFailed(networkError, streamerId, subscribe)
            }
        })
    }

    /**
     * Program variant that adds sourcePagename and sourceType and reports through the program
     * callbacks; it shares subscribeRequests with subscribeCreator, so cancelRequests stops both
     * kinds together.
     */
    override fun subscribeProgram(programId: String, isNightSend: Boolean, subscribe: Boolean,
                                  sourcePagename: String, sourceType: String, callback: CreatorSubscribeContract.CallBack) {
        val urlBase = if (subscribe) {
            buildUrl("/modular/v1/endpoints/12740/api/v1/subscribe-program")
        } else {
            buildUrl("/modular/v1/endpoints/12741/api/v1/unsubscribe-program")
        }
        // The night-send flag is only sent when subscribing.
        val request = addParamIfNotEmpty(addParamIfNotEmpty(addParamIfNotEmpty(addParamIfNotEmpty(network.post(urlBase, SubscribeResponse::class.java),
                "programId", programId),
                "enableNightSend", if (subscribe) isNightSend.toString() else null),
                "sourcePagename", sourcePagename),
                "sourceType", sourceType).build()
        subscribeRequests.add(request)
        request.execute(object : HttpResponseCallback<SubscribeResponse?>() {
            public override fun onResponse(response: SubscribeResponse?) {
                subscribeRequests.remove(request)
                if (response != null && response.isSuccess()) {
                    val rData = response.getRdata()
                    callback.onSubscribeProgramSuccess(programId, subscribe, isNightSend, if (rData == null) "" else rData)
                } else {
                    callback.onSubscribeProgramFailed(if (response == null) null else response.getDataMessage(), programId, subscribe)
                }
            }

            public override fun onError(networkError: HttpNetworkError?) {
                subscribeRequests.remove(request)
                callback.onSubscribeProgramFailed(networkError, programId, subscribe)
            }
        })
    }
}
