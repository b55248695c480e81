/*
 * Fetches two kinds of live-room interaction data, an announcement and sign-up rewards, for a room
 * id sent as liveId. Each method builds a GET via buildUrl and cancels the earlier request of its
 * own kind. It then stores the new one in announcementRequest or rewardsRequest and executes it. A
 * non-null rdata goes to the matching success method on InteractionContract.Callback. A null
 * response or rdata sends getrMessage() to the failure method, or null when the response itself is
 * null, and a transport error sends the HttpNetworkError.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.InteractionAnnouncementResponse
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.InteractionRewardsResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class InteractionInteractor(private val network: CoupangNetwork) : InteractionContract.Interactor {
    private var announcementRequest: IRequest? = null
    private var rewardsRequest: IRequest? = null

    override fun cancel() {
        announcementRequest?.cancel()
    }

    override fun getInteractionAnnouncement(roomId: String, callback: InteractionContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/12747/api/activity/interaction/announcement")
        // liveId goes through addParamIfNotEmpty, unlike the coupon calls, which always add their
        // room id with addParam.
        val request = network.get(url, InteractionAnnouncementResponse::class.java).addParamIfNotEmpty("liveId", roomId).build()

        announcementRequest?.cancel()
        announcementRequest = request

        request.execute(object : HttpResponseCallback<InteractionAnnouncementResponse>() {
            override fun onResponse(response: InteractionAnnouncementResponse?) {
                response?.rdata?.let {
                    callback.onGetInteractionAnnounceSuccess(it)
                } ?: run {
                    // The message here comes from getrMessage(), not the dataMessage field that
                    // the coupon interactors read.
                    callback.onGetAnnounceFail(response?.getrMessage())
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetAnnounceFail(e)
            }
        })
    }

    /**
     * Mirrors getInteractionAnnouncement against the signUp endpoint, with its own rewardsRequest
     * slot, so it never cancels a pending announcement request.
     */
    override fun getInteractionRewards(roomId: String, callback: InteractionContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/12746/api/activity/interaction/signUp")
        val request = network.get(url, InteractionRewardsResponse::class.java).addParamIfNotEmpty("liveId", roomId).build()

        rewardsRequest?.cancel()
        rewardsRequest = request

        request.execute(object : HttpResponseCallback<InteractionRewardsResponse>() {
            override fun onResponse(response: InteractionRewardsResponse?) {
                response?.rdata?.let {
                    callback.onGetInteractionRewardsSuccess(it)
                } ?: run {
                    callback.onGetRewardsFail(response?.getrMessage())
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetRewardsFail(e)
            }
        })
    }
}
