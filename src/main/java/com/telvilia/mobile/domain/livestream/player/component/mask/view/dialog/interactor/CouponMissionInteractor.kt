/*
 * Loads the coupon mission detail list for a live room. requestCouponMission sends roomId as
 * liveRoomBatchId, cancels any earlier request held in missionRequest, stores the new one and
 * executes it. cancel() stops whichever request is stored, and results go to the
 * CouponMissionContract.Callback given to the call.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.CouponMissionResponse
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CouponMissionInteractor(private val network: CoupangNetwork) : CouponMissionContract.Interactor {
    private var missionRequest: IRequest? = null

    override fun cancel() {
        missionRequest?.cancel()
    }

    override fun requestCouponMission(roomId: String, callback: CouponMissionContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/11055/GET/api/coupon-mission/get-coupon-mission-detail-list")
        val request = network.get(url, CouponMissionResponse::class.java).addParam("liveRoomBatchId", roomId).build()

        missionRequest?.cancel()
        missionRequest = request

        request.execute(object : HttpResponseCallback<CouponMissionResponse>() {
            override fun onResponse(response: CouponMissionResponse?) {
                // Success is reported only when response, rdata and missionDetailInfoVOS are all
                // non-null; the list is passed on as is.
                response?.rdata?.missionDetailInfoVOS?.let {
                    callback.onGetMissionListSuccess(it)
                }
            }

            // onGetMissionListFailure takes no argument, so the HttpNetworkError detail is not
            // handed to the callback.
            override fun onError(e: HttpNetworkError) {
                callback.onGetMissionListFailure()
            }
        })
    }
}
