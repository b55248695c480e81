/*
 * Fetches and downloads live-room coupons for the coupon dialog through the injected network
 * client. It covers the regular coupon list, tooltip info, the special mission coupon list, one
 * coupon, all coupons and an automatic download for a vendor item. Each request method builds a
 * GET URL with buildUrl and adds query parameters. It then cancels the earlier request of the same
 * kind held in its field, stores the new one and executes it. A non-null rdata goes to the
 * matching success method on the CouponContract.Callback. A null response or rdata, or a transport
 * error, goes to the failure method. Requests of different kinds run side by side; only a repeat
 * of the same kind replaces its predecessor.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.CouponGetAllResponse
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.CouponGetResponse
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.CouponPageResponse
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.CouponToolTipsResponse
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.SpecialCouponPageResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CouponDialogInteractor(private val network: CoupangNetwork) : CouponContract.Interactor {
    // Cancelled in cancel() but never assigned in this class.
    private var pendingRequest: IRequest? = null
    /**
     * These fields each hold the most recent request of one kind, replaced by the matching method
     * after the previous one is cancelled.
     */
    private var couponListRequest: IRequest? = null
    private var specialCouponListRequest: IRequest? = null
    private var couponDownloadRequest: IRequest? = null
    private var downloadAllRequest: IRequest? = null
    private var downloadAutoRequest: IRequest? = null
    private var toolTipsRequest: IRequest? = null

    /**
     * The ?. skips any field that is still null because that kind of request was never made.
     */
    override fun cancel() {
        pendingRequest?.cancel()
        couponListRequest?.cancel()
        couponDownloadRequest?.cancel()
        downloadAllRequest?.cancel()
        downloadAutoRequest?.cancel()
        toolTipsRequest?.cancel()
    }

    override fun getCouponList(roomId: String, liveType: Int, callback: CouponContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/10108/api/v1/viewer/live-room/coupons-new")
        // Asks for page "1" with page size 200 in a single call, so no further pages are fetched
        // here; roomId is sent as liveRoomBatchId.
        val request = network.get(url, CouponPageResponse::class.java)
                .addParam("pageIndex", "1")
                .addParam("pageSize", "200")
                .addParam("liveType", liveType.toString())
                .addParam("liveRoomBatchId", roomId).build()

        // Cancelling before replacing keeps one coupon-list request tracked: two quick calls leave
        // the first cancelled and the second stored.
        couponListRequest?.cancel()
        couponListRequest = request

        request.execute(object : HttpResponseCallback<CouponPageResponse>() {
            override fun onResponse(response: CouponPageResponse?) {
                // A null response and a response with null rdata both count as failure; for a null
                // response the message passed on is null too.
                response?.rdata?.let {
                    callback.onGetCouponListSuccess(it)

                } ?: run {
                    callback.onGetCouponListFailure(response?.dataMessage)
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetCouponListFailure(e)
            }
        })
    }

    /**
     * Same flow as getCouponList against the tooltip endpoint, with its own toolTipsRequest slot,
     * so it does not cancel a running list request.
     */
    override fun getCouponToolTips(liveBatchId: String, liveType: Int, callback: CouponContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/11059/api/v1/live-room/coupon-tooltip-info")
        val request = network.get(url, CouponToolTipsResponse::class.java)
                .addParam("liveBatchId", liveBatchId)
                .addParam("liveType", liveType.toString())
                .build()

        toolTipsRequest?.cancel()
        toolTipsRequest = request

        request.execute(object : HttpResponseCallback<CouponToolTipsResponse>() {
            override fun onResponse(response: CouponToolTipsResponse?) {
                response?.rdata?.let {
                    callback.onGetCouponToolTipsSuccess(it)
                } ?: run {
                    callback.onGetCouponToolTipsFailure(response?.dataMessage)
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetCouponToolTipsFailure(e)
            }
        })
    }

    /**
     * Unlike getCouponList, the caller chooses the page: pageIndex and pageSize are sent exactly
     * as given.
     */
    override fun getSpecialCouponList(liveBatchId: String, feedType: Int, pageIndex: Int, pageSize: Int, callback: CouponContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/12514/api/v3/live-room/mission-coupons")
        val request = network.get(url, SpecialCouponPageResponse::class.java)
                .addParam("liveBatchId", liveBatchId)
                .addParam("feedType", feedType.toString())
                .addParam("pageIndex", pageIndex.toString())
                .addParam("pageSize", pageSize.toString())
                .build()

        specialCouponListRequest?.cancel()
        specialCouponListRequest = request

        request.execute(object : HttpResponseCallback<SpecialCouponPageResponse>() {
            override fun onResponse(response: SpecialCouponPageResponse?) {
                response?.rdata?.let {
                    // pageIndex is echoed back as a string on success and on both failure paths,
                    // so a failure on page 3 arrives with "3" and the caller can tell which page
                    // it belongs to.
                    callback.onGetSpecialCouponListSuccess(it, pageIndex.toString())
                } ?: run {
                    callback.onGetSpecialCouponListFailure(response?.dataMessage, pageIndex.toString())
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetSpecialCouponListFailure(e, pageIndex.toString())
            }
        })
    }

    /**
     * condition goes through addParamIfNotEmpty, while couponId and liveType are always added; the
     * built request is kept as requestCouponId.
     */
    override fun downloadCoupon(couponId: String, liveType: Int, condition: String?, callback: CouponContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/10044/api/v1/viewer/live-room/coupon/download")
        val request = network.get(url, CouponGetResponse::class.java)
                .addParamIfNotEmpty("condition", condition)
                .addParam("couponId", couponId)
                .addParam("liveType", liveType.toString())
        val requestCouponId = request.build()

        couponDownloadRequest?.cancel()
        couponDownloadRequest = requestCouponId

        requestCouponId.execute(object : HttpResponseCallback<CouponGetResponse>() {
            override fun onResponse(response: CouponGetResponse?) {
                response?.rdata?.let {
                    callback.onDownloadCouponSuccess(it)
                } ?: run {
                    // Failure carries couponId so the caller knows which coupon the result is for;
                    // this path reads response.message rather than dataMessage.
                    callback.onDownloadCouponFailure(couponId, response?.message)
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onDownloadCouponFailure(couponId, e)
            }
        })
    }

    /**
     * Takes no callback, so nothing is reported back, but the request is still tracked in
     * downloadAutoRequest so a repeat call or cancel() can stop it.
     */
    override fun downloadCouponAuto(liveBatchId: String, liveType: Int, vendorItemId: String) {
        val url = buildUrl("/modular/v1/endpoints/12665/api/v1/live-room/coupon/download/vendor-item")
        val request = network.get(url, CouponGetAllResponse::class.java)
                .addParam("liveBatchId", liveBatchId)
                .addParam("liveType", liveType.toString())
                .addParam("vendorItemId", vendorItemId)
                .build()

        downloadAutoRequest?.cancel()
        downloadAutoRequest = request

        request.execute(object : HttpResponseCallback<CouponGetAllResponse>() {
            override fun onResponse(response: CouponGetAllResponse?) {
            }

            override fun onError(e: HttpNetworkError) {
            }
        })
    }

    /**
     * roomId is sent under the liveBatchId key, the key the tooltip, special-list and
     * auto-download calls use, whereas getCouponList sends it as liveRoomBatchId.
     */
    override fun downloadAllCoupon(roomId: String, liveType: Int, callback: CouponContract.Callback) {
        val url = buildUrl("/modular/v1/endpoints/10092/api/v1/viewer/live-room/coupon/download-all")
        val request = network.get(url, CouponGetAllResponse::class.java)
                .addParam("liveBatchId", roomId)
                .addParam("liveType", liveType.toString())
                .build()

        downloadAllRequest?.cancel()
        downloadAllRequest = request

        request.execute(object : HttpResponseCallback<CouponGetAllResponse>() {
            override fun onResponse(response: CouponGetAllResponse?) {
                response?.rdata?.let {
                    callback.onDownloadAllCouponSuccess(it)
                } ?: run {
                    callback.onDownloadAllCouponFailure(response?.dataMessage)
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onDownloadAllCouponFailure(e)
            }
        })
    }
}
